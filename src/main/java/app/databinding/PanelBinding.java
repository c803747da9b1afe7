/*
 * Abstract binding base that holds a root relative layout and a fragment container, with an
 * AnchorViewModel as its only bindable value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.textviewer.AnchorViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @Bindable
    protected AnchorViewModel viewModel;

    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
                           FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Accepts null. The view references stay fixed whatever view model is set.
     */
    public abstract void setViewModel(@Nullable AnchorViewModel viewModel);
}
