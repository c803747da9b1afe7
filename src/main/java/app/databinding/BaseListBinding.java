/*
 * Abstract base for a list-row binding that holds a file-message view model, the row position and
 * a long-click listener for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.models.FileMessageViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    protected FileMessageViewModel viewModel;

    protected Integer position;

    protected View.OnLongClickListener longClickListener;

    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount

    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

}
