/*
 * Base binding for a video tile combining a progress bar, a thumbnail, a name label, an icon and a
 * RoundCornersTextureView. It has a protected slot for a video model and no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.linphone.activities.voip.views.RoundCornersTextureView;

import app.video.VideoViewModel;

public abstract class ProgressVideoBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final ImageView thumbnailImage;

  public final TextView nameText;

  public final RoundCornersTextureView videoView;

  public final ImageView iconImage;

  protected VideoViewModel progressModel;

  /**
   * Stores the five views given by the subclass. ViewDataBinding keeps the root and the count of
   * observed fields, so changing that count belongs to the subclass call, not here.
   */
  protected ProgressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ImageView thumbnailImage, TextView nameText,
      RoundCornersTextureView videoView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.thumbnailImage = thumbnailImage;
    this.nameText = nameText;
    this.videoView = videoView;
    this.iconImage = iconImage;
  }
}
