/*
 * Holds only the four views of the generated currency screen binding, taken from the inflated
 * layout and kept in final fields. With no variables and no setters, nothing is bound through this
 * class, and code reaches the spinner and its label directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the currency screen binding: back button, currency spinner, its label and the top bar; no
 * variables.
 */
public abstract class CurrencyBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView textCurrency;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Fields are final and set once here, so a binding refers to the same view objects for its
     * whole lifetime.
     */
    protected CurrencyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, Spinner spinner, TextView textCurrency, ConstraintLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.spinner = spinner;
        this.textCurrency = textCurrency;
        this.topBar = topBar;
    }
}
