/*
 * Abstract data-binding base for a screen that hosts fragments: it exposes the
 * FragmentContainerView and holds a HostState that concrete subclasses set and bind through
 * setState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import host.HostState;

public abstract class FragmentHostBinding2 extends ViewDataBinding
{
    public final FragmentContainerView fragmentContainer;
    protected HostState state;
    
    protected FragmentHostBinding2(final Object o, final View view, final int n, final FragmentContainerView fragmentContainer) {
        super(o, view, n);
        this.fragmentContainer = fragmentContainer;
    }
    
    public abstract void setState(final HostState state);
}
