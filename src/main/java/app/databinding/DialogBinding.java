/*
 * Abstract base for a dialog layout binding: it keeps references to the title, message, subtitle,
 * time, status and label texts, the positive and negative buttons, their Flow, two side icons and
 * the root constraint layout, each passed in by a subclass that maps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	@NonNull
	public final MaterialButton positiveButton;

	@NonNull
	public final MaterialButton negativeButton;

	@NonNull
	public final Flow buttonFlow;

	@NonNull
	public final ImageView leftIconView;

	@NonNull
	public final ImageView rightIconView;

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView messageView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView timeView;

	@NonNull
	public final TextView statusView;

	@NonNull
	public final TextView labelView;

	/**
	 * Only copies the given views into final fields; localFieldCount goes to ViewDataBinding as
	 * the number of observable slots the subclass uses.
	 */
	protected DialogBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, MaterialButton positiveButton, MaterialButton negativeButton, Flow buttonFlow, ImageView leftIconView, ImageView rightIconView, ConstraintLayout rootLayout, TextView messageView, TextView subtitleView, TextView timeView, TextView statusView, TextView labelView) {
		super(bindingComponent, root, localFieldCount
		);
		this.titleView = titleView;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.buttonFlow = buttonFlow;
		this.leftIconView = leftIconView;
		this.rightIconView = rightIconView;
		// The constraint layout is stored under the name root, apart from the View root passed to
		// the superclass.
		this.root = rootLayout;
		this.messageView = messageView;
		this.subtitleView = subtitleView;
		this.timeView = timeView;
		this.statusView = statusView;
		this.labelView = labelView;
	}
}
