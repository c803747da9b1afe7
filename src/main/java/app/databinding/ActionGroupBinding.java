/*
 * Holds the views of a layout made of an action button, a material group, an icon, a progress bar
 * and a root constraint layout. The references are fixed at construction and nothing is bound to
 * them, so callers change these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.linphone.views.CustomMaterialGroup;

/**
 * Declares no bindable variables. It only exposes the button, material group, icon, loading view (a progress bar)
 * and root layout for direct use by callers.
 */
public abstract class ActionGroupBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CustomMaterialGroup materialGroup;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The first three arguments go straight to ViewDataBinding. The progressBar argument is what
     * callers later reach as loadingView. Every view field is final and marked non-null, so a
     * subclass is expected to pass existing views here.
     */
    protected ActionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
                                 CustomMaterialGroup materialGroup, ImageView icon, ProgressBar progressBar,
                                 ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.materialGroup = materialGroup;
        this.icon = icon;
        this.loadingView = progressBar;
        this.rootLayout = rootLayout;
    }

}
