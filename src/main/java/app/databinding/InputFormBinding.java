/*
 * Declares the views of an entry form as public final fields, supplied once by a subclass: a back
 * ImageView, a continue Button, a retry MaterialButton, an EditText, three TextViews and a
 * ConstraintLayout. It carries no variables and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputFormBinding extends ViewDataBinding  {

    // views
    public final android.widget.Button btnContinue;
    public final TextView errorText;
    public final TextView hintText;
    public final MaterialButton btnRetry;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final ImageView backBtn;
    public final TextView titleText;
    public final android.widget.EditText smsCode;

    /**
     * Arguments are taken by position in an order unlike the field order, so callers must follow
     * this parameter list. For example, the EditText is the fifth view argument though it is the
     * last field.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn
        , android.widget.Button btnContinue
        , MaterialButton btnRetry
        , TextView titleText
        , android.widget.EditText smsCode
        , TextView errorText
        , TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.btnContinue = btnContinue;
        this.btnRetry = btnRetry;
        this.titleText = titleText;
        this.smsCode = smsCode;
        this.errorText = errorText;
        this.hintText = hintText;
        this.formLayout = formLayout;
    }

}
