/*
 * Abstract binding for a layout that wraps one FragmentContainerView, with a list view model and a
 * click listener that subclasses receive through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import lists.ListViewModel;

public abstract class FragmentHostBinding
        extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    protected ListViewModel viewModel;

    protected View.OnClickListener clickListener;

    public abstract void setViewModel(ListViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected FragmentHostBinding(Object bindingComponent, View root, int localFieldCount

            , FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount
        );
        // Only the container is stored; the model and the listener start null.
        this.fragmentContainer = fragmentContainer;
    }

}
