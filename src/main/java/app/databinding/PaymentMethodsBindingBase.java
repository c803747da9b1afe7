/*
 * Holds the views of the payment methods layout as public final fields, so screen code can reach
 * them without lookups. A subclass finds the views and hands them to the single constructor. That
 * constructor passes the binding component, root and observed-field count on to ViewDataBinding
 * and stores each view once. The class declares no variables, setters or rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base of the payment methods page: one row per method (card, Google Pay, PayPal, in-app), the page's texts and progress. */
public abstract class PaymentMethodsBindingBase extends ViewDataBinding {
    /**
     * Like every other view here, the four arrow images are plain references: nothing in this
     * class sets their state, so showing, hiding or click wiring happens in the code that holds
     * the binding.
     */
    public final ImageView arrow;
    public final ImageView arrow2;
    public final ImageView arrow3;
    public final ImageView arrow4;
    public final ImageView back;
    public final ConstraintLayout btnPayPal;
    public final TextView cardTitle;
    public final ConstraintLayout creditCard;
    public final TextView googlePay;
    public final ConstraintLayout googlePayBtn;
    public final ImageView imageCards;
    public final ImageView imageGoogle;
    public final ImageView imageInApp;
    public final ImageView imagePayPal;
    public final TextView inApp;
    public final ConstraintLayout inAppBtn;
    public final ConstraintLayout inappProgressLayout;
    public final TextView policiesText;
    public final TextView websiteText;
    public final TextView paypal;
    public final ProgressBar progressBar;
    public final ConstraintLayout topBar;

    /**
     * The parameters follow the field order exactly. Most of them share a type (ImageView,
     * ConstraintLayout, TextView), so swapping two in a subclass call still compiles and binds the
     * wrong view.
     */
    protected PaymentMethodsBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView arrow,
            ImageView arrow2, ImageView arrow3, ImageView arrow4, ImageView back, ConstraintLayout btnPayPal,
            TextView cardTitle, ConstraintLayout creditCard, TextView googlePay, ConstraintLayout googlePayBtn,
            ImageView imageCards, ImageView imageGoogle, ImageView imageInApp, ImageView imagePayPal, TextView inApp,
            ConstraintLayout inAppBtn, ConstraintLayout inappProgressLayout, TextView policiesText,
            TextView websiteText, TextView paypal, ProgressBar progressBar, ConstraintLayout topBar) {
        // The base is set up first and the final fields are assigned only after super returns, so
        // they are still null during the ViewDataBinding constructor.
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.arrow4 = arrow4;
        this.back = back;
        this.btnPayPal = btnPayPal;
        this.cardTitle = cardTitle;
        this.creditCard = creditCard;
        this.googlePay = googlePay;
        this.googlePayBtn = googlePayBtn;
        this.imageCards = imageCards;
        this.imageGoogle = imageGoogle;
        this.imageInApp = imageInApp;
        this.imagePayPal = imagePayPal;
        this.inApp = inApp;
        this.inAppBtn = inAppBtn;
        this.inappProgressLayout = inappProgressLayout;
        this.policiesText = policiesText;
        this.websiteText = websiteText;
        this.paypal = paypal;
        this.progressBar = progressBar;
        this.topBar = topBar;
    }
}
