/*
 * Abstract base binding that only holds a TextPairViewModel for subclasses and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ke.TextPairViewModel;

public abstract class ModelBinding extends ViewDataBinding {

	protected TextPairViewModel dataModel;

	protected ModelBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount
		);
	}
}
