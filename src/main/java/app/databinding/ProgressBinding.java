/*
 * Abstract binding base that exposes a constraint barrier, a progress bar, three image views, a
 * title and a divider, with a VideoViewModel as bindable state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.video.VideoViewModel;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final View divider;

    @Bindable
    protected VideoViewModel mViewModel;

    /**
     * Stores the views in the order given. Several parameters share the ImageView type, so
     * swapping the avatarImage, statusIcon and badgeIcon arguments still compiles but wires the
     * wrong views.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier,
                              ProgressBar progressBar, ImageView avatarImage, ImageView statusIcon,
                              TextView titleText, ImageView badgeIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
    }

}
