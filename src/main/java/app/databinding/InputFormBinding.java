package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract base holding the input form's views. It declares no variables and no setters.
 */
public abstract class InputFormBinding extends ViewDataBinding  {

    // views
    public final android.widget.Button confirmButton;
    public final TextView errorText;
    public final TextView hintText;
    public final MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final android.widget.EditText inputField;

    /**
     * Argument order differs from field order. titleText, errorText and hintText are all
     * TextViews, so swapping two of them compiles but wires the wrong view.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , android.widget.Button confirmButton
        , MaterialButton actionButton
        , TextView titleText
        , android.widget.EditText inputField
        , TextView errorText
        , TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.hintText = hintText;
        this.formLayout = formLayout;
    }

}
