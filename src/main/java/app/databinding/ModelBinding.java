package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ke.DataModel;

/**
 * Base binding with one data model variable and no view references.
 */
public abstract class ModelBinding extends ViewDataBinding {

	protected DataModel dataModel;

	protected ModelBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount
		);
	}
}
