/*
 * Holds the views of the about page and exposes them as public final fields, each set once by the
 * constructor; a concrete subclass inflates the layout and passes the views in. The class declares
 * no variables or setters, so all it offers callers is direct access to these eight views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the about page binding: back button, picture, the terms row and its texts, the version text
 * and the top bar; it has no variables.
 */
public abstract class AboutBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView imageEarth;

    @NonNull
    public final LinearLayout terms;

    @NonNull
    public final TextView textAmp;

    @NonNull
    public final TextView textPrivacy;

    @NonNull
    public final TextView textTerms;

    @NonNull
    public final TextView textViersion;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * The first three arguments go unchanged to ViewDataBinding before any view is stored; the
     * views that follow arrive in the same order as the fields they fill.
     */
    protected AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, ImageView imageEarth, LinearLayout terms, TextView textAmp, TextView textPrivacy,
            TextView textTerms, TextView textViersion, ConstraintLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.imageEarth = imageEarth;
        this.terms = terms;
        this.textAmp = textAmp;
        this.textPrivacy = textPrivacy;
        this.textTerms = textTerms;
        this.textViersion = textViersion;
        this.topBar = topBar;
    }
}
