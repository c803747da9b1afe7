/*
 * View binding for a rating dialog. It inflates the dialog layout, finds two buttons, a rating bar
 * and a title by id, and keeps them in final fields. inflate never lets the inflater attach the
 * view; it adds the root to the parent itself when asked. bind throws as soon as a required child
 * is absent, naming that child's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.taltario.R;

public final class QualityDialogBinding {
  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  /**
   * Same object as rootView: bind casts the root view and passes it for both.
   */
  public final ConstraintLayout dialogRoot;

  public final RatingBar ratingBar;

  public final TextView titleQuality;

  private QualityDialogBinding(ConstraintLayout rootView,
      MaterialButton btnCancel, MaterialButton btnOk,
      ConstraintLayout dialogRoot, RatingBar stars,
      TextView titleQuality) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.dialogRoot = dialogRoot;
    this.ratingBar = stars;
    this.titleQuality = titleQuality;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  public static QualityDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QualityDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters are built for it, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_quality_of_the_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QualityDialogBinding bind(View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.titleQuality;
      TextView titleQuality = ViewBindings.findChildViewById(rootView, id);
      if (titleQuality == null) {
        break missingId;
      }

      return new QualityDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk, dialogRoot,
          stars, titleQuality);
    }
    // id holds the lookup that failed. For example, if btnOk is absent, the block exits with id
    // equal to R.id.btnOk and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
