/*
 * Minimal base binding with no view fields, only a protected slot for a MediaFile model that
 * subclasses can fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.models.MediaFile;

public abstract class SingleModelBinding extends ViewDataBinding {
  protected MediaFile viewModel;

  protected SingleModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
