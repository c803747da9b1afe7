/*
 * Declares a binding with no variables that only exposes the views of a summary card: an action
 * button, an icon, a set of text views and two linear layouts inside a constraint layout root.
 * There are no setters or observed fields, so callers fill these views directly through the public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView noteText;

  public final TextView footerText;

  public final LinearLayout detailsLayout;

  public final LinearLayout actionsLayout;

  public final ConstraintLayout rootLayout;

  /**
   * Assignment is by name, so positional callers must follow this parameter order, which mixes
   * layouts and text views rather than matching the field order.
   */
  protected ProfileSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, TextView titleText, TextView subtitleText,
      LinearLayout detailsLayout, ConstraintLayout rootLayout, TextView timeText,
      TextView dateText, TextView statusText, TextView phoneText, TextView emailText,
      LinearLayout actionsLayout, TextView noteText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.actionsLayout = actionsLayout;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
