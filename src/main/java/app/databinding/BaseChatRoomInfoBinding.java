/*
 * Exposes the chat room header's six views, fixed at construction, and declares five variables a
 * concrete binding fills: the room model, a contact row model and three click listeners. The
 * protected fields start null, and the abstract setters, one per field, are where a subclass takes
 * the values in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.ChatRoomViewModel;
import viewmodels.ContactItemViewModel;

/**
 * Base of the chat room header binding: the messages list, the footer, the subject field, the
 * subtitle, the edit button and the top bar; the chat room model, the room row and the avatar, call
 * and info listeners are its variables.
 */
public abstract class BaseChatRoomInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView chatMessagesList;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final EditText subjectEdit;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView editContainer;

    @NonNull
    public final LinearLayout topBar;

    @Nullable
    protected ChatRoomViewModel chatRoomViewModel;

    @Nullable
    protected ContactItemViewModel contactItemViewModel;

    /**
     * The three listeners are separate variables, so the avatar, call and info actions can each be
     * wired or left null independently.
     */
    @Nullable
    protected View.OnClickListener avatarClickListener;

    @Nullable
    protected View.OnClickListener callClickListener;

    @Nullable
    protected View.OnClickListener infoClickListener;

    /**
     * The views come in field order, after the three values that go unchanged to ViewDataBinding.
     */
    protected BaseChatRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView chatMessagesList, LinearLayout footer, EditText subjectEdit, TextView subtitleText,
            ImageView editContainer, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessagesList = chatMessagesList;
        this.footer = footer;
        this.subjectEdit = subjectEdit;
        this.subtitleText = subtitleText;
        this.editContainer = editContainer;
        this.topBar = topBar;
    }

    /**
     * The setters follow the order of the fields; each is abstract, so this base never stores a
     * variable or updates a view itself.
     */
    public abstract void setChatRoomViewModel(@Nullable ChatRoomViewModel chatRoomViewModel);

    public abstract void setContactItemViewModel(@Nullable ContactItemViewModel contactItemViewModel);

    public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);

    public abstract void setCallClickListener(@Nullable View.OnClickListener callClickListener);

    public abstract void setInfoClickListener(@Nullable View.OnClickListener infoClickListener);
}
