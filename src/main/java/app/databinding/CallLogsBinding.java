/*
 * Base binding for the call log screen. It holds the list, the empty-state layout and a sliding
 * pane with list and detail fragment containers. A list view model and a click listener are bound
 * through two abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import org.linphone.activities.main.history.viewmodels.CallLogsListViewModel;

public abstract class CallLogsBinding extends ViewDataBinding {
  public final RecyclerView callLogsList;

  public final FragmentContainerView detailsFragment;

  public final FragmentContainerView listFragment;

  /**
   * SlidingPaneLayout shows its two panes side by side when there is room, and one at a time
   * otherwise.
   */
  public final SlidingPaneLayout slidingPane;

  public final LinearLayout emptyLayout;

  protected CallLogsListViewModel viewModel;

  protected View.OnClickListener clickListener;

  /**
   * Two arguments share the FragmentContainerView type, so their order must match detailsFragment
   * and listFragment or the containers end up swapped.
   */
  protected CallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView callLogsList, FragmentContainerView detailsFragment,
      FragmentContainerView listFragment, SlidingPaneLayout slidingPane,
      LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLogsList = callLogsList;
    this.detailsFragment = detailsFragment;
    this.listFragment = listFragment;
    this.slidingPane = slidingPane;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setViewModel(CallLogsListViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
