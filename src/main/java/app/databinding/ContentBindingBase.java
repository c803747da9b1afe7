/*
 * Abstract data-binding base for a content screen. It holds final references to a
 * ConstraintLayout, a CoordinatorLayout, a plain view, three included-layout bindings and seven
 * ViewStubProxy slots, all supplied by a subclass through the constructor. The subclass implements
 * the four abstract model setters and keeps the models in the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

	public abstract void setHeaderModel(voip.CallHeaderModel model);

	public abstract void setCountryModel(app.details.DetailViewModel model);

	public abstract void setPhoneModel(call.CallControlsViewModel model);

	public abstract void setDisplayModel(app.voip.CallModel model);

	/**
	 * ViewStubProxy wraps a ViewStub, and the real view exists only after the stub is inflated, so
	 * callers must check for that before using it.
	 */
	public final androidx.databinding.ViewStubProxy spacerEnd;

	public final androidx.databinding.ViewStubProxy spacerStart;

	public final androidx.databinding.ViewStubProxy dividerEnd;

	public final androidx.databinding.ViewStubProxy dividerStart;

	/**
	 * Protected so the subclass's setters and binding code can store and read the current models;
	 * each starts as null.
	 */
	protected app.details.DetailViewModel mViewModelFour;

	protected call.CallControlsViewModel mViewModelOne;

	public final androidx.databinding.ViewStubProxy dividerBottom;

	protected voip.CallHeaderModel mViewModelThree;

	public final androidx.databinding.ViewStubProxy dividerTop;

	public final ConstraintLayout constraintRoot;

	protected app.voip.CallModel mViewModelTwo;

	public final CoordinatorLayout coordinatorRoot;

	public final FragmentHolderBinding fragmentHolder;

	public final ToolbarBinding toolbarBinding;

	public final PaymentSummaryBinding contentBinding;

	public final View rootView;

	public final androidx.databinding.ViewStubProxy nameHolder;

	protected ContentBindingBase(Object _bindingComponent,
								 android.view.View _root, int _localFieldCount,
								 ConstraintLayout constraintRoot,
								 CoordinatorLayout coordinatorRoot, ToolbarBinding toolbarBinding,
								 PaymentSummaryBinding contentBinding, View rootView,
								 FragmentHolderBinding fragmentHolder,
								 androidx.databinding.ViewStubProxy nameHolder,
								 androidx.databinding.ViewStubProxy dividerTop,
								 androidx.databinding.ViewStubProxy dividerBottom,
								 androidx.databinding.ViewStubProxy dividerStart,
								 androidx.databinding.ViewStubProxy dividerEnd,
								 androidx.databinding.ViewStubProxy spacerStart,
								 androidx.databinding.ViewStubProxy spacerEnd) {
		// _localFieldCount sizes the superclass's table of observed fields, so the subclass must
		// pass the count its registrations use.
		super(_bindingComponent, _root, _localFieldCount);
		this.constraintRoot = constraintRoot;
		this.coordinatorRoot = coordinatorRoot;
		this.toolbarBinding = toolbarBinding;
		this.contentBinding = contentBinding;
		this.rootView = rootView;
		this.fragmentHolder = fragmentHolder;
		this.nameHolder = nameHolder;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.dividerStart = dividerStart;
		this.dividerEnd = dividerEnd;
		this.spacerStart = spacerStart;
		this.spacerEnd = spacerEnd;
	}

}
