/*
 * Binds one contact list row to a ContactItemViewModel by turning changes into bits in
 * mDirtyFlags, requesting a rebind, and letting executeBindings apply only the affected views.
 * Each observed LiveData has a local field id from 0 to 4 whose change sets one low bit; setting
 * the view model sets 0x40, setting the click listener sets 0x20 and invalidateAll sets 0x100.
 * executeBindings snapshots those bits and masks them to decide which values to read and which
 * views to touch. It adds higher branch bits so the display name and show-favorite LiveData are
 * read only when an earlier value makes them matter. The first and second buttons route their
 * clicks through onClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.view.BindingAdapters;

import org.linphone.core.Friend;

/**
 * Implementing ClickHandler lets each ClickCallback built below call back into onClick with its
 * own numeric id.
 */
public class ContactItemBindingImpl extends ContactItemBindingBase2  implements callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, here putting the avatar at index 9 so the
     * constructor can cast bindings[9].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltario.R.id.avatar, 9);
    }
    // views
    private final RelativeLayout rootView;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final org.linphone.views.MarqueeTextView mboundView7;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts as all ones, but the constructor ends with invalidateAll, which overwrites it with
     * 0x100 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into a 10-slot array (indices 0 to 9) that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids (0 to 4) this binding uses to observe LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (org.linphone.views.MarqueeTextView) bindings[8]
            );
        // Clearing the tags that mapBindings used to locate views leaves them free for other use
        // once the fields hold the references.
        this.favoriteView.setTag(null);
        this.callView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (org.linphone.views.MarqueeTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new callback.ClickCallback(this, 2);
        this.mCallback1 = new callback.ClickCallback(this, 1);
        // Forces a full first pass: bit 0x100 is inside every mask tested in executeBindings, so
        // all views get set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including branch bits left from a concurrent change, counts as pending.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x100 alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id passed to updateLiveDataRegistration; ids outside 0 to
        // 4 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFavorite((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelCalling((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelContact((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFavorite(androidx.lifecycle.MutableLiveData ModelFavorite, int fieldId) {
        // A fieldId of 0 means the whole value changed; only then is the matching bit set and true
        // returned so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to local field 0, which executeBindings registers for the
                    // display name LiveData, not the favorite one.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCalling(androidx.lifecycle.MutableLiveData ModelCalling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to local field 1, which executeBindings registers for the
                    // isFavorite LiveData.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContact(androidx.lifecycle.MutableLiveData ModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayName(androidx.lifecycle.MutableLiveData ModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 belongs to local field 4, registered for the calling LiveData, so a
                    // change reruns only the button visibility block.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 112, 37 or 79 so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (112 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setViewModel((app.models.ContactItemViewModel) variable);
        }
        else if (79 == variableId) {
            setIsFavorite((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.models.ContactItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-model-dependent mask, so a new view model recomputes icons,
            // text, visibilities and LiveData registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setIsFavorite(Boolean IsFavorite) {
        this.isFavoriteInt = IsFavorite;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock; changes that arrive during this pass set
        // fresh bits and request another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses one consistent listener and view
        // model.
        android.view.View.OnClickListener clickListener = this.clickListener;
        app.models.ContactItemViewModel viewModel = this.viewModel;
        int viewModelIcon = 0;
        int viewModelIconTint = 0;
        java.lang.String viewModelAddressUri = null;
        boolean isFavoriteValue = false;
        int callViewVisibility = 0;
        java.lang.String contactName = null;
        boolean contactNameIsNull = false;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;
        java.lang.String displayNameValue = null;
        boolean showFavoriteValue = false;
        int favoriteViewVisibility = 0;
        java.lang.String strContactDisplayName = null;

        // 0x15f covers every bit that feeds a LiveData or view-model read; a pass triggered only
        // by the click listener (0x20) skips all reads.
        if ((dirtyFlags & 0x15fL) != 0) {

            // Icon, tint and address are plain getters, not LiveData, so they refresh only on a
            // new view model or a full invalidate.
            if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    // read viewModel icon, icon tint and address
                    viewModelIcon = viewModel.getIcon();
                    viewModelIconTint = viewModel.getIconTint();
                    viewModelAddressUri = viewModel.getAddressUri();
                }
            }
            if ((dirtyFlags & 0x14aL) != 0) {

                    // read viewModel.isFavorite
                    LiveData isFavorite = (viewModel != null) ? viewModel.getIsFavorite() : null;
                    // Registering under id 1 makes later changes to this LiveData set bit 0x2, and
                    // a null view model passes null.
                    updateLiveDataRegistration(1, isFavorite);

                    // read safeUnbox(viewModel.isFavorite.value)
                    isFavoriteValue = ViewDataBinding.safeUnbox((isFavorite != null) ? ((Boolean) isFavorite.getValue()) : null);
                // Bit 0x4000 records that isFavorite is true, which is the only case where the
                // show-favorite LiveData is read further down.
                if((dirtyFlags & 0x14aL) != 0) {
                    if(isFavoriteValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x142L) != 0) {
                    if(isFavoriteValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // For example, isFavorite true gives callView VISIBLE, while a null view model
                // unboxes to false and gives GONE.
                if((dirtyFlags & 0x142L) != 0) {
                    // read safeUnbox(viewModel.isFavorite.value) ? VISIBLE : GONE
                    callViewVisibility = ((isFavoriteValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x145L) != 0) {

                    // read viewModel.contact
                    LiveData contact = (viewModel != null) ? viewModel.getContact() : null;
                    updateLiveDataRegistration(2, contact);

                    // read viewModel.contact.value
                    Friend contactGet = (contact != null) ? ((Friend) contact.getValue()) : null;
                    // read viewModel.contact.value.name
                    contactName = (contactGet != null) ? contactGet.getName() : null;
                    // read viewModel.contact.value.name == null
                    contactNameIsNull = (contactName) == (null);
                // Bit 0x40000 marks that the contact has no name, the only case where the display
                // name LiveData is read and registered below.
                if((dirtyFlags & 0x145L) != 0) {
                    if(contactNameIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    // read viewModel.calling
                    LiveData calling = (viewModel != null) ? viewModel.getCalling() : null;
                    updateLiveDataRegistration(4, calling);

                    // read safeUnbox(viewModel.calling.value)
                    boolean callingValue = ViewDataBinding.safeUnbox((calling != null) ? ((Boolean) calling.getValue()) : null);
                // callingValue is false when the view model or its value is null, which shows the
                // second button and hides the first.
                if((dirtyFlags & 0x150L) != 0) {
                    if(callingValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read safeUnbox(viewModel.calling.value) ? VISIBLE : GONE
                firstButtonVisibility = ((callingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.calling.value) ? GONE : VISIBLE
                secondButtonVisibility = ((callingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Reached only when the contact name was null, so the display name is observed only while
        // it is the text shown.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read viewModel.displayName
                LiveData displayName = (viewModel != null) ? viewModel.getDisplayName() : null;
                updateLiveDataRegistration(0, displayName);

                // read viewModel.displayName.value
                displayNameValue = (displayName != null) ? ((java.lang.String) displayName.getValue()) : null;
        }
        // Skipped when isFavorite is false, leaving showFavoriteValue false without reading the
        // LiveData.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read viewModel.showFavorite
                LiveData showFavorite = (viewModel != null) ? viewModel.getShowFavorite() : null;
                updateLiveDataRegistration(3, showFavorite);

                // read safeUnbox(viewModel.showFavorite.value)
                showFavoriteValue = ViewDataBinding.safeUnbox((showFavorite != null) ? ((Boolean) showFavorite.getValue()) : null);
        }
        // The star shows only if both values are true; for example, isFavorite true and
        // showFavorite false gives GONE, and isFavorite false gives GONE without reading
        // showFavorite.
        if ((dirtyFlags & 0x14aL) != 0) {

                // read isFavorite && showFavorite
                showFavoriteValue = ((isFavoriteValue) ? (showFavoriteValue) : (false));
            if((dirtyFlags & 0x14aL) != 0) {
                if(showFavoriteValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            favoriteViewVisibility = ((showFavoriteValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a contact named "Ann" shows "Ann"; a contact with a null name, or no
        // contact, shows the display name value instead.
        if(((dirtyFlags & 0x145L) != 0)) {

                // read viewModel.contact.value.name == null ? viewModel.displayName.value : viewModel.contact.value.name
                strContactDisplayName = ((contactNameIsNull) ? (displayNameValue) : (contactName));
        }
        // batch finished

        if ((dirtyFlags & 0x14aL) != 0) {

            this.favoriteView.setVisibility(favoriteViewVisibility);
        }
        // Only a new listener (0x20) or a full invalidate re-sets the click listener on callView.
        if ((dirtyFlags & 0x120L) != 0) {

            this.callView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.callView.setVisibility(callViewVisibility);
        }
        // The button callbacks are final fields, so they are attached only on the first full pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The avatar adapter receives the whole view model rather than one value, so it
            // refreshes only when the view model changes.
            BindingAdapters.setContactImage(this.mboundView1, viewModel);
            BindingAdapters.setIcon(this.mboundView2, viewModelIcon);
            BindingAdapters.setIconTint(this.mboundView2, viewModelIconTint);
            TextBindingAdapter.setText(this.numberView, viewModelAddressUri);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            TextBindingAdapter.setText(this.mboundView7, strContactDisplayName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
    // Ids 1 and 2 match the ClickCallback instances attached to firstButton and secondButton; any
    // other id does nothing.
    switch(callbackId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            app.models.ContactItemViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the click is ignored.
            if (viewModelJavaLangObjectNull) {


                viewModel.onFirstButtonClick();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            app.models.ContactItemViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onSecondButtonClick();
            }
            break;
        }
    }
    }
    // Listeners
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x120, so a new listener reapplies only callView's
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
}
