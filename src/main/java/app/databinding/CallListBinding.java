/*
 * Abstract binding base for a screen with a list, two fragment containers, a sliding pane and a
 * navigation container, plus a ChatForwardViewModel and five click listeners as bindable state.
 * The view references are fixed at construction. The view model and listeners are stored through
 * the abstract setters, whose bodies a concrete subclass supplies and which decide when the layout
 * is refreshed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.rooms.ChatForwardViewModel;

public abstract class CallListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FragmentContainerView firstFragment;
    @NonNull
    public final FragmentContainerView secondFragment;
    @NonNull
    public final SlidingPaneLayout slidingPane;
    @NonNull
    public final LinearLayout historyNavContainer;

    /**
     * Bindable state is protected so that a concrete subclass can read it while binding. Each
     * field is null until its setter is called.
     */
    @Bindable
    protected ChatForwardViewModel viewModel;
    @Bindable
    protected View.OnClickListener onSearchClickListener;
    @Bindable
    protected View.OnClickListener onFilterClickListener;
    @Bindable
    protected View.OnClickListener onAddClickListener;
    @Bindable
    protected View.OnClickListener onBackClickListener;
    @Bindable
    protected View.OnClickListener onMoreClickListener;

    /**
     * Only the view references are stored here. The bindable fields start null, so nothing in the
     * layout depends on them until the matching setters run.
     */
    protected CallListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                              FragmentContainerView firstFragment, FragmentContainerView secondFragment,
                              SlidingPaneLayout slidingPane, LinearLayout historyNavContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.slidingPane = slidingPane;
        this.historyNavContainer = historyNavContainer;
    }

    /**
     * All six setters accept null, which a subclass has to treat as clearing that value.
     */
    public abstract void setViewModel(@Nullable ChatForwardViewModel viewModel);
    public abstract void setOnSearchClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOnFilterClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOnAddClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOnBackClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOnMoreClickListener(@Nullable View.OnClickListener clickListener);

}
