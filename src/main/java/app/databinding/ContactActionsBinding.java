/*
 * Binds a contact's name, address text and call, video and chat buttons to a CallActions model,
 * and forwards button taps back to it. setVariable or setCallActions set dirty bit 0x1 and request
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under
 * the object lock, reads the model once, and derives text, visibility and enabled state for the
 * labels and buttons. The three ClickCallback listeners route taps to onClickInternal by id, and
 * they are attached only on a pass where bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import actions.CallActions;
import adapters.TextBindingAdapter;
import listeners.ClickCallback;

import org.linphone.core.Address;

public class ContactActionsBinding extends ContactActionsBindingBase
        implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout contactActions;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final TextView addressLabel;
    @NonNull
    private final ImageView callButton;
    @NonNull
    private final ImageView videoButton;
    @NonNull
    private final RelativeLayout chatButton;
    // listeners
    private final android.view.View.OnClickListener mCallbackChat;
    private final android.view.View.OnClickListener mCallbackCall;
    private final android.view.View.OnClickListener mCallbackVideo;

    /**
     * All bits are set at first, so the binding reports pending work until the constructor's
     * invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContactActionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot view array, and the private constructor casts slots 0 to 5
        // to its view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private ContactActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // bind
        this.contactActions = (android.widget.LinearLayout) bindings[0];
        this.contactActions.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[1];
        this.nameLabel.setTag(null);
        this.addressLabel = (android.widget.TextView) bindings[2];
        this.addressLabel.setTag(null);
        this.callButton = (android.widget.ImageView) bindings[3];
        this.callButton.setTag(null);
        this.videoButton = (android.widget.ImageView) bindings[4];
        this.videoButton.setTag(null);
        this.chatButton = (android.widget.RelativeLayout) bindings[5];
        this.chatButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackChat = new ClickCallback(this, 1);
        mCallbackCall = new ClickCallback(this, 2);
        mCallbackVideo = new ClickCallback(this, 3);
        // bind variables
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x2 alone already refreshes every label
                // and button (mask 3 below) and also attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so this binding has no field changes to
        // turn into dirty bits.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 37 is accepted. Other ids return false so the caller sees that the variable was
        // not applied, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setCallActions((CallActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallActions(@Nullable CallActions CallViewModel) {
        // The lock guards only the dirty bits. notifyPropertyChanged(37) reports the change to
        // observers of this binding before the rebind is requested.
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onClickInternal(int adapterId, android.view.View callbackArg_0) {
        // Each branch reads the model once and does nothing when it is null, so taps made before a
        // model is set are ignored.
        switch(adapterId) {
            case 1: {
                CallActions fl = mCallViewModel;
                if (fl != null) {
                    fl.openChat();
                }
                return;
            }
            case 2: {
                CallActions fl = mCallViewModel;
                if (fl != null) {
                    fl.startCall(false);
                }
                return;
            }
            case 3: {
                CallActions fl = mCallViewModel;
                if (fl != null) {
                    fl.startCall(true);
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a model set during this pass leaves fresh bits
        // and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CallActions fl = mCallViewModel;
        // Either low bit refreshes everything. Bits ORed into dirtyFlags below live only in this
        // local copy and steer later steps of the same pass.
        long modelFlags = dirtyFlags & 3L;
        String nameValue;
        String addressValue;
        boolean showActions;
        int addressVisibility;
        boolean hasAddress;
        if (modelFlags != 0L) {
            Address address;
            if (fl != null) {
                addressValue = fl.getAddressText();
                address = fl.getAddress();
                showActions = fl.showActions();
                nameValue = fl.getName();
            } else {
                addressValue = null;
                address = null;
                nameValue = null;
                showActions = false;
            }
            if (modelFlags != 0L) {
                // When showActions is true, bits 0x20 and 0x800 are set, which allow the video and
                // chat queries below. When it is false, those queries are skipped and both buttons
                // end up hidden.
                if (showActions) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                }
            }
            // Null text counts as length 0. For example, null or "" gives addressVisibility 8
            // (View.GONE), and any non-empty text gives 0 (View.VISIBLE).
            int addressLength = addressValue != null ? addressValue.length() : 0;
            hasAddress = address != null;
            boolean addressNotEmpty = addressLength > 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= addressNotEmpty ? 128L : 64L;
            }
            addressVisibility = addressNotEmpty ? 0 : 8;
        } else {
            nameValue = null;
            addressValue = null;
            addressVisibility = 0;
            showActions = false;
            hasAddress = false;
        }
        boolean chatAvailable;
        if ((0x800L & dirtyFlags) != 0L && fl != null) {
            chatAvailable = fl.isChatAvailable();
        } else {
            chatAvailable = false;
        }
        boolean videoVisible;
        // Example: showActions true, isVideoButtonHidden false and isChatAvailable false give
        // videoVisibility 0 and chatVisibility 8. showActions false forces both to 8 whatever the
        // model reports.
        if ((0x20L & dirtyFlags) != 0L) {
            videoVisible = !(fl != null ? fl.isVideoButtonHidden() : false);
        } else {
            videoVisible = false;
        }
        long visibilityFlags = dirtyFlags & 3L;
        int videoVisibility;
        int chatVisibility;
        if (visibilityFlags != 0L) {
            if (!showActions) {
                videoVisible = false;
            }
            if (!showActions) {
                chatAvailable = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= videoVisible ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= chatAvailable ? 8L : 4L;
            }
            videoVisibility = videoVisible ? 0 : 8;
            chatVisibility = !chatAvailable ? 8 : 0;
        } else {
            videoVisibility = 0;
            chatVisibility = 0;
        }
        if ((3L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.nameLabel, nameValue);
            TextBindingAdapter.setText(this.addressLabel, addressValue);
            this.addressLabel.setVisibility(addressVisibility);
            // The three buttons are enabled only when getAddress returned non-null, regardless of
            // whether the address label is shown.
            this.callButton.setEnabled(hasAddress);
            this.videoButton.setEnabled(hasAddress);
            this.videoButton.setVisibility(videoVisibility);
            this.chatButton.setEnabled(hasAddress);
            this.chatButton.setVisibility(chatVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The callbacks never change, so they are attached once per full rebind. They read the
            // current model at tap time, so a model swap needs no new listeners.
            this.callButton.setOnClickListener(mCallbackCall);
            this.videoButton.setOnClickListener(mCallbackVideo);
            this.chatButton.setOnClickListener(mCallbackChat);
        }
    }
}
