/*
 * Abstract binding that holds a background image and a container layout, plus two model slots, a
 * chat model and a call model, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import selection.CallViewModel;
import app.chat.ChatViewModel;

public abstract class StatusModelBinding
        extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final ConstraintLayout containerLayout;

    protected ChatViewModel otherViewModel;

    protected CallViewModel viewModel;

    /**
     * Takes the chat model type, matching otherViewModel rather than viewModel.
     */
    public abstract void setStatusModel(ChatViewModel viewModel);

    public abstract void setCallModel(CallViewModel viewModel);

    protected StatusModelBinding(Object bindingComponent, View root, int localFieldCount

            , ImageView backgroundImage
            , ConstraintLayout containerLayout
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.backgroundImage = backgroundImage;
        this.containerLayout = containerLayout;
    }

}
