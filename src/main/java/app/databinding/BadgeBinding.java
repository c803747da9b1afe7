/*
 * Abstract data binding for a badge. It exposes its icon, label and root layout as final views and
 * keeps a nullable Integer badge count that subclasses can bind into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView labelText;

  public final ConstraintLayout rootLayout;

  protected Integer mBadgeCount;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView labelText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }
}
