package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.ChatViewModel;
import org.linphone.views.MarqueeTextView;
import vd.MenuModel;

/**
 * Base of the contact detail binding: the contact picture, the top bar icon, the subtitle and the top
 * bar; the detail model, the shared model and the avatar and favourite listeners are its variables.
 */
public abstract class ContactDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView contactPicture;

    @NonNull
    public final ImageView topBarIcon;

    @NonNull
    public final MarqueeTextView subtitleView;

    @NonNull
    public final LinearLayout topBar;

    @Nullable
    protected MenuModel detailModel;

    @Nullable
    protected ChatViewModel callModel;

    @Nullable
    protected View.OnClickListener avatarListener;

    @Nullable
    protected View.OnClickListener favoriteListener;

    protected ContactDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView contactPicture, ImageView topBarIcon, MarqueeTextView subtitleView, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactPicture = contactPicture;
        this.topBarIcon = topBarIcon;
        this.subtitleView = subtitleView;
        this.topBar = topBar;
    }

    public abstract void setDetailModel(@Nullable MenuModel detailModel);

    public abstract void setCallModel(@Nullable ChatViewModel callModel);

    public abstract void setAvatarListener(@Nullable View.OnClickListener avatarListener);

    public abstract void setFavoriteListener(@Nullable View.OnClickListener favoriteListener);
}
