/*
 * Keeps direct references to the five views of a row: an action button, an icon and three text
 * lines. They are captured once, when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * Stores each view passed in by the subclass; the fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView iconImage, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
