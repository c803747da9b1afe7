/*
 * Base for a dialer screen binding that holds eight views handed in by a subclass constructor. It
 * also keeps four nullable variable fields, a DialerViewModel and three click listeners. Each
 * field is written through an abstract setter that a subclass implements. The getters and
 * setViewModel give the dialer screen a second set of names for these. setViewModel forwards to
 * setDialerViewModel, so whatever the subclass does on a new model still happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialerBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton keypadButton;
    @NonNull
    public final android.widget.LinearLayout controlsLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.EditText numberEdit;
    @NonNull
    public final android.widget.RelativeLayout overlayLayout;
    @NonNull
    public final org.linphone.mediastream.video.capture.CaptureTextureView videoView;
    @NonNull
    public final View spacerView;

    /**
     * Passes the component, root and LiveData slot count to ViewDataBinding, then stores each view
     * exactly as given.
     */
    protected DialerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        View rootView, com.google.android.material.button.MaterialButton keypadButton, android.widget.LinearLayout controlsLayout, android.widget.ImageView avatarImage, android.widget.EditText numberEdit, android.widget.RelativeLayout overlayLayout, org.linphone.mediastream.video.capture.CaptureTextureView videoView, View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.keypadButton = keypadButton;
        this.controlsLayout = controlsLayout;
        this.avatarImage = avatarImage;
        this.numberEdit = numberEdit;
        this.overlayLayout = overlayLayout;
        this.videoView = videoView;
        this.spacerView = spacerView;
    }

    /**
     * getViewModel returns dialerViewModel, so it reflects a model only once a subclass's setter
     * has stored it there.
     */
    public abstract void setDialerViewModel(@Nullable org.linphone.activities.main.dialer.viewmodels.DialerViewModel dialerViewModel);

    @Nullable
    protected org.linphone.activities.main.dialer.viewmodels.DialerViewModel dialerViewModel;

    public abstract void setAcceptListener(@Nullable android.view.View.OnClickListener acceptListener);

    @Nullable
    protected android.view.View.OnClickListener acceptListener;

    public abstract void setDeclineListener(@Nullable android.view.View.OnClickListener declineListener);

    @Nullable
    protected android.view.View.OnClickListener declineListener;

    public abstract void setTransferListener(@Nullable android.view.View.OnClickListener transferListener);

    @Nullable
    protected android.view.View.OnClickListener transferListener;

    // The names the dialer screen reads and sets.

    public android.widget.EditText getSipUriInput() {
        // Returns the same EditText as numberEdit, under the name the screen uses.
        return numberEdit;
    }

    @Nullable
    public org.linphone.activities.main.dialer.viewmodels.DialerViewModel getViewModel() {
        // Null until a subclass setter stores a model.
        return dialerViewModel;
    }

    public void setViewModel(@Nullable org.linphone.activities.main.dialer.viewmodels.DialerViewModel viewModel) {
        // Goes through the abstract setter rather than writing dialerViewModel directly.
        setDialerViewModel(viewModel);
    }

    @Nullable
    public android.view.View.OnClickListener getAcceptListener() {
        return acceptListener;
    }

    @Nullable
    public android.view.View.OnClickListener getDeclineListener() {
        return declineListener;
    }

    @Nullable
    public android.view.View.OnClickListener getTransferListener() {
        return transferListener;
    }
}
