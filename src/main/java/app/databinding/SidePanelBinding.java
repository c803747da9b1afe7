/*
 * Declares a side panel's views: an ImageView, a ConstraintLayout, a SlidingPaneLayout, a
 * FragmentContainerView and a nested AccountInfoBinding for the content panel. One ContactModel
 * variable is kept in a protected field and set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.panes.ContactModel;

public abstract class SidePanelBinding extends ViewDataBinding {
    // views
    public final ImageView iconView;
    public final ConstraintLayout mainLayout;
    public final SlidingPaneLayout slidingPane;
    public final AccountInfoBinding contentPanel;
    public final FragmentContainerView detailFragment;
    // variables
    protected ContactModel viewModel;

    protected SidePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , AccountInfoBinding contentPanel
        , FragmentContainerView detailFragment
        , SlidingPaneLayout slidingPane
        , ConstraintLayout mainLayout
    ) {
        // Parameters and fields differ in order. mainLayout is the last argument but is assigned
        // second, so callers must follow the parameter list, not the field list.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.mainLayout = mainLayout;
        this.slidingPane = slidingPane;
        this.contentPanel = contentPanel;
        this.detailFragment = detailFragment;
    }

    public abstract void setViewModel(ContactModel viewModel);

}
