/*
 * Minimal base binding with no view fields, only a protected slot of type CallActions that
 * subclasses can fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.CallActions;

public abstract class ConferenceBinding extends ViewDataBinding {
  protected CallActions conferenceModel;

  protected ConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
