/*
 * Base binding for an item with an image and a title. It keeps protected slots for a file message
 * model, a badge count and a long-click listener, but declares no setters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.models.FileMessageViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleText;

  protected FileMessageViewModel itemModel;

  /**
   * Boxed Integer, so it can be null as well as any int.
   */
  protected Integer badgeCount;

  protected View.OnLongClickListener longClickListener;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
