/*
 * Abstract data-binding base for a call screen that holds a timer, a grid inside a scroll view, a
 * title with an icon on each side, two guidelines, a group, a divider and an included overlay
 * binding. The constructor forwards the root and local field count to ViewDataBinding and stores
 * each view reference once. No setters are declared here, so a subclass assigns and reads the
 * three protected variables below.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import call.CallControlsViewModel;
import voip.CallHeaderModel;

public abstract class CallStatsBinding extends ViewDataBinding {

    /**
     * Header model for the subclass's bindings; with no setter declared here, it stays null until
     * a subclass assigns it.
     */
    protected CallHeaderModel viewModel;

    protected CallControlsViewModel statsModel;

    /**
     * Boxed, so it stays null until a subclass assigns a column count.
     */
    protected Integer gridColumns;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final Group groupView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The two guidelines are ConstraintLayout helpers that other views are positioned against;
     * they draw nothing themselves.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final View dividerView;

    /**
     * Binding of an included layout rather than a plain view, so the overlay's own views are
     * reached through it.
     */
    @NonNull
    public final CallOverlayBinding includedBinding;

    protected CallStatsBinding(Object bindingComponent, View root, int localFieldCount,
                               Chronometer timer, ConstraintLayout contentLayout, GridLayout gridLayout,
                               ScrollView scrollView, Group groupView, Guideline startGuideline,
                               Guideline endGuideline, TextView titleView,
                               CallOverlayBinding includedBinding, ImageView leftIcon,
                               ImageView rightIcon, View dividerView) {
        // The base class must be built first; the field assignments after it only copy references
        // and have no order dependence.
        super(bindingComponent, root, localFieldCount);
        this.timer = timer;
        this.contentLayout = contentLayout;
        this.gridLayout = gridLayout;
        this.scrollView = scrollView;
        this.groupView = groupView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
        this.includedBinding = includedBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.dividerView = dividerView;
    }
}
