/*
 * Wraps an inflated RelativeLayout and looks up three required children by id: a CoordinatorLayout
 * and two FragmentContainerViews. It fails with the name of the first one not found. The result
 * holds direct references, so callers avoid repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.taltario.R;

import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding {
    private final RelativeLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final FragmentContainerView navHostFragment;

    public final FragmentContainerView tabsFragment;

    private MainLayoutBinding(RelativeLayout rootView,
                              CoordinatorLayout coordinatorLayout,
                              FragmentContainerView navHostFragment,
                              FragmentContainerView tabsFragment
    ) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.navHostFragment = navHostFragment;
        this.tabsFragment = tabsFragment;
    }

    public static MainLayoutBinding bind(View rootView) {

        // When the block is left early, id holds the id that was being searched, so the error
        // names the first absent view. Example: if the coordinator is found but the nav host is
        // missing, id is left at nav_host_fragment and the throw reports that resource name.
        int id;
        missingId:
        {
            id = R.id.coordinator;
            CoordinatorLayout coordinatorLayout =
                    (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinator);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
            if (navHostFragment == null) {
                break missingId;
            }
            id = R.id.tabs_fragment;
            FragmentContainerView tabsFragment =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.tabs_fragment);
            if (tabsFragment == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; a root that is not a RelativeLayout
            // fails this cast.
            return new MainLayoutBinding((RelativeLayout) rootView,
                    coordinatorLayout, navHostFragment, tabsFragment
            );
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        // The message uses the full resource name from getResourceName rather than the raw integer
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
