/*
 * Abstract binding that holds two image views and a call-controls view model; subclasses supply
 * setCallStateModel for the model field, which starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;

public abstract class ImagePairBinding
        extends ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    /**
     * Protected and non-final, so a subclass setter can assign it after construction.
     */
    protected CallControlsViewModel viewModel;

    public abstract void setCallStateModel(CallControlsViewModel viewModel);

    protected ImagePairBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView firstImage
            , ImageView secondImage
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
