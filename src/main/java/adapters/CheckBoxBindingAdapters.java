package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * The data-binding library's CompoundButtonBindingAdapter under the name the bindings use, with the
 * two names they give its setListeners.
 */
public class CheckBoxBindingAdapters extends CompoundButtonBindingAdapter {
    public static void setCheckedListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }

    public static void setCheckedAttrChanged(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }
}
