/*
 * Base for a status layout binding that stores seven views at construction. It has three nullable
 * variables: two click listeners and a StatusViewModel. Each variable is paired with an abstract
 * setter, so a subclass decides how a new value is stored and bound. No getters are declared, so
 * code outside subclasses can only set these.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StatusBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView statusLabel;
    @NonNull
    public final android.widget.TextView statusValue;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    public final android.widget.ImageView statusBadge;
    @NonNull
    public final android.widget.TextView statusTitle;
    @NonNull
    public final android.widget.TextView statusSubtitle;

    /**
     * Forwards the component, root and LiveData slot count to ViewDataBinding, then stores each
     * view exactly as given.
     */
    protected StatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView statusLabel, android.widget.TextView statusValue, android.widget.ImageView statusIcon, android.widget.RelativeLayout statusLayout, android.widget.ImageView statusBadge, android.widget.TextView statusTitle, android.widget.TextView statusSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.statusBadge = statusBadge;
        this.statusTitle = statusTitle;
        this.statusSubtitle = statusSubtitle;
    }

    /**
     * Implementations receive the listener for the first click action; null is allowed.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * A second, separate listener with its own field; null is allowed.
     */
    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener);

    @Nullable
    protected android.view.View.OnClickListener secondClickListener;

    /**
     * The view model the status views read from; it stays null until a subclass stores it.
     */
    public abstract void setStatusViewModel(@Nullable org.linphone.activities.main.viewmodels.StatusViewModel statusViewModel);

    @Nullable
    protected org.linphone.activities.main.viewmodels.StatusViewModel statusViewModel;
}
