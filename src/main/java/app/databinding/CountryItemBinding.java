/*
 * Binds a country selector row by looking up its child views with ViewBindings.findChildViewById
 * and holding them as final fields. bind treats the given root as the RelativeLayout itself and
 * checks each required child in a fixed order. It fails fast on the first child that is absent
 * instead of returning a partly filled object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltario.R;

public final class CountryItemBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout clickConsumerLayout;

    public final RelativeLayout rootLayout;

    public final ImageView imageArrow;

    public final ImageView imageFlag;

    public final LinearLayout linearFlagBorder;

    public final LinearLayout linearFlagHolder;

    public final TextView selectedCountryText;

    private CountryItemBinding(RelativeLayout rootView,
            RelativeLayout clickConsumerLayout, RelativeLayout rootLayout,
            ImageView imageArrow, ImageView imageFlag,
            LinearLayout linearFlagBorder, LinearLayout linearFlagHolder,
            TextView selectedCountryText) {
        this.rootView = rootView;
        this.clickConsumerLayout = clickConsumerLayout;
        this.rootLayout = rootLayout;
        this.imageArrow = imageArrow;
        this.imageFlag = imageFlag;
        this.linearFlagBorder = linearFlagBorder;
        this.linearFlagHolder = linearFlagHolder;
        this.selectedCountryText = selectedCountryText;
    }

    /**
     * The root must be a RelativeLayout, or the cast throws ClassCastException before any lookup.
     */
    public static CountryItemBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id still
        // naming the missing view. For example, if image_flag is found but imageView_arrow is not,
        // the message ends with imageView_arrow's resource name.
        missingId: {
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.image_flag;
            ImageView imageFlag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageFlag == null) {
                break missingId;
            }

            id = R.id.imageView_arrow;
            ImageView imageViewArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.linear_flag_border;
            LinearLayout linearFlagBorder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearFlagBorder == null) {
                break missingId;
            }

            id = R.id.linear_flag_holder;
            LinearLayout linearFlagHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearFlagHolder == null) {
                break missingId;
            }

            id = R.id.rlClickConsumer;
            RelativeLayout clickConsumerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clickConsumerLayout == null) {
                break missingId;
            }

            id = R.id.textView_selectedCountry;
            TextView textViewSelectedCountry = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectedCountry == null) {
                break missingId;
            }

            // The root is passed twice, as both the stored root and the rootLayout field, so both
            // refer to the same view.
            return new CountryItemBinding(rootLayout, clickConsumerLayout, rootLayout,
                    imageViewArrow, imageFlag, linearFlagBorder, linearFlagHolder,
                    textViewSelectedCountry);
        }
        // getResourceName gives the package:type/name form for the message, and throws its own
        // exception if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
