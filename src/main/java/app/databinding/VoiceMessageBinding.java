/*
 * Binds a voice-message row: a FileMessageViewModel's playing flag, maximum, position and progress
 * text drive a play/pause icon, a VoiceRecordProgressBar and a text view, while a long-click
 * listener and an Integer visibility go to the root layout. Setters and LiveData change callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later snapshots those bits
 * and updates only the views whose mask matches. Tapping the icon toggles playback through
 * onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltario.R;

import org.linphone.views.VoiceRecordProgressBar;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import adapters.TextBindingAdapter;
import app.models.FileMessageViewModel;
import app.view.BindingAdapters;
import callback.ClickCallback;
import resources.DrawableLoader;

public class VoiceMessageBinding extends ItemBinding implements ClickCallback.ClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final View.OnClickListener clickListener;

	/**
	 * One bit per input: 1 playing, 2 max, 4 progress text, 8 position, 16 long-click listener, 32
	 * view model, 64 visibility, 128 full rebind. The 128 bit is in every mask in executeBindings,
	 * so a full invalidation rebinds everything.
	 */
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	private final VoiceRecordProgressBar progressBar;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public VoiceMessageBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings collects the layout's 4 views into an array whose indices the private
		// constructor casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private VoiceMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Index 0 is the root RelativeLayout, 1 the progress bar, 2 the icon ImageView and 3 the
		// title TextView.
		super(bindingComponent, root, 4, (ImageView) bindings[2], (TextView) bindings[3]);
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar = (VoiceRecordProgressBar) bindings[1];
		progressBar.setTag(null);
		imageView.setTag(null);
		titleText.setTag(null);
		setRootTag(root);
		// Clicks on the icon are routed back to onClick with id 1.
		clickListener = new ClickCallback(this, 1);
		// Sets bit 128 so the first executeBindings binds every view.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 128 alone already selects every mask.
			dirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids match the updateLiveDataRegistration slots in executeBindings: 0 playing, 1
		// max, 2 progress text, 3 position.
		switch (localFieldId) {
		case 0:
			return onChangeRecordPlaying((MutableLiveData) object, fieldId);
		case 1:
			return onChangeRecordMax((MutableLiveData) object, fieldId);
		case 2:
			return onChangeRecordProgress((MutableLiveData) object, fieldId);
		case 3:
			return onChangeRecordVisible((MutableLiveData) object, fieldId);
		default:
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids other than the three below return false, so the caller knows the variable was not
		// taken.
		boolean variableSet = true;
		if (87 == variableId) {
			setLongClickListener((View.OnLongClickListener) variable);
		} else if (37 == variableId) {
			setViewModel((FileMessageViewModel) variable);
		} else if (76 == variableId) {
			setDisplayVisibility((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(FileMessageViewModel viewModel) {
		this.itemModel = viewModel;
		synchronized (this) {
			// Bit 32 is in all five masks that read the view model, so a new model re-reads its
			// icon, max, text, position and color but leaves the listener and visibility alone.
			dirtyFlags |= 32L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	public void setDisplayVisibility(Integer displayVisibility) {
		this.badgeCount = displayVisibility;
		synchronized (this) {
			dirtyFlags |= 64L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	public void setLongClickListener(View.OnLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
		synchronized (this) {
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	public final void onClick(int viewId, View source) {
		FileMessageViewModel vm = itemModel;
		// With no view model or no playing LiveData a tap does nothing.
		if ((vm != null ? 1 : 0) != 0) {
			LiveData<Boolean> recordPlaying = vm.isPlaying();
			if ((recordPlaying != null ? 1 : 0) != 0) {
				// A null value unboxes to false, so the tap starts playback.
				boolean playing = safeUnbox(recordPlaying.getValue());
				if (playing) {
					vm.pausePlayback();
				} else {
					vm.startPlayback();
				}
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
			// and schedules another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		View.OnLongClickListener longClickListener = this.longClickListener;
		FileMessageViewModel itemModel = this.itemModel;
		Integer badgeCount = this.badgeCount;
		Drawable badgeIcon;
		int recordMax;
		String badgeLabel;
		int recordPosition;
		int progressBackgroundColor;
		// 0xaf is 128|32|8|4|2|1. When only the listener or visibility changed, the else branch
		// fills defaults, and the matching setters below are skipped.
		if ((0xafL & dirtyFlags) != 0L) {
			if ((0xa1L & dirtyFlags) != 0L) {
				LiveData<Boolean> recordPlaying = itemModel != null ? itemModel.isPlaying() : null;
				// Registering on each pass points the observer at the current model's LiveData, so
				// later changes reach onFieldChange as slot 0.
				updateLiveDataRegistration(0, recordPlaying);
				boolean playing = safeUnbox(recordPlaying != null ? recordPlaying.getValue() : null);
				if ((0xa1L & dirtyFlags) != 0L) {
					if (playing) {
						dirtyFlags |= 512L;
					} else {
						dirtyFlags |= 256L;
					}
				}
				// A playing record shows the pause drawable, otherwise the play drawable.
				badgeIcon = DrawableLoader.getDrawable(imageView.getContext(), playing ? R.drawable.record_pause_dark : R.drawable.record_play_dark);
			} else {
				badgeIcon = null;
			}
			if ((0xa2L & dirtyFlags) != 0L) {
				LiveData<Integer> max = itemModel != null ? itemModel.getRecordMax() : null;
				updateLiveDataRegistration(1, max);
				recordMax = safeUnbox(max != null ? max.getValue() : null);
			} else {
				recordMax = 0;
			}
			if ((0xa4L & dirtyFlags) != 0L) {
				LiveData<String> label = itemModel != null ? itemModel.getProgressText() : null;
				updateLiveDataRegistration(2, label);
				if (label != null) {
					badgeLabel = label.getValue();
				} else {
					badgeLabel = null;
				}
			} else {
				badgeLabel = null;
			}
			if ((0xa8L & dirtyFlags) != 0L) {
				LiveData<Integer> position = itemModel != null ? itemModel.getRecordPosition() : null;
				updateLiveDataRegistration(3, position);
				recordPosition = safeUnbox(position != null ? position.getValue() : null);
			} else {
				recordPosition = 0;
			}
			if ((0xa0L & dirtyFlags) != 0L) {
				boolean outgoing;
				if (itemModel != null) {
					outgoing = itemModel.isOutgoing();
				} else {
					outgoing = false;
				}
				if ((0xa0L & dirtyFlags) != 0L) {
					if (outgoing) {
						dirtyFlags |= 2048L;
					} else {
						dirtyFlags |= 1024L;
					}
				}
				// The bar color follows the message direction: the outgoing or the incoming bubble
				// color.
				progressBackgroundColor = outgoing
						? getColorFromResource(progressBar, R.color.chat_bubble_outgoing_color_dark)
						: getColorFromResource(progressBar, R.color.chat_bubble_incoming_color_dark);
			} else {
				progressBackgroundColor = 0;
			}
		} else {
			progressBackgroundColor = 0;
			badgeIcon = null;
			badgeLabel = null;
			recordMax = 0;
			recordPosition = 0;
		}
		// Example: setDisplayVisibility(8) sets bit 64, so 0xc0 matches and the root gets
		// visibility 8. A null value unboxes to 0, which is View.VISIBLE.
		int rootVisibility = (dirtyFlags & 0xc0L) != 0L ? safeUnbox(badgeCount) : 0;
		if ((0x90L & dirtyFlags) != 0L) {
			this.rootLayout.setOnLongClickListener(longClickListener);
		}
		if ((0xc0L & dirtyFlags) != 0L) {
			rootLayout.setVisibility(rootVisibility);
		}
		if ((0x80L & dirtyFlags) != 0L) {
			// Runs only when bit 128 is set, so the flag and the icon's click listener are
			// attached once per full rebind.
			BindingAdapters.setFlag(rootLayout, true);
			imageView.setOnClickListener(clickListener);
		}
		if ((0xa2L & dirtyFlags) != 0L) {
			// Both the primary and the secondary maximum of the bar are set to the same record
			// maximum.
			BindingAdapters.setPrimaryMax(progressBar, recordMax);
			BindingAdapters.setSecondaryMax(progressBar, recordMax);
		}
		if ((0xa8L & dirtyFlags) != 0L) {
			BindingAdapters.setRecordProgress(progressBar, recordPosition);
		}
		if ((0xa0L & dirtyFlags) != 0L) {
			BindingAdapters.setRecordColor(progressBar, progressBackgroundColor);
		}
		if ((0xa1L & dirtyFlags) != 0L) {
			ImageViewBindingAdapter.setImageDrawable(imageView, badgeIcon);
		}
		if ((0xa4L & dirtyFlags) != 0L) {
			TextBindingAdapter.setText(titleText, badgeLabel);
		}
	}

	private boolean onChangeRecordProgress(MutableLiveData owner, int fieldId) {
		// Only field id 0 counts as a change. Bit 4 makes the next bind re-read the progress text.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRecordMax(MutableLiveData owner, int fieldId) {
		// Bit 2 makes the next bind re-read the maximum and reset both bar maxima.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRecordVisible(MutableLiveData owner, int fieldId) {
		// Bit 8 makes the next bind re-read the record position and move the bar.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRecordPlaying(MutableLiveData owner, int fieldId) {
		// Bit 1 makes the next bind re-read the playing flag and swap the icon.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
}
