/*
 * Abstract binding base for a payment summary layout. It exposes twelve views as public final
 * fields: a title, a subtitle, amount texts for the base, net, VAT, fee and total lines, three
 * line titles, a loading bar and a details container. It also holds three bound variables that a
 * subclass reads. The subclass supplies the views through the constructor and implements the three
 * setters, which decide how the variables reach those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;
import voip.CallHeaderModel;
import app.voip.CallModel;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

    /**
     * These variable fields are protected so the subclass can read them while rebinding; each
     * stays null until its setter runs.
     */
    protected CallControlsViewModel mPaymentModel;
    protected CallModel mPaymentSettings;
    protected CallHeaderModel mPaymentDetails;
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final TextView feeAmount;
    public final ProgressBar loading;
    public final TextView totalAmount;
    public final TextView totalTitle;
    public final ConstraintLayout details;
    public final TextView vatAmount;
    public final TextView vatTitle;
    public final TextView netAmount;
    public final TextView feeTitle;

    /**
     * The view arguments are assigned purely by position. Swapping two TextView arguments still
     * compiles but binds the wrong views.
     */
    protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView subtitle
        , TextView amount
        , TextView feeAmount
        , ProgressBar loading
        , TextView totalAmount
        , TextView totalTitle
        , ConstraintLayout details
        , TextView vatAmount
        , TextView vatTitle
        , TextView netAmount
        , TextView feeTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.feeAmount = feeAmount;
        this.loading = loading;
        this.totalAmount = totalAmount;
        this.totalTitle = totalTitle;
        this.details = details;
        this.vatAmount = vatAmount;
        this.vatTitle = vatTitle;
        this.netAmount = netAmount;
        this.feeTitle = feeTitle;
    }
    public abstract void setPaymentModel(CallControlsViewModel paymentModel);
    public abstract void setPaymentSettings(CallModel paymentSettings);
    public abstract void setPaymentDetails(CallHeaderModel paymentDetails);
}
