/*
 * Fixes the set of call-screen views a concrete binding must supply and stores each as a public
 * final field, so callers reach them without lookups. The two model variables live in protected
 * fields that only a subclass fills, through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voip.CallModel;
import call.CallControlsViewModel;

/**
 * Abstract base for the call controls. It holds the views, a nested IconGridBinding (the status bar), and the
 * stats and call models, which are set through abstract setters.
 */
public abstract class CallControlsBinding extends ViewDataBinding {
    // views
    public final ImageView avatarImage;
    public final Chronometer callTimer;
    public final ImageView callIcon;
    public final IconGridBinding statusBar;
    public final ProgressBar progressBar;
    public final TextView addressText;
    public final TextView remoteName;
    /**
     * Wraps a ViewStub, so the views and binding behind it exist only once the stub has been
     * inflated; code reaching into it must allow for that.
     */
    public final androidx.databinding.ViewStubProxy overlay;
    public final TextView statusText;
    // variables
    protected CallControlsViewModel statsModel;
    protected CallModel callModel;

    protected CallControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView callIcon
        , IconGridBinding statusBar
        , TextView remoteName
        , TextView addressText
        , ImageView avatarImage
        , Chronometer callTimer
        , TextView statusText
        , ProgressBar progressBar
        , androidx.databinding.ViewStubProxy overlay
    ) {
        // _localFieldCount goes straight to ViewDataBinding and must cover every local field id
        // that a subclass later registers an observer under.
        super(_bindingComponent, _root, _localFieldCount);
        this.callIcon = callIcon;
        this.statusBar = statusBar;
        this.remoteName = remoteName;
        this.addressText = addressText;
        this.avatarImage = avatarImage;
        this.callTimer = callTimer;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.overlay = overlay;
    }

    public abstract void setStatsModel(CallControlsViewModel statsModel);

    public abstract void setCallModel(CallModel callModel);

}
