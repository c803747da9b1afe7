package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (no registry serves it): a binding hands out the root
 * view of the layout it was made from.
 */
public interface ViewBinding {
    View getRoot();
}
