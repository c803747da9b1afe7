/*
 * Abstract binding for a video tile made of a progress bar, a thumbnail, status text, a
 * rounded-corner texture view and a close button, with a video view model slot left to subclasses.
 * The constructor only stores the five resolved views in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.video.VideoViewModel;

import org.linphone.activities.voip.views.RoundCornersTextureView;

public abstract class VideoCallBinding2 extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RoundCornersTextureView videoView;
    @NonNull
    public final ImageView closeButton;
    protected VideoViewModel mViewModel;

    protected VideoCallBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingBar, ImageView thumbnail, TextView statusText, RoundCornersTextureView videoView, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.thumbnail = thumbnail;
        this.statusText = statusText;
        this.videoView = videoView;
        this.closeButton = closeButton;
    }

}
