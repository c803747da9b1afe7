package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the toolbar a call content layout includes (ContentBindingBase); no views or variables of its own. */
public abstract class ToolbarBinding extends ViewDataBinding {
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
