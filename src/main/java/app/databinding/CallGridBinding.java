/*
 * Declares the views of a call grid screen as public final fields, set once by a subclass
 * constructor; among them are a nested CallOverlayBinding, a GridBoxLayout, two guidelines and a
 * constraint Group. It adds three protected variables, a column count and two models. None of them
 * has a setter here, so only subclass code can fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.linphone.activities.voip.views.GridBoxLayout;

import voip.CallHeaderModel;
import app.voip.CallModel;

public abstract class CallGridBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final CallOverlayBinding overlay;
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final GridBoxLayout gridLayout;
    public final View divider;
    public final Chronometer callTimer;
    public final androidx.constraintlayout.widget.Guideline endGuide;
    public final ImageView muteButton;
    public final TextView statusLabel;
    public final ImageView speakerButton;
    public final androidx.constraintlayout.widget.Group hiddenGroup;
    // variables
    protected Integer mColumnCount;
    protected CallModel mCallModel;
    protected CallHeaderModel mCallHeaderModel;

    /**
     * Arguments arrive in an order unlike the field order and are matched by position, so a caller
     * passing views must follow this parameter list, not the field list.
     */
    protected CallGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chronometer callTimer
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , GridBoxLayout gridLayout
        , androidx.constraintlayout.widget.Group hiddenGroup
        , androidx.constraintlayout.widget.Guideline startGuide
        , androidx.constraintlayout.widget.Guideline endGuide
        , TextView statusLabel
        , CallOverlayBinding overlay
        , ImageView muteButton
        , ImageView speakerButton
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callTimer = callTimer;
        this.contentLayout = contentLayout;
        this.gridLayout = gridLayout;
        this.hiddenGroup = hiddenGroup;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.statusLabel = statusLabel;
        this.overlay = overlay;
        this.muteButton = muteButton;
        this.speakerButton = speakerButton;
        this.divider = divider;
    }

}
