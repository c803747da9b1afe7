/*
 * Base binding for one call log row. It keeps final references to the row's avatar, texts, icons,
 * layout barriers and selection check box. It also declares setters for the contact and call
 * models, the selection state, the badge count and the click handlers, which a concrete subclass
 * implements. The protected fields match those setters one to one in name and type.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.models.ContactViewModel;
import selection.CallViewModel;

public abstract class CallLogItemBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  /**
   * Barriers are ConstraintLayout helpers that line views up against the farthest edge of a group
   * of views; they draw nothing themselves.
   */
  public final Barrier nameBarrier;

  public final Barrier statusBarrier;

  public final Barrier actionBarrier;

  public final ImageView iconImage;

  public final ImageView photoImage;

  public final TextView durationText;

  public final ImageView directionIcon;

  public final ImageView typeIcon;

  public final CheckBox selectionCheckBox;

  public final TextView timeText;

  public final TextView dateText;

  protected ContactViewModel contactModel;

  /**
   * Boxed Boolean rather than boolean, so null is a possible value as well as true and false; the
   * Integer below is boxed the same way.
   */
  protected Boolean selected;

  protected Integer badgeCount;

  protected CallViewModel callModel;

  protected View.OnClickListener clickListener;

  protected View.OnLongClickListener longClickListener;

  /**
   * Views arrive in a fixed order. Several arguments share the ImageView or Barrier type, so
   * swapping two of them compiles but wires the wrong view to a field.
   */
  protected CallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, Barrier nameBarrier, Barrier statusBarrier,
      Barrier actionBarrier, ImageView iconImage, ImageView photoImage, TextView durationText,
      ImageView directionIcon, ImageView typeIcon, CheckBox selectionCheckBox, TextView timeText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.nameBarrier = nameBarrier;
    this.statusBarrier = statusBarrier;
    this.actionBarrier = actionBarrier;
    this.iconImage = iconImage;
    this.photoImage = photoImage;
    this.durationText = durationText;
    this.directionIcon = directionIcon;
    this.typeIcon = typeIcon;
    this.selectionCheckBox = selectionCheckBox;
    this.timeText = timeText;
    this.dateText = dateText;
  }

  /**
   * Abstract: the base class holds no binding logic, and each setter's effect on the views is
   * defined by the subclass.
   */
  public abstract void setContactModel(ContactViewModel contactModel);

  public abstract void setSelected(Boolean selected);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setCallModel(CallViewModel callModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLongClickListener(View.OnLongClickListener longClickListener);
}
