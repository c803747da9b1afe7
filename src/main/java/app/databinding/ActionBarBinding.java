/*
 * Abstract data binding for an action bar. It exposes an icon and a container view, and keeps a
 * ChatViewModel and an ActionsModel as protected fields. Concrete subclasses supply these through
 * setState and setActions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import actions.ActionsModel;
import app.chat.ChatViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  protected ChatViewModel mState;

  protected ActionsModel mActions;

  /**
   * The views arrive already resolved from the inflated layout and are fixed for the binding's
   * lifetime.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setState(ChatViewModel state);

  public abstract void setActions(ActionsModel actions);
}
