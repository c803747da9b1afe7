/*
 * Holds one nullable Boolean state for subclasses. MainActivityBinding passes it a raw LiveData
 * value, so setState can receive null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    // variables
    protected Boolean mState;

    protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(Boolean state);

}
