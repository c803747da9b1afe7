/*
 * Base binding for a scrolling detail screen. It holds an overlay view, a photo, a content layout
 * and an actions row inside a NestedScrollView. Protected slots hold a call-controls model, a
 * detail model and a status value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;
import app.details.DetailViewModel;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  public final View overlayView;

  public final ImageView photoImage;

  public final ConstraintLayout contentLayout;

  public final LinearLayout actionsLayout;

  public final NestedScrollView scrollContainer;

  protected CallControlsViewModel summaryModel;

  /**
   * Boxed Integer, so it may be null as well as any int value.
   */
  protected Integer statusColor;

  protected DetailViewModel detailModel;

  /**
   * Stores the five views from the subclass; overlayView is typed as plain View, so any view class
   * in the layout fits it.
   */
  protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView photoImage, ConstraintLayout contentLayout,
      LinearLayout actionsLayout, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.photoImage = photoImage;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.scrollContainer = scrollContainer;
  }
}
