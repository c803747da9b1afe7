package app.dialogs;

import eb.b_2;
import eb.d_2;

public abstract class ViewModelNameResolver implements b_2 {

    public static String resolveViewModelClassName() {
        // The result is cast to String, so any other type throws a ClassCastException.
        return (String) d_2.e(ViewModelNames.getViewModelClassName());
    }
}
