/*
 * Base binding for a video call screen. It holds a background image, a video container, a fragment
 * container, a TextureView, a RecyclerView and a root layout. A subclass implements the abstract
 * setters for a click listener, a touch listener and a MainViewModel2.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel2;

public abstract class VideoCallBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final ConstraintLayout videoContainer;

  public final FragmentContainerView fragmentContainer;

  /**
   * TextureView draws inside the normal view hierarchy, so it can be moved, scaled and layered
   * like other views.
   */
  public final TextureView textureView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  protected View.OnClickListener clickListener;

  protected View.OnTouchListener touchListener;

  protected MainViewModel2 viewModel;

  /**
   * Two arguments share the ConstraintLayout type; swapping them compiles but exchanges
   * videoContainer and rootLayout.
   */
  protected VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ConstraintLayout videoContainer,
      FragmentContainerView fragmentContainer, TextureView textureView, RecyclerView recyclerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.videoContainer = videoContainer;
    this.fragmentContainer = fragmentContainer;
    this.textureView = textureView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTouchListener(View.OnTouchListener touchListener);

  public abstract void setViewModel(MainViewModel2 viewModel);
}
