/*
 * Binds an anchor bar layout whose root is a RelativeLayout and whose fragment container and
 * anchor view are handed to the base class. It accepts a view model but no view is driven from it:
 * setting the model sets no flag and requests no rebind, and each binding pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.taltario.R;

import app.textviewer.AnchorViewModel;

public class AnchorBarBinding extends PanelBinding {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.top_bar_fragment , 1);
		sViewsWithIds.put(R.id.anchor , 2);
	}
	// views
	private final RelativeLayout mRootLayout;
	// holds all dirty bits
	private long mDirtyFlags = 0xffffffffffffffffL;

	public AnchorBarBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills three slots: the root at index 0 and the two id-mapped views at 1 and
		// 2, as listed in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private AnchorBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (RelativeLayout) bindings[2], (FragmentContainerView) bindings[1]
		);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Any id other than 148 returns false, so the caller knows the variable does not belong to
		// this layout.
		if (148 == variableId) {
			setViewModel((AnchorViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(AnchorViewModel ViewModel) {
		this.viewModel = ViewModel;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
