/*
 * Declares a binding that exposes three text views and a fragment container and takes a
 * ContainerViewModel through an abstract setter. The constructor stores the views once and
 * forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import main.ContainerViewModel;

public abstract class MainContainerBinding extends ViewDataBinding {
  protected ContainerViewModel mViewModel;

  public final FragmentContainerView fragmentContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Views arrive in the parameter order subtitle, title, value, container, which differs from the
   * field order, so positional callers must follow this order.
   */
  protected MainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, TextView valueText,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(ContainerViewModel viewModel);
}
