package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.models.ChatMessageData;

/**
 * Base of the reply preview of a chat message: the root, the action button and the reply layout; the
 * replied message, the click listener and the selected index are its variables.
 */
public abstract class BaseChatMessageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final LinearLayout replyLayout;

    @Nullable
    protected ChatMessageData mViewModel;

    @Nullable
    protected View.OnClickListener mCallbackListener;

    @Nullable
    protected Integer mSelectedIndex;

    protected BaseChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, ImageView actionButton, LinearLayout replyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.replyLayout = replyLayout;
    }

    public abstract void setViewModel(@Nullable ChatMessageData viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener callbackListener);
}
