/*
 * Abstract data-binding base that holds a MenuModel for subclasses and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import menu.MenuModel;

public abstract class BaseViewModelBinding extends ViewDataBinding
{
    protected MenuModel viewModel;

    protected BaseViewModelBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
