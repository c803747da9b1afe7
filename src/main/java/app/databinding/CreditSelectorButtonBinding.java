/*
 * Wraps a layout whose root is itself a MaterialButton and exposes it both as the root and as the
 * button field. The two therefore point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.taltario.R;

public final class CreditSelectorButtonBinding {
  private final MaterialButton rootView;

  public final MaterialButton button;

  private CreditSelectorButtonBinding(MaterialButton rootView,
      MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public MaterialButton getRoot() {
    return rootView;
  }

  public static CreditSelectorButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated button itself. Attaching it
    // afterwards with addView still gives bind the button and not the parent, but a null parent
    // then throws.
    View root = inflater.inflate(R.layout.credit_slector_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditSelectorButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new CreditSelectorButtonBinding((MaterialButton) rootView, button);
  }
}
