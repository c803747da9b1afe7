/*
 * Abstract binding for a header built on a MotionLayout. It exposes eleven final views resolved at
 * construction and keeps a HeaderViewModel plus four click listeners in protected fields.
 * Subclasses receive the view model and listeners through the abstract setters and apply them to
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import viewmodels.HeaderViewModel;

public abstract class MotionHeaderBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final RelativeLayout startLayout;

  public final RelativeLayout endLayout;

  public final Guideline startGuideline;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final ImageView actionIcon;

  public final TextView actionLabel;

  public final MotionLayout motionLayout;

  public final View contentView;

  protected HeaderViewModel mViewModel;

  protected View.OnClickListener mHeaderListener;

  protected View.OnClickListener mTitleListener;

  protected View.OnClickListener mMenuListener;

  protected View.OnClickListener mCloseListener;

  /**
   * The views are matched by position only. icon and actionIcon, titleText and actionLabel, the
   * two RelativeLayouts and the three Guidelines share types, so swapped arguments still compile.
   */
  protected MotionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, RelativeLayout startLayout, RelativeLayout endLayout,
      Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline,
      ImageView actionIcon, TextView actionLabel, MotionLayout motionLayout,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.motionLayout = motionLayout;
    this.contentView = contentView;
  }

  /**
   * Each abstract setter has a protected field of matching type above: mViewModel for the view
   * model and one OnClickListener field for each of the four listener setters.
   */
  public abstract void setViewModel(HeaderViewModel viewModel);

  public abstract void setHeaderClickListener(View.OnClickListener headerListener);

  public abstract void setTitleClickListener(View.OnClickListener titleListener);

  public abstract void setMenuClickListener(View.OnClickListener menuListener);

  public abstract void setCloseClickListener(View.OnClickListener closeListener);
}
