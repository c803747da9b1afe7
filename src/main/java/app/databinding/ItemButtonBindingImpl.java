/*
 * Binds a message's text LiveData and a click listener onto the root TextView. Each setter stores
 * its value, sets its dirty bit, notifies observers and requests a rebind. A change in the
 * observed text arrives through onFieldChange and sets its own bit. executeBindings snapshots and
 * clears the bits under the lock, then reapplies only the parts whose bits were set.
 */
package app.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.models.ChatMessageData;

/**
 * Binding of the bubble of the message a chat message replies to (layout chat_message_reply_bubble,
 * included by the chat bubble): the replied message's text, followed while it changes, and a click
 * listener.
 */
public class ItemButtonBindingImpl extends ItemButtonBinding {
    /** Dirty bits: 0x1 the text, 0x2 the message, 0x4 the click listener, 0x8 full rebind. */
    private long mDirtyFlags = -1L;

    public ItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing the text LiveData; the root is the only bound
        // view.
        super(bindingComponent, root, 1, (View) bindings[0]);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices for a full rebind because both masks in executeBindings include
            // it, so text and listener are both applied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 == variableId) {
            setItemModel((ChatMessageData) variable);
        } else if (112 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemModel(@Nullable ChatMessageData userModel) {
        this.mItemModel = userModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the text LiveData registered in executeBindings; only the text bit is
        // set, and true asks the library to schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageData itemModel = mItemModel;
        // 0xb covers a text change, a new message or a full rebind. For example, after
        // setItemModel the flags are 0x2, 0x2 & 0xb is nonzero, so the text is read again from the
        // new message.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<Spannable> text = itemModel == null ? null : itemModel.getText();
            // Registering the new LiveData, or null, replaces the observer on the previous
            // message's text, so edits to an old message stop reaching this view.
            updateLiveDataRegistration(0, text);
            TextViewBindingAdapter.setText((TextView) this.rootView, text == null ? null : text.getValue());
        }
        // 0xc covers a new listener or a full rebind; a text change alone (0x1) leaves the
        // listener as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootView.setOnClickListener(mClickListener);
        }
    }
}
