/*
 * Declares a binding that exposes one fragment container view and holds a PhotoHandler variable,
 * which is set through an abstract setter and read back with getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.textviewer.PhotoHandler;

/**
 * The variable viewModel holds a PhotoHandler, and setViewModel takes that same type.
 */
public abstract class FragmentHolderBinding extends ViewDataBinding {
  protected PhotoHandler viewModel;

  public final FragmentContainerView fragmentContainer;

  protected FragmentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(PhotoHandler viewModel);

  /**
   * Returns the protected field as stored; it is null until something assigns it.
   */
  public PhotoHandler getViewModel() {
    return viewModel;
  }
}
