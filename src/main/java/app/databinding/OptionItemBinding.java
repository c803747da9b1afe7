package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ce.OptionViewModel;
import selection.CallViewModel;

/**
 * Base for the option row binding. It holds six views fixed at construction and five variables
 * that start null and change only through the abstract nullable setters.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

	protected View.OnClickListener clickListener;

	protected View.OnClickListener cancelListener;

	protected Integer progress;

	protected OptionViewModel viewModel;

	protected CallViewModel model;

	@NonNull
	public final CheckBox checkBox;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final LinearLayout leftContainer;

	@NonNull
	public final LinearLayout rightContainer;

	@NonNull
	public final ImageView thumbView;

	@NonNull
	public final SeekBar seekBar;

	/**
	 * localFieldCount is the number of observed fields the subclass registers. It is passed
	 * straight to ViewDataBinding.
	 */
	protected OptionItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer, ImageView thumbView, SeekBar seekBar) {
		super(bindingComponent, root, localFieldCount
		);
		this.checkBox = checkBox;
		this.iconView = iconView;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.thumbView = thumbView;
		this.seekBar = seekBar;
	}

	public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

	public abstract void setViewModel(@Nullable OptionViewModel ViewModel);

	public abstract void setCancelListener(@Nullable View.OnClickListener CancelListener);

	public abstract void setProgress(@Nullable Integer Progress);

	public abstract void setModel(@Nullable CallViewModel Model);
}
