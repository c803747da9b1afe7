package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding.DataBinderMapper (no registry serves the data-binding runtime): maps a
 * layout id to a new binding of an inflated view of that layout. The app's table is
 * androidx.databinding.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
