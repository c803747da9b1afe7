/*
 * Abstract binding base for a header with title and subtitle TextViews; the subclass implements
 * the two setters and keeps their values in mTextValue and mClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

	public final TextView subtitleView;

	public abstract void setClickHandler(android.view.View.OnClickListener handler);

	public abstract void setTitleText(java.lang.String textValue);

	public final View headerView;

	protected String mTextValue;

	protected View.OnClickListener mClickHandler;

	public final TextView titleView;

	protected TextBindingBase(Object _bindingComponent,
							  android.view.View _root, int _localFieldCount, View headerView,
							  TextView titleView, TextView subtitleView) {
		// The views come from the subclass, which locates them before calling this constructor.
		super(_bindingComponent, _root, _localFieldCount);
		this.headerView = headerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

}
