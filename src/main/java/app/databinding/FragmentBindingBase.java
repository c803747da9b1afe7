package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.topbar.TopBarModel;

/**
 * Base of the top bar binding: the container of the top bar fragment; the top bar model is its
 * variable.
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView topBarFragment;

    @Nullable
    protected TopBarModel topBarModel;

    protected FragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarFragment = topBarFragment;
    }

    public abstract void setTopBarModel(@Nullable TopBarModel topBarModel);
}
