/*
 * Declares a binding with no view fields that only holds an item model, a long-click listener and
 * a selected index for subclasses, with no setters or getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.models.FileMessageViewModel;

public abstract class ItemSelectionBinding extends ViewDataBinding {
  protected FileMessageViewModel mItemModel;

  protected View.OnLongClickListener mLongClickListener;

  /**
   * The selected index is boxed, so it can be null.
   */
  protected Integer mSelectedIndex;

  protected ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
