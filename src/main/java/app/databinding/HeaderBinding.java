/*
 * Abstract base for a header layout binding, holding an avatar image, its container and two model
 * variables that subclasses set through the declared setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ge.NetworkSettingsViewModel;
import app.chat.ChatViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

	/**
	 * Model variables held for subclasses; both stay null until set.
	 */
	protected NetworkSettingsViewModel model;

	protected ChatViewModel callViewModel;

	@NonNull
	public final ImageView avatarView;

	@NonNull
	public final ConstraintLayout container;

	protected HeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, ConstraintLayout container) {
		super(bindingComponent, root, localFieldCount
		);
		this.avatarView = avatarView;
		this.container = container;
	}

	/**
	 * Subclasses implement these setters; the item model is a NetworkSettingsViewModel kept apart
	 * from the call view model.
	 */
	public abstract void setCallViewModel(@Nullable ChatViewModel CallViewModel);

	public abstract void setItemModel(@Nullable NetworkSettingsViewModel ItemModel);
}
