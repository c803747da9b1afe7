package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data-binding library's TextViewBindingAdapter under the name the bindings use, with getText as
 * they call getTextString and its listener interfaces under their names.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {
    public static String getText(TextView view) {
        return getTextString(view);
    }

    public static void setTextWatchers(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /** The before-text-changed listener under the name the bindings use. */
    public interface TextBeforeListener extends BeforeTextChanged {
    }

    /** The after-text-changed listener under the name the bindings use. */
    public interface TextAfterListener extends AfterTextChanged {
    }
}
