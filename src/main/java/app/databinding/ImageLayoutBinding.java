/*
 * Abstract binding base for a layout holding an image inside a constraint container. It keeps a
 * form controller and a chat view model for subclasses, which implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.FormController;
import app.chat.ChatViewModel;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    protected FormController mFormController;
    protected ChatViewModel mFormViewModel;
    public final ImageView imageView;
    public final ConstraintLayout layout;

    /**
     * The views are handed in by the subclass constructor and stay fixed for the binding's life.
     */
    protected ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
    }
    public abstract void setFormController(FormController formController);
    public abstract void setFormViewModel(ChatViewModel formViewModel);
}
