/*
 * Holds the views of the quality-thanks dialog layout. inflate creates the layout and hands the
 * root to bind, which looks up the title TextView and fails fast if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltario.R;

import androidx.viewbinding.ViewBindings;

public final class QualityThanksDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleQuality;

    private QualityThanksDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleQuality) {
        this.rootView = rootView;
        this.titleQuality = titleQuality;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QualityThanksDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QualityThanksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only for layout parameters, with attach set to
        // false, and the root is added by hand afterwards. Calling with attachToParent true and a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_quality_of_the_call_thanks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QualityThanksDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the shared error path, whose
        // message carries the missing view's resource name. The root must be a ConstraintLayout,
        // or the cast fails.
        missingId: {
            id = R.id.titleQuality;
            TextView titleQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleQuality == null) {
                break missingId;
            }

            return new QualityThanksDialogBinding((ConstraintLayout) rootView, titleQuality);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
