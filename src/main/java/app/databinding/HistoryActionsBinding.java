/*
 * Binds an actions sheet to a HistoryActionsViewModel: an icon, title, name, option switch and
 * cancel, delete and clear buttons whose texts and visibility come from the model. The model
 * setter and the switch's LiveData only set dirty bits. executeBindings reads and clears them,
 * re-reads the plain model getters when the model is replaced, and re-reads the switch value on
 * any change. The switch is two-way: switchListener writes the user's choice into the model's
 * LiveData, and that change flows back through onChangeData. Button clicks return through
 * ClickCallback ids 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.taltario.R;

import listeners.ClickCallback;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view.BindingAdapters;
import ie.HistoryActionsViewModel;

public class HistoryActionsBinding extends HistoryActionsBindingBase implements ClickCallback.ClickHandler {

	/**
	 * There are no included layouts and no id-only views, so mapBindings finds all nine views from
	 * their binding tags.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds = null;
	private final LinearLayout rootLayout;

	private final ImageView avatarView;

	private final TextView titleView;

	private final TextView nameView;

	private final LinearLayout actionsLayout;

	private final SwitchMaterial switchView;

	private final TextView cancelView;

	private final TextView deleteView;

	private final TextView clearView;

	private final View.OnClickListener mCallback1;

	private final View.OnClickListener mCallback2;

	private final View.OnClickListener mCallback0;

	public HistoryActionsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
	}

	private HistoryActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot: the option-checked LiveData.
		super(bindingComponent, root, 1
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatarView = (ImageView) bindings[1];
		this.avatarView.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		this.nameView = (TextView) bindings[3];
		this.nameView.setTag(null);
		this.actionsLayout = (LinearLayout) bindings[4];
		this.actionsLayout.setTag(null);
		this.switchView = (SwitchMaterial) bindings[5];
		this.switchView.setTag(null);
		this.cancelView = (TextView) bindings[6];
		this.cancelView.setTag(null);
		this.deleteView = (TextView) bindings[7];
		this.deleteView.setTag(null);
		this.clearView = (TextView) bindings[8];
		this.clearView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new ClickCallback(this, 2);
		mCallback2 = new ClickCallback(this, 3);
		mCallback0 = new ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-rebind bit; 0x1 marks the checked LiveData and 0x2 a new view model.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeData((MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeData(MutableLiveData Data, int fieldId) {
		// Only fieldId 0 counts as a change; other ids return false.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only the view model id is accepted; anything else returns false.
		if (148 == variableId) {
			setViewModel((HistoryActionsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setViewModel(@Nullable HistoryActionsViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	public final void onClickInternal(int sourceId, View callbackArg_0) {
		// Each action is ignored while no view model is set.
		switch(sourceId) {
			case 1: {
				HistoryActionsViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onCancelClicked();
				}
				break;
			}
			case 2: {
				HistoryActionsViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onDeleteClicked();
				}
				break;
			}
			case 3: {
				HistoryActionsViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onClearClicked();
				}
				break;
			}
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		HistoryActionsViewModel viewModel = this.viewModel;
		boolean cancelLabelMissing = false;
		boolean deleteLabelMissing;
		String name;
		String cancelLabel;
		String clearLabel;
		String title;
		String deleteLabel;
		int iconResource;
		int cancelVisibility;
		int iconVisibility;
		int clearVisibility;
		int deleteVisibility;
		int actionsVisibility;
		int titleVisibility;
		boolean checked;

		// 0x7 is any of the three inputs; 0x6 narrows it to a new model or a full rebind, the only
		// times the plain getters are read again.
		if ((dirtyFlags & 0x7L) != 0) {
			long viewModelDirtyFlags = dirtyFlags & 0x6L;
			if (viewModelDirtyFlags != 0) {
				boolean cancelVisible;
				boolean iconVisible;
				boolean clearVisible;
				boolean deleteVisible;
				boolean actionsVisible;
				boolean titleVisible;
				if (viewModel != null) {
					name = viewModel.getName();
					cancelLabel = viewModel.getCancelLabel();
					cancelVisible = viewModel.isCancelVisible();
					iconVisible = viewModel.isIconVisible();
					clearVisible = viewModel.isClearVisible();
					clearLabel = viewModel.getClearLabel();
					iconResource = viewModel.getIconResource();
					title = viewModel.getTitle();
					deleteVisible = viewModel.isDeleteVisible();
					actionsVisible = viewModel.isActionsVisible();
					titleVisible = viewModel.isTitleVisible();
					deleteLabel = viewModel.getDeleteLabel();
				}
				else {
					cancelVisible = false;
					iconVisible = false;
					clearVisible = false;
					iconResource = 0;
					deleteVisible = false;
					actionsVisible = false;
					titleVisible = false;
					name = null;
					cancelLabel = null;
					clearLabel = null;
					title = null;
					deleteLabel = null;
				}
				// These branch bits record which side each condition took.
				if (viewModelDirtyFlags != 0) {
					dirtyFlags |= cancelVisible ? 0x10L : 0x8L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= iconVisible ? 0x1000L : 0x800L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= clearVisible ? 0x4000L : 0x2000L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= deleteVisible ? 0x100L : 0x80L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= actionsVisible ? 0x40000L : 0x20000L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= titleVisible ? 0x40L : 0x20L;
				}
				// A null cancel or delete label is flagged so that the default string resource is
				// shown instead.
				cancelLabelMissing = cancelLabel == null;
				deleteLabelMissing = deleteLabel == null;
				cancelVisibility = cancelVisible ? View.VISIBLE : View.GONE;
				iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
				clearVisibility = clearVisible ? View.VISIBLE : View.GONE;
				deleteVisibility = deleteVisible ? View.VISIBLE : View.GONE;
				actionsVisibility = actionsVisible ? View.VISIBLE : View.GONE;
				titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= cancelLabelMissing ? 0x400L : 0x200L;
				}
				if ((dirtyFlags & 0x6L) != 0) {
					dirtyFlags |= deleteLabelMissing ? 0x10000L : 0x8000L;
				}
			}
			else {
				deleteLabelMissing = false;
				cancelVisibility = 0;
				iconVisibility = 0;
				clearVisibility = 0;
				iconResource = 0;
				deleteVisibility = 0;
				actionsVisibility = 0;
				cancelLabelMissing = false;
				titleVisibility = 0;
				name = null;
				cancelLabel = null;
				clearLabel = null;
				title = null;
				deleteLabel = null;
			}
			LiveData checkedData;
			if (viewModel != null) {
				checkedData = viewModel.getOptionChecked();
			}
			else {
				checkedData = null;
			}
			// Slot 0 follows the current model's option-checked LiveData, or is cleared when there
			// is no model.
			updateLiveDataRegistration(0, checkedData);
			// A null model, LiveData or value unboxes to false, which leaves the switch off.
			checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
		}
		else {
			titleVisibility = 0;
			actionsVisibility = 0;
			deleteLabelMissing = false;
			iconVisibility = 0;
			iconResource = 0;
			cancelVisibility = 0;
			clearVisibility = 0;
			deleteVisibility = 0;
			checked = false;
			name = null;
			title = null;
			cancelLabel = null;
			deleteLabel = null;
			clearLabel = null;
		}
		long viewModelDirtyFlags = dirtyFlags & 0x6L;
		String cancelText;
		String deleteText;
		if (viewModelDirtyFlags != 0) {
			// missing labels fall back to the default button texts
			cancelText = cancelLabelMissing ? cancelView.getResources().getString(R.string.dialog_cancel) : cancelLabel;
			deleteText = deleteLabelMissing ? deleteView.getResources().getString(R.string.dialog_delete) : deleteLabel;
		}
		else {
			cancelText = null;
			deleteText = null;
		}
		if (viewModelDirtyFlags != 0) {
			// The title doubles as the icon's content description, set behind a build SDK check.
			if (getBuildSdkInt() >= 4) {
				this.avatarView.setContentDescription(title);
			}
			BindingAdapters.setImageResource(this.avatarView, iconResource);
			this.avatarView.setVisibility(iconVisibility);
			TextViewBindingAdapter.setText(this.titleView, title);
			this.titleView.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(this.nameView, name);
			this.actionsLayout.setVisibility(actionsVisibility);
			TextViewBindingAdapter.setText(this.cancelView, cancelText);
			this.cancelView.setVisibility(cancelVisibility);
			TextViewBindingAdapter.setText(this.deleteView, deleteText);
			this.deleteView.setVisibility(deleteVisibility);
			TextViewBindingAdapter.setText(this.clearView, clearLabel);
			this.clearView.setVisibility(clearVisibility);
		}
		// The checked state is pushed on any change, including a user toggle that round-trips
		// through the LiveData.
		if ((dirtyFlags & 0x7L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
		}
		// The switch listener and click callbacks never change, so they are attached only on a
		// full rebind.
		if ((dirtyFlags & 0x4L) != 0) {
			CompoundButtonBindingAdapter.setListeners(this.switchView, null, switchListener);
			this.cancelView.setOnClickListener(mCallback0);
			this.deleteView.setOnClickListener(mCallback1);
			this.clearView.setOnClickListener(mCallback2);
		}
	}
	// writes the switch state back into the view model
	private InverseBindingListener switchListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs when the user toggles the switch. Writing the new value into the LiveData
			// triggers onChangeData, which schedules a rebind that sets the same state back on the
			// switch.
			boolean checked = HistoryActionsBinding.this.switchView.isChecked();
			HistoryActionsViewModel viewModel = HistoryActionsBinding.this.viewModel;
			if (viewModel != null) {
				MutableLiveData checkedData = viewModel.getOptionChecked();
				// Skips the write when the model has no LiveData for the option.
				if (checkedData != null) {
					checkedData.setValue(checked);
				}
			}
		}
	};
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
