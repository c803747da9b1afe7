/*
 * Abstract data-binding base for a details layout of nine labels, an icon, a divider, a group and
 * three barriers, tied to a DetailsViewModel. The constructor forwards the root to ViewDataBinding
 * and stores every view reference as final. setViewModel is abstract, and a subclass can keep the
 * model in the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import viewmodel.DetailsViewModel;

public abstract class DetailsBinding extends ViewDataBinding {

    /**
     * Barriers and the group are ConstraintLayout helpers: a barrier takes its position from the
     * views it references, and a group sets visibility for its members, so neither shows content
     * itself.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final View dividerView;

    /**
     * Model for the whole layout; it has no getter here, so only subclasses can read or write it.
     */
    protected DetailsViewModel viewModel;

    @NonNull
    public final Barrier bottomBarrierTwo;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass views
     * in exactly this sequence; swapping two TextView arguments would still compile but bind the
     * wrong labels.
     */
    protected DetailsBinding(Object bindingComponent, View root, int localFieldCount,
                             View dividerView, Barrier topBarrier, Barrier bottomBarrier,
                             TextView labelOne, TextView labelTwo, ImageView iconView,
                             TextView labelThree, TextView labelFour, TextView labelFive,
                             TextView labelSix, Group detailsGroup, TextView labelSeven,
                             TextView labelEight, TextView labelNine, Barrier bottomBarrierTwo) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconView = iconView;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.detailsGroup = detailsGroup;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.bottomBarrierTwo = bottomBarrierTwo;
    }

    /**
     * Accepts null, so an implementation must cope with the model being cleared.
     */
    public abstract void setViewModel(@Nullable DetailsViewModel model);
}
