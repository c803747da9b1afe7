/*
 * Binds a settings screen built on a sliding pane. Nine included item layouts (two text inputs and
 * seven icon rows) sit in a linear container and are fed from one ContactModel view model. Changes
 * arrive through setViewModel and through three observed sources. Each of these sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits, pushes only
 * the affected values into the child bindings, and finally runs each child's own pass;
 * invalidateAll must run once after construction so the first pass sets the static strings and
 * icons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.panes.ContactModel;
import settings.SettingItem;
import resources.DrawableLoader;

public class SettingsPageBinding extends SidePanelBinding
{
    /**
     * Describes, for the container at view slot 1, which nine include layouts fill slots 2 through
     * 10 of the mapped view array; it is built once at class load.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the top bar, back button and nav container ids to view slots 11, 12 and 13 so
     * mapBindings can place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    // 0x1: username text, 0x2: display name text, 0x4: test call item, 0x8: view model, 0x10: full rebind
    private long mDirtyFlags;
    /**
     * The LinearLayout at slot 1 that wraps the included items; the constructor clears its tag
     * once the view has been mapped.
     */
    private final LinearLayout mContainer;
    /**
     * Text-input child at slot 2; its hint comes from the view model's display-name LiveData,
     * observed as source 1.
     */
    private final SettingInputBinding mDisplayNameItem;
    /**
     * Text-input child at slot 3; its hint comes from the username LiveData, observed as source 0.
     */
    private final SettingInputBinding mUsernameItem;
    /**
     * Icon-row children at slots 4, 5, 7, 8, 9 and 10. Slot 6, the test-call row, is held by the
     * superclass as contentPanel. The audio, call, network and advanced rows also get their root
     * visibility switched by the model.
     */
    private final AccountInfoBinding mPhoneItem;
    private final AccountInfoBinding mCurrencyItem;
    private final AccountInfoBinding mAudioItem;
    private final AccountInfoBinding mCallItem;
    private final AccountInfoBinding mNetworkItem;
    private final AccountInfoBinding mAdvancedItem;
    
    static {
        (sIncludes = new IncludedLayouts(14)).setIncludes(1, new String[] { "settings_widget_text", "settings_widget_text", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic", "settings_widget_basic" }, new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10 }, new int[] { com.taltario.R.layout.settings_widget_text, com.taltario.R.layout.settings_widget_text, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic });
        (sViewsWithIds = new SparseIntArray()).put(com.taltario.R.id.top_bar, 11);
        SettingsPageBinding.sViewsWithIds.put(com.taltario.R.id.back, 12);
        SettingsPageBinding.sViewsWithIds.put(com.taltario.R.id.settings_nav_container, 13);
    }
    
    public SettingsPageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Maps the 14 views of the inflated tree into an array indexed by the slot numbers from
        // the static block, then hands it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, SettingsPageBinding.sIncludes, SettingsPageBinding.sViewsWithIds));
    }
    
    private SettingsPageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 3 as the number of observed sources, matching ids 0 to 2 in onFieldChange; slots
        // 12, 6, 13, 0 and 11 go to superclass fields.
        super(bindingComponent, view, 3, (ImageView)array[12], (AccountInfoBinding)array[6], (FragmentContainerView)array[13], (SlidingPaneLayout)array[0], (ConstraintLayout)array[11]);
        // Starts with every bit set so any check made before invalidateAll sees pending work;
        // invalidateAll below then narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        (this.mContainer = (LinearLayout)array[1]).setTag(null);
        // Each include is registered as a contained binding so it is attached to this binding as
        // its container.
        this.setContainedBinding(this.mDisplayNameItem = (SettingInputBinding)array[2]);
        this.setContainedBinding(this.mUsernameItem = (SettingInputBinding)array[3]);
        this.setContainedBinding(this.mPhoneItem = (AccountInfoBinding)array[4]);
        this.setContainedBinding(this.mCurrencyItem = (AccountInfoBinding)array[5]);
        this.setContainedBinding(this.mAudioItem = (AccountInfoBinding)array[7]);
        this.setContainedBinding(this.mCallItem = (AccountInfoBinding)array[8]);
        this.setContainedBinding(this.mNetworkItem = (AccountInfoBinding)array[9]);
        this.setContainedBinding(this.mAdvancedItem = (AccountInfoBinding)array[10]);
        this.setContainedBinding(this.contentPanel);
        this.slidingPane.setTag(null);
        this.setRootTag(view);
        // Schedules the first pass with bit 0x10, so executeBindings sets the resource strings,
        // input types and icons and pulls every view-model value.
        this.invalidateAll();
    }
    
    /**
     * Handles source id 2: field id 0 marks 0x4 and returns true so a rebind is scheduled, and
     * other field ids are ignored. 0x4 lies outside every mask executeBindings tests, so such a
     * pass only reruns the child bindings.
     */
    private boolean onChangeMiscItem(final AccountInfoBinding contentBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Source id 1, the display-name LiveData; marks 0x2 so the next pass re-reads its value and
     * refreshes the display-name hint.
     */
    private boolean onChangeTitleText(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Source id 0, the username LiveData; marks 0x1 so the next pass re-reads its value and
     * refreshes the username hint.
     */
    private boolean onChangeUsernameText(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and the children are queried afterwards outside it,
        // so pending work in any child also counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mDisplayNameItem.hasPendingBindings() || this.mUsernameItem.hasPendingBindings() || this.mPhoneItem.hasPendingBindings() || this.mCurrencyItem.hasPendingBindings() || this.contentPanel.hasPendingBindings() || this.mAudioItem.hasPendingBindings() || this.mCallItem.hasPendingBindings() || this.mNetworkItem.hasPendingBindings() || this.mAdvancedItem.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 0x10 falls inside every mask executeBindings
            // tests, so no other bit is needed.
            this.mDirtyFlags = 16L;
        }
        // Children are invalidated too so their next pass redoes everything; then one rebind is
        // requested for the whole tree.
        this.mDisplayNameItem.invalidateAll();
        this.mUsernameItem.invalidateAll();
        this.mPhoneItem.invalidateAll();
        this.mCurrencyItem.invalidateAll();
        this.contentPanel.invalidateAll();
        this.mAudioItem.invalidateAll();
        this.mCallItem.invalidateAll();
        this.mNetworkItem.invalidateAll();
        this.mAdvancedItem.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches by source id (0 username LiveData, 1 display-name LiveData, 2 the
        // AccountInfoBinding) with n2 as the field id within that source; unknown ids return
        // false, so no rebind follows.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeMiscItem((AccountInfoBinding)o, n2);
            }
            case 1: {
                return this.onChangeTitleText((androidx.lifecycle.MutableLiveData)o, n2);
            }
            case 0: {
                return this.onChangeUsernameText((androidx.lifecycle.MutableLiveData)o, n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarded to every child so the LiveData they observe follows the same lifecycle as this
        // binding's own registrations.
        super.setLifecycleOwner(lifecycleOwner);
        this.mDisplayNameItem.setLifecycleOwner(lifecycleOwner);
        this.mUsernameItem.setLifecycleOwner(lifecycleOwner);
        this.mPhoneItem.setLifecycleOwner(lifecycleOwner);
        this.mCurrencyItem.setLifecycleOwner(lifecycleOwner);
        this.contentPanel.setLifecycleOwner(lifecycleOwner);
        this.mAudioItem.setLifecycleOwner(lifecycleOwner);
        this.mCallItem.setLifecycleOwner(lifecycleOwner);
        this.mNetworkItem.setLifecycleOwner(lifecycleOwner);
        this.mAdvancedItem.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 148 is accepted, taken as the view model; any other id returns false
        // and is ignored.
        if (148 == n) {
            this.setViewModel((ContactModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final ContactModel viewModel) {
        // Sets bit 0x8 so the next pass re-reads every item, visibility flag and text source from
        // the new model; null is accepted and hides the four optional rows.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // Announces property 148 to listeners before the rebind is requested.
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        final ContactModel viewModel = this.viewModel;
        String titleText;
        int advancedVisibility;
        String usernameText;
        int networkVisibility;
        SettingItem testCallItem;
        int callVisibility;
        SettingItem audioItem;
        SettingItem displayNameItem;
        int audioVisibility;
        SettingItem advancedItem;
        SettingItem phoneItem;
        SettingItem usernameItem;
        SettingItem callItem;
        SettingItem networkItem;
        SettingItem currencyItem;
        // 0x1B covers username text, display name text, view model and full rebind, so 0x4 alone
        // skips straight to running the children. Example: after only the username LiveData
        // changes, flags are 0x1; this test passes, the 0x18 test fails, the 0x19 branch reads the
        // new text, and only the username hint is applied below.
        if ((0x1BL & mDirtyFlags) != 0x0L) {
            // View-model bit or full-rebind bit: every item and visibility value must be
            // recomputed.
            final long viewModelFlags = mDirtyFlags & 0x18L;
            if (viewModelFlags != 0x0L) {
                boolean networkVisible;
                boolean callVisible;
                boolean audioVisible;
                boolean advancedVisible;
                if (viewModel != null) {
                    networkVisible = viewModel.isNetworkVisible();
                    testCallItem = viewModel.getTestCallItem();
                    callVisible = viewModel.isCallVisible();
                    audioItem = viewModel.getAudioItem();
                    displayNameItem = viewModel.getDisplayNameItem();
                    audioVisible = viewModel.isAudioVisible();
                    advancedItem = viewModel.getAdvancedItem();
                    phoneItem = viewModel.getPhoneItem();
                    usernameItem = viewModel.getUsernameItem();
                    callItem = viewModel.getCallItem();
                    networkItem = viewModel.getNetworkItem();
                    advancedVisible = viewModel.isAdvancedVisible();
                    currencyItem = viewModel.getCurrencyItem();
                }
                else {
                    // With no model, the four optional rows resolve to 8 (hidden) and every child
                    // receives a null item.
                    networkVisible = false;
                    callVisible = false;
                    audioVisible = false;
                    advancedVisible = false;
                    testCallItem = null;
                    audioItem = null;
                    displayNameItem = null;
                    advancedItem = null;
                    phoneItem = null;
                    usernameItem = null;
                    callItem = null;
                    networkItem = null;
                    currencyItem = null;
                }
                if (viewModelFlags != 0x0L) {
                    // Records the branch taken for each visibility condition in bits 0x20 to
                    // 0x1000 of the local copy only; the field was already cleared above.
                    mDirtyFlags |= networkVisible ? 4096L : 2048L;
                }
                if ((mDirtyFlags & 0x18L) != 0x0L) {
                    mDirtyFlags |= callVisible ? 64L : 32L;
                }
                if ((mDirtyFlags & 0x18L) != 0x0L) {
                    mDirtyFlags |= audioVisible ? 1024L : 512L;
                }
                if ((mDirtyFlags & 0x18L) != 0x0L) {
                    mDirtyFlags |= advancedVisible ? 256L : 128L;
                }
                // Starts at 8 (View.GONE) and switches to 0 (View.VISIBLE) only when the model
                // says so; the other three rows reach the same result with if/else.
                advancedVisibility = 8;
                if (networkVisible) {
                    networkVisibility = 0;
                }
                else {
                    networkVisibility = 8;
                }
                if (callVisible) {
                    callVisibility = 0;
                }
                else {
                    callVisibility = 8;
                }
                if (audioVisible) {
                    audioVisibility = 0;
                }
                else {
                    audioVisibility = 8;
                }
                if (advancedVisible) {
                    advancedVisibility = 0;
                }
            }
            else {
                // Placeholders for passes where only text bits are dirty; they are never applied,
                // because the 0x18 block below is skipped in that case.
                advancedVisibility = 0;
                networkVisibility = 0;
                callVisibility = 0;
                audioVisibility = 0;
                testCallItem = null;
                audioItem = null;
                displayNameItem = null;
                advancedItem = null;
                phoneItem = null;
                usernameItem = null;
                callItem = null;
                networkItem = null;
                currencyItem = null;
            }
            // Mask 0x19 is the username, view-model or full bit. Registration slot 0 is pointed at
            // the model's current username LiveData so later changes reach onChangeUsernameText; a
            // null model gives null data and a null hint.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getUsernameText();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    usernameText = (String)data.getValue();
                }
                else {
                    usernameText = null;
                }
            }
            else {
                usernameText = null;
            }
            // Mask 0x1A is the display-name, view-model or full bit; the same steps run for
            // registration slot 1 and the display-name LiveData.
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDisplayNameText();
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    titleText = (String)data.getValue();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
        }
        else {
            // Placeholders only: 0x10, 0x18, 0x19 and 0x1A all fall inside 0x1B, so every apply
            // block below is skipped as well.
            audioVisibility = 0;
            callVisibility = 0;
            networkVisibility = 0;
            advancedVisibility = 0;
            usernameItem = null;
            phoneItem = null;
            networkItem = null;
            advancedItem = null;
            audioItem = null;
            callItem = null;
            displayNameItem = null;
            currencyItem = null;
            testCallItem = null;
            titleText = null;
            usernameText = null;
        }
        // Full rebind only: these resource strings, input type 1 (InputType.TYPE_CLASS_TEXT) and
        // icons never depend on the view model.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.mDisplayNameItem.setError(this.getRoot().getResources().getString(com.taltario.R.string.settings_primary_account_display_name_title));
            this.mDisplayNameItem.setInputType(1);
            this.mUsernameItem.setError(this.getRoot().getResources().getString(com.taltario.R.string.settings_primary_account_username_title));
            this.mUsernameItem.setInputType(1);
            this.mPhoneItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.manage_phone_numbers));
            this.mPhoneItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_contact));
            this.mCurrencyItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.change_currency));
            this.mCurrencyItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_search));
            this.mAudioItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.settings_audio_title));
            this.mAudioItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_micro));
            this.mCallItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.settings_call_title));
            this.mCallItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_call_icon_blue));
            this.mNetworkItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.settings_network_title));
            this.mNetworkItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_network));
            this.mAdvancedItem.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.settings_advanced_title));
            this.mAdvancedItem.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_share));
            this.contentPanel.setSubtitle(this.getRoot().getResources().getString(com.taltario.R.string.make_a_test_call));
            this.contentPanel.setIcon(DrawableLoader.getDrawable(this.getRoot().getContext(), com.taltario.R.drawable.ic_call_icon_blue));
        }
        // Model-derived values: each child's item, plus the root visibility of the four optional
        // rows, computed above.
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            this.mDisplayNameItem.setViewModel(displayNameItem);
            this.mUsernameItem.setViewModel(usernameItem);
            this.mPhoneItem.setViewModel(phoneItem);
            this.mCurrencyItem.setViewModel(currencyItem);
            this.mAudioItem.getRoot().setVisibility(audioVisibility);
            this.mAudioItem.setViewModel(audioItem);
            this.mCallItem.getRoot().setVisibility(callVisibility);
            this.mCallItem.setViewModel(callItem);
            this.mNetworkItem.getRoot().setVisibility(networkVisibility);
            this.mNetworkItem.setViewModel(networkItem);
            this.mAdvancedItem.getRoot().setVisibility(advancedVisibility);
            this.mAdvancedItem.setViewModel(advancedItem);
            this.contentPanel.setViewModel(testCallItem);
        }
        // Display-name hint is refreshed when its LiveData, the model or everything changed.
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            this.mDisplayNameItem.setHint(titleText);
        }
        // Username hint is refreshed when its LiveData, the model or everything changed.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.mUsernameItem.setHint(usernameText);
        }
        // Children run last so they see the items, hints and visibility set above within this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mDisplayNameItem);
        ViewDataBinding.executeBindingsOn(this.mUsernameItem);
        ViewDataBinding.executeBindingsOn(this.mPhoneItem);
        ViewDataBinding.executeBindingsOn(this.mCurrencyItem);
        ViewDataBinding.executeBindingsOn(this.contentPanel);
        ViewDataBinding.executeBindingsOn(this.mAudioItem);
        ViewDataBinding.executeBindingsOn(this.mCallItem);
        ViewDataBinding.executeBindingsOn(this.mNetworkItem);
        ViewDataBinding.executeBindingsOn(this.mAdvancedItem);
    }
}
