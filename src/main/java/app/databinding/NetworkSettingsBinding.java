/*
 * Binds the network settings screen to a NetworkSettingsViewModel. Three included switch rows and
 * one text row are filled from the model's setting items and from its Boolean and Integer
 * LiveData, and toggling a switch writes the new state back into the same LiveData. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and refreshes only the views whose mask overlaps them. The included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import settings.SettingItem;
import ge.NetworkSettingsViewModel;
import app.chat.ChatViewModel;

public class NetworkSettingsBinding extends HeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Two-way binding: writes the switch state back into the view model.
    private ViewDataBinding.PropertyChangedInverseListener wifiOnlyCallback =
            new ViewDataBinding.PropertyChangedInverseListener(23) {
                @Override
                public void onChange() {
                    // Reads the switch's current flag. If the model or its LiveData is null, the
                    // change is dropped rather than stored.
                    java.lang.Boolean flag = wifiOnlySwitch.getEnabledFlag();
                    NetworkSettingsViewModel viewModel
                            = model;
                    if (viewModel != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataNonNull = viewModel.wifiOnlyEnabled();
                        if (liveDataNonNull != null) {
                            liveDataNonNull.setValue(flag);
                        }
                    }
                }
            };
    /**
     * Same write-back as the Wi-Fi only switch, but into ipv6Enabled.
     */
    private ViewDataBinding.PropertyChangedInverseListener ipv6Callback =
            new ViewDataBinding.PropertyChangedInverseListener(23) {
                @Override
                public void onChange() {
                    java.lang.Boolean flag = ipv6Switch.getEnabledFlag();
                    NetworkSettingsViewModel viewModel
                            = model;
                    if (viewModel != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataNonNull = viewModel.ipv6Enabled();
                        if (liveDataNonNull != null) {
                            liveDataNonNull.setValue(flag);
                        }
                    }
                }
            };
    /**
     * Same write-back, into randomPortsEnabled. Storing false here makes the next rebind show the
     * SIP port field and mark it required.
     */
    private ViewDataBinding.PropertyChangedInverseListener randomPortsCallback =
            new ViewDataBinding.PropertyChangedInverseListener(23) {
                @Override
                public void onChange() {
                    java.lang.Boolean flag = randomPortsSwitch.getEnabledFlag();
                    NetworkSettingsViewModel viewModel
                            = model;
                    if (viewModel != null) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveDataNonNull = viewModel.randomPortsEnabled();
                        if (liveDataNonNull != null) {
                            liveDataNonNull.setValue(flag);
                        }
                    }
                }
            };
    /**
     * Records the listener currently attached to each switch binding. Each stays null until the
     * first full rebind, and is updated only after attachment so that the next swap removes the
     * right listener.
     */
    private androidx.databinding.InverseBindingListener wifiOnlyListener;
    private androidx.databinding.InverseBindingListener ipv6Listener;
    private androidx.databinding.InverseBindingListener randomPortsListener;
    /**
     * Pending-change bits: 0x1 ipv6, 0x2 Wi-Fi only, 0x4 random ports, 0x8 SIP port LiveData, 0x20
     * new model, 0x40 full refresh. It starts at -1, but the constructor's invalidateAll replaces
     * it with 0x40.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final SwitchItemBinding wifiOnlySwitch;
    @NonNull
    private final SwitchItemBinding ipv6Switch;
    @NonNull
    private final SwitchItemBinding randomPortsSwitch;
    @NonNull
    private final SettingInputBinding sipPortText;

static {
        // Describes 8 mapped slots. The LinearLayout at index 1 hosts the three switch layouts and
        // the text layout, which land at binding indices 2 to 5 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"settings_widget_switch", "settings_widget_switch", "settings_widget_switch",
                "settings_widget_text"}, new int[] {2, 3, 4, 5},
                new int[] {com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_switch,
                        com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_text});
        // Maps views outside the includes by id: the top bar goes to index 6 and the back button
        // to index 7, and both are passed to the header superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltario.R.id.top_bar, 6);
        sViewsWithIds.put(com.taltario.R.id.back, 7);
    }

    public NetworkSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 8 entries, indexed as
        // in the static tables. The private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NetworkSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.wifiOnlySwitch = (SwitchItemBinding) bindings[2];
        // Attaches each included binding to this one as a child binding.
        setContainedBinding(this.wifiOnlySwitch);
        this.ipv6Switch = (SwitchItemBinding) bindings[3];
        setContainedBinding(this.ipv6Switch);
        this.randomPortsSwitch = (SwitchItemBinding) bindings[4];
        setContainedBinding(this.randomPortsSwitch);
        this.sipPortText = (SettingInputBinding) bindings[5];
        setContainedBinding(this.sipPortText);
        setRootTag(root);
        // Schedules the first full bind, so every row receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so any
            // earlier bits are covered anyway.
            dirtyFlags = 0x40L;
        }
        // Included rows are invalidated as well, so their own setup reruns on the next pass.
        wifiOnlySwitch.invalidateAll();
        ipv6Switch.invalidateAll();
        randomPortsSwitch.invalidateAll();
        sipPortText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any included row still has work, stopping at the
            // first pending one.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (wifiOnlySwitch.hasPendingBindings()) {
            return true;
        }
        if (ipv6Switch.hasPendingBindings()) {
            return true;
        }
        if (randomPortsSwitch.hasPendingBindings()) {
            return true;
        }
        if (sipPortText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false and leaves the binding unchanged.
        if (128 == variableId) {
            setCallViewModel((ChatViewModel) variable);
        }
        else if (148 == variableId) {
            setItemModel((NetworkSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallViewModel(@Nullable ChatViewModel callViewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.callViewModel = callViewModel;
    }
    @Override
    public void setItemModel(@Nullable NetworkSettingsViewModel itemModel) {
        // Marks bit 0x20, which every per-field mask includes, so the next pass re-reads all four
        // LiveData and the items from the new model. With a null model, the switches get null
        // flags, the rows get null items, and the SIP port field is shown and required.
        this.model = itemModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included row, so their LiveData observation follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        wifiOnlySwitch.setLifecycleOwner(lifecycleOwner);
        ipv6Switch.setLifecycleOwner(lifecycleOwner);
        randomPortsSwitch.setLifecycleOwner(lifecycleOwner);
        sipPortText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 ipv6, 1 Wi-Fi only, 2
        // random ports, 3 SIP port. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIpv6LiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWifiOnlyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRandomPortsLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSipLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifiOnlyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WifiOnlyLiveData, int fieldId) {
        // Field id 0 stands for a change of the whole value. It sets bit 0x2 and returns true,
        // which makes the base class request a rebind; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSipLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> SipLiveData, int fieldId) {
        // Same pattern for the SIP port LiveData, setting bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIpv6LiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Ipv6LiveData, int fieldId) {
        // Same pattern for ipv6, setting bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRandomPortsLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RandomPortsLiveData, int fieldId) {
        // Same pattern for random ports, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean randomPortsLiveDataPNgetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> randomPortsLiveData = null;
        java.lang.Boolean randomPortsLiveDataGetValue = null;
        SettingItem wifiOnlyItemModel = null;
        java.lang.Boolean wifiOnlyLiveDataGetValue = null;
        SettingItem ipv6ItemModel = null;
        SettingItem sipPortItemModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> wifiOnlyLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ipv6LiveData = null;
        NetworkSettingsViewModel viewModel = model;
        SettingItem randomPortsItemModel = null;
        java.lang.Boolean ipv6LiveDataGetValue = null;
        java.lang.Integer sipLiveDataGetValue = null;
        java.lang.String viewModelSipPort = null;
        LiveData<java.lang.Integer> sipLiveData = null;
        int randomPortsLiveDataPGoneViewGone = 0;

        // Model reads are needed only if a LiveData bit, a new model or a full refresh is pending.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Mask 0x61 covers an ipv6 change, a new model or a full refresh. Registering slot 0
            // moves observation to whatever LiveData the model now returns, or drops it when that
            // is null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ipv6Enabled
                        ipv6LiveData = viewModel.ipv6Enabled();
                    }
                    updateLiveDataRegistration(0, ipv6LiveData);


                if (ipv6LiveData != null) {
                    // read viewModel.ipv6Enabled.getValue()
                    ipv6LiveDataGetValue = ipv6LiveData.getValue();
                }
            }
            // Same for Wi-Fi only under mask 0x62, using slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiOnlyEnabled
                        wifiOnlyLiveData = viewModel.wifiOnlyEnabled();
                    }
                    updateLiveDataRegistration(1, wifiOnlyLiveData);


                if (wifiOnlyLiveData != null) {
                    // read viewModel.wifiOnlyEnabled.getValue()
                    wifiOnlyLiveDataGetValue = wifiOnlyLiveData.getValue();
                }
            }
            // The setting items are plain values, not LiveData, so they are re-read only on a new
            // model or a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.wifiOnlyItem
                        wifiOnlyItemModel = viewModel.wifiOnlyItem();
                        // read viewModel.randomPortsItem
                        randomPortsItemModel = viewModel.randomPortsItem();
                        // read viewModel.sipPortItem
                        sipPortItemModel = viewModel.sipPortItem();
                        // read viewModel.ipv6Item
                        ipv6ItemModel = viewModel.ipv6Item();
                    }
            }
                    // Mask 0x64 covers random ports, using slot 2. safeUnbox maps a null value to
                    // false.
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.randomPortsEnabled
                                randomPortsLiveData = viewModel.randomPortsEnabled();
                            }
                            updateLiveDataRegistration(2, randomPortsLiveData);


                        if (randomPortsLiveData != null) {
                            // read viewModel.randomPortsEnabled.getValue()
                            randomPortsLiveDataGetValue = randomPortsLiveData.getValue();
                        }


                            // read PViewModelRandomPortsLiveDataGetValue
                            randomPortsLiveDataPNgetValue = ViewDataBinding.safeUnbox(randomPortsLiveDataGetValue);
                        if((dirtyFlags & 0x64L) != 0) {
                            if(randomPortsLiveDataPNgetValue) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                            // read !PViewModelRandomPortsLiveDataGetValue
                            randomPortsLiveDataPNgetValue = !randomPortsLiveDataPNgetValue;


                            // read PViewModelRandomPortsLiveDataGetValue ? View.GONE : View.VISIBLE
                            randomPortsLiveDataPGoneViewGone = ((randomPortsLiveDataPNgetValue) ? (View.VISIBLE) : (View.GONE));
                    }

                    // Mask 0x68 covers the SIP port, using slot 3. A null Integer leaves the hint
                    // null, while 5070 becomes the text "5070".
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.sipPort
                                sipLiveData = viewModel.sipPort();
                            }
                            updateLiveDataRegistration(3, sipLiveData);


                        if (sipLiveData != null) {
                            // read viewModel.sipPort.getValue()
                            sipLiveDataGetValue = sipLiveData.getValue();
                        }


                        if (sipLiveDataGetValue != null) {
                            // read viewModel.sipPort.getValue().toString()
                            viewModelSipPort = sipLiveDataGetValue.toString();
                        }
                    }
        }
        // Constant setup that runs only on a full refresh. It loads titles from string resources,
        // attaches the inverse listeners, and passes input type 2, the value of
        // InputType.TYPE_CLASS_NUMBER, to the port field.
        if ((dirtyFlags & 0x40L) != 0) {

            wifiOnlySwitch.setSecondaryText(getRoot().getResources().getString(com.taltario.R.string.network_settings_wifi_only_title));
            // Swaps the previously recorded listener for the callback; the record is updated at
            // the end of this method.
            ViewDataBinding.setBindingInverseListener(this.wifiOnlySwitch, wifiOnlyListener, wifiOnlyCallback);
            ipv6Switch.setSecondaryText(getRoot().getResources().getString(com.taltario.R.string.network_settings_allow_ipv6_title));
            ViewDataBinding.setBindingInverseListener(this.ipv6Switch, ipv6Listener, ipv6Callback);
            randomPortsSwitch.setSecondaryText(getRoot().getResources().getString(com.taltario.R.string.network_settings_random_ports_title));
            ViewDataBinding.setBindingInverseListener(this.randomPortsSwitch, randomPortsListener, randomPortsCallback);
            sipPortText.setError(getRoot().getResources().getString(com.taltario.R.string.network_settings_sip_port_title));
            sipPortText.setInputType(2);
        }
        // Items are pushed to each row after a new model or a full refresh; a null model passes
        // null items.
        if ((dirtyFlags & 0x60L) != 0) {

                this.wifiOnlySwitch.setStatus(wifiOnlyItemModel);
                this.ipv6Switch.setStatus(ipv6ItemModel);
                this.randomPortsSwitch.setStatus(randomPortsItemModel);
                this.sipPortText.setViewModel(sipPortItemModel);
        }

        // Passes the raw Boolean, which may be null, straight to the switch.
        if ((dirtyFlags & 0x62L) != 0) {

                this.wifiOnlySwitch.setEnabledFlag(wifiOnlyLiveDataGetValue);
        }

        if ((dirtyFlags & 0x61L) != 0) {

                this.ipv6Switch.setEnabledFlag(ipv6LiveDataGetValue);
        }

        // The switch, the field's required flag and the field's visibility are all driven by the
        // same random ports value.
        if ((dirtyFlags & 0x64L) != 0) {

                this.randomPortsSwitch.setEnabledFlag(randomPortsLiveDataGetValue);
                this.sipPortText.setRequired(randomPortsLiveDataPNgetValue);
                this.sipPortText.getRoot().setVisibility(randomPortsLiveDataPGoneViewGone);
        }

        if ((dirtyFlags & 0x68L) != 0) {

                this.sipPortText.setHint(viewModelSipPort);
        }

        // Recorded after the attachment above, so the next full refresh replaces exactly these
        // listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            wifiOnlyListener = wifiOnlyCallback;
            ipv6Listener = ipv6Callback;
            randomPortsListener = randomPortsCallback;
        }
        // Runs the included bindings now, after their inputs were set above, so every row updates
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.wifiOnlySwitch);
        ViewDataBinding.executeBindingsOn(this.ipv6Switch);
        ViewDataBinding.executeBindingsOn(this.randomPortsSwitch);
        ViewDataBinding.executeBindingsOn(this.sipPortText);
    }

}
