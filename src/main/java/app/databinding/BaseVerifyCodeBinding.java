package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the call-code screen's binding (layout call_code_fragment): the back button, the picture,
 * the texts, the code field and the countdown (timerText, the view with id textTimer).
 */
public abstract class BaseVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView simpleText;
    @NonNull
    public final EditText smsCode;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final ConstraintLayout topBar;

    protected BaseVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack,
            ImageView image, TextView simpleText, EditText smsCode, TextView text, TextView textTimer,
            ConstraintLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.image = image;
        this.simpleText = simpleText;
        this.smsCode = smsCode;
        this.text = text;
        this.timerText = textTimer;
        this.topBar = topBar;
    }
}
