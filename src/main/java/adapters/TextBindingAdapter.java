package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data-binding library's TextViewBindingAdapter under the name the bindings use, with getText as
 * they call getTextString.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {
    public static String getText(TextView view) {
        return getTextString(view);
    }
}
