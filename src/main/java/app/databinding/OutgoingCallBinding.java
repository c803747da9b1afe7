/*
 * Abstract data binding for a layout that holds a number input field and a container of buttons.
 * It keeps both views as public final fields. A dialer view model is stored in a protected field,
 * and concrete subclasses must apply it through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;

public abstract class OutgoingCallBinding extends ViewDataBinding {

    public final FragmentContainerView buttonsContainer;

    public final TextInputEditText numberInput;

    protected DialerViewModel mViewModel;

    protected OutgoingCallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText numberInput
            ,FragmentContainerView buttonsContainer) {
        // The local field count tells the binding base how many observable slots the subclass will
        // register. The two views are the ones that the subclass located in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.numberInput = numberInput;
        this.buttonsContainer = buttonsContainer;
    }

    public abstract void setViewModel(DialerViewModel viewModel);
}
