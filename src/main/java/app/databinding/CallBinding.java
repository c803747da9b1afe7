/*
 * Abstract base for a call screen binding that holds final references to the call layout's views,
 * including the nested dialer pad binding. It also has three protected model slots for a subclass
 * to fill and bind. The constructor only hands localFieldCount to ViewDataBinding and stores the
 * supplied views; it reads no model and changes no view. Every view argument must therefore come
 * from the same inflated layout, in the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.linphone.activities.voip.views.RoundCornersTextureView;
import org.linphone.activities.voip.views.ScrollDotsView;

import call.CallControlsViewModel;
import voip.CallHeaderModel;

public abstract class CallBinding extends ViewDataBinding {

    public final Chronometer callChronometer;

    public final View headerView;

    public final ImageView avatarImage;

    public final RoundCornersTextureView remoteVideoView;

    public final ConstraintLayout callRootLayout;

    public final FlexboxLayout actionsLayout;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    public final Group controlsGroup;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final ImageView micButton;

    public final View dividerView;

    public final ImageView speakerButton;

    public final TextView callerNameText;

    public final ImageView hangUpButton;

    public final ImageView videoButton;

    public final RoundCornersTextureView localVideoView;

    public final HorizontalScrollView actionsScroll;

    public final TextView remoteNameText;

    /**
     * This is a binding object, not a view; the dialer pad's views are reached through its own
     * fields.
     */
    public final CallOverlayBinding dialerPad;

    public final ScrollDotsView pageDots;

    public final ImageView recordButton;

    public final ProgressBar loadingProgress;

    public final TextView durationText;

    public final ImageView cameraButton;

    public final ImageView chatButton;

    public final ImageView optionsButton;

    public final ImageView keypadButton;

    public final View overlayView;

    /**
     * Holds the header model; this class never reads it itself.
     */
    protected CallHeaderModel callViewModel;

    /**
     * A boxed Integer, so it is null until assigned.
     */
    protected Integer callIndex;

    /**
     * A second model slot, of the call-controls type, independent of callViewModel.
     */
    protected CallControlsViewModel callStateModel;

    /**
     * The parameter order matches the field order. Several parameters share a type (ImageView,
     * TextView, Guideline, RoundCornersTextureView), so a swapped argument still compiles but
     * wires the wrong view.
     */
    protected CallBinding(Object bindingComponent, View root, int localFieldCount

            , Chronometer callChronometer
            , View headerView
            , ImageView avatarImage
            , RoundCornersTextureView remoteVideoView
            , ConstraintLayout callRootLayout
            , FlexboxLayout actionsLayout
            , Group controlsGroup
            , Guideline topGuideline
            , Guideline bottomGuideline
            , ImageView micButton
            , View dividerView
            , ImageView speakerButton
            , TextView callerNameText
            , ImageView hangUpButton
            , ImageView videoButton
            , RoundCornersTextureView localVideoView
            , HorizontalScrollView actionsScroll
            , TextView remoteNameText
            , CallOverlayBinding dialerPad
            , ScrollDotsView pageDots
            , ImageView recordButton
            , ProgressBar loadingProgress
            , TextView durationText
            , ImageView cameraButton
            , ImageView chatButton
            , ImageView optionsButton
            , ImageView keypadButton
            , View overlayView
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass may
        // register; this class registers none itself.
        super(bindingComponent, root, localFieldCount
        );
        this.callChronometer = callChronometer;
        this.headerView = headerView;
        this.avatarImage = avatarImage;
        this.remoteVideoView = remoteVideoView;
        this.callRootLayout = callRootLayout;
        this.actionsLayout = actionsLayout;
        this.controlsGroup = controlsGroup;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.micButton = micButton;
        this.dividerView = dividerView;
        this.speakerButton = speakerButton;
        this.callerNameText = callerNameText;
        this.hangUpButton = hangUpButton;
        this.videoButton = videoButton;
        this.localVideoView = localVideoView;
        this.actionsScroll = actionsScroll;
        this.remoteNameText = remoteNameText;
        this.dialerPad = dialerPad;
        this.pageDots = pageDots;
        this.recordButton = recordButton;
        this.loadingProgress = loadingProgress;
        this.durationText = durationText;
        this.cameraButton = cameraButton;
        this.chatButton = chatButton;
        this.optionsButton = optionsButton;
        this.keypadButton = keypadButton;
        this.overlayView = overlayView;
    }

}
