/*
 * Declares what a generated chat message bubble binding shares. The constructor stores six views,
 * found in the inflated layout, in final fields, while the six variables start unset and are left
 * to a concrete subclass to store and apply through the abstract setters. Every variable is
 * nullable, so the subclass's bindings must produce a sensible bubble when any of them, including
 * the message itself, is absent. The protected fields let that subclass read the current values
 * during its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.models.ChatMessageData;
import selection.CallViewModel;

/**
 * Base of a chat message bubble binding: the avatar, the bubble, the delivery status icon, the right
 * mark, the selection check box and the sender name; the message, the list selection, the unread count
 * and the bubble listeners are its variables.
 */
public abstract class ChatMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView mAvatar;

    @NonNull
    public final LinearLayout mBubble;

    @NonNull
    public final ImageView mStatusIcon;

    @NonNull
    public final View rightMark;

    @NonNull
    public final CheckBox mSelectCheckBox;

    @NonNull
    public final TextView mNameText;

    @Nullable
    protected ChatMessageData mChatMessageData;

    @Nullable
    protected CallViewModel mCallViewModel;

    /**
     * Boxed, so null is a separate state from zero; a subclass must check for null before unboxing
     * it.
     */
    @Nullable
    protected Integer mUnreadCount;

    @Nullable
    protected View.OnClickListener mClickListener;

    @Nullable
    protected View.OnClickListener mContentClickListener;

    @Nullable
    protected View.OnLongClickListener mLongClickListener;

    /**
     * The local field count goes unchanged to ViewDataBinding, which sizes its observer slots from
     * it, so it must cover every observable value the subclass registers.
     */
    protected ChatMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mAvatar, LinearLayout mBubble, ImageView mStatusIcon, View rightMark,
            CheckBox mSelectCheckBox, TextView mNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = mAvatar;
        this.mBubble = mBubble;
        this.mStatusIcon = mStatusIcon;
        this.rightMark = rightMark;
        this.mSelectCheckBox = mSelectCheckBox;
        this.mNameText = mNameText;
    }

    /**
     * The setters are abstract, so whether storing a value schedules a rebind, and what a null
     * value does to the views, is decided by the concrete binding.
     */
    public abstract void setChatMessageData(@Nullable ChatMessageData chatMessageData);

    public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

    public abstract void setUnreadCount(@Nullable Integer unreadCount);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setContentClickListener(@Nullable View.OnClickListener contentClickListener);

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);
}
