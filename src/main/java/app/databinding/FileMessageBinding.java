/*
 * Keeps a seven-view file-message row in step with one MediaFile model. Setting the model or
 * invalidating marks bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the model once, and pushes visibility, preview image,
 * thumbnail, name text and name icon to the views. The download button's listener is attached only
 * on a full rebind and deletes the current model when clicked. No fields inside the model are
 * observed, so its changes appear only after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltario.R;

import adapters.TextBindingAdapter;
import app.models.MediaFile;
import app.view.BindingAdapters;
import callback.ClickCallback;
import resources.DrawableLoader;

public class FileMessageBinding extends SingleModelBinding implements ClickCallback.ClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final View.OnClickListener clickListener;

	/**
	 * Bit 1 means the model changed and bit 2 means a full rebind; executeBindings sets higher
	 * bits only in its local copy, to steer later branches.
	 */
	private long dirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	private final ImageView iconView;
	private final ImageView audioIconView;
	private final ImageView pdfIconView;
	private final LinearLayout infoLayout;
	private final TextView nameText;
	private final ImageView downloadButton;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public FileMessageBinding(DataBindingComponent bindingComponent, View root) {
		// Seven views are pulled from the inflated root; with no included layouts or id-only
		// views, the array holds them in the order the private constructor casts them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private FileMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		rootLayout = (RelativeLayout) bindings[0];
		// Each view's tag is cleared once it is mapped, so the layout tags used for lookup do not
		// stay on the views.
		rootLayout.setTag(null);
		iconView = (ImageView) bindings[1];
		iconView.setTag(null);
		audioIconView = (ImageView) bindings[2];
		audioIconView.setTag(null);
		pdfIconView = (ImageView) bindings[3];
		pdfIconView.setTag(null);
		infoLayout = (LinearLayout) bindings[4];
		infoLayout.setTag(null);
		nameText = (TextView) bindings[5];
		nameText.setTag(null);
		downloadButton = (ImageView) bindings[6];
		downloadButton.setTag(null);
		setRootTag(root);
		// The one callback routes clicks to onClick with id 1; invalidateAll then forces the first
		// full bind.
		clickListener = new ClickCallback(this, 1);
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
			// Assigning instead of OR-ing is enough, because bit 2 alone makes executeBindings
			// refresh every view, including the click listener.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no field change can dirty this binding.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 37 is accepted, as a MediaFile; any other id returns false so the
		// caller knows it was not applied.
		if (37 == variableId) {
			setViewModel((MediaFile) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(MediaFile viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	@Override
	public final void onClick(int viewId, View source) {
		// Reading the field once means the null check and delete act on the same object; with no
		// model the click does nothing.
		MediaFile vm = viewModel;
		if ((vm != null ? 1 : 0) != 0) {
			vm.delete();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Bits are copied and cleared under the lock, so a setter called during the bind
			// queues a new pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Drawable nameDrawable;
		String path;
		boolean isImage;
		boolean isVideo;
		boolean isPdf;
		String fileName;
		int fileIconVisibility;
		int imagePreviewVisibility;
		int infoLayoutVisibility = 0;
		MediaFile vm = viewModel;
		// Either bit 1 or bit 2 recomputes the model-derived values; a null model behaves as a
		// plain file with no name or path.
		if ((dirtyFlags & 3L) != 0L) {
			if (vm != null) {
				isImage = vm.isImage();
				fileName = vm.getFileName();
				isVideo = vm.isVideo();
				isPdf = vm.isDocument();
				path = vm.getPath();
			} else {
				isImage = false;
				isVideo = false;
				isPdf = false;
				fileName = null;
				path = null;
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (isImage) {
					dirtyFlags |= 128L;
					dirtyFlags |= 8192L;
				} else {
					dirtyFlags |= 64L;
					dirtyFlags |= 4096L;
				}
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (isVideo) {
					dirtyFlags |= 512L;
				} else {
					dirtyFlags |= 256L;
				}
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (isPdf) {
					dirtyFlags |= 32L;
				} else {
					dirtyFlags |= 16L;
				}
			}
			// Example: an image gives iconView VISIBLE and the video views GONE; a video gives the
			// reverse.
			fileIconVisibility = isImage ? View.VISIBLE : View.GONE;
			imagePreviewVisibility = isVideo ? View.VISIBLE : View.GONE;
		} else {
			fileIconVisibility = 0;
			imagePreviewVisibility = 0;
			isImage = false;
			isVideo = false;
			isPdf = false;
			path = null;
			fileName = null;
		}
		// Bit 16 is set above only for non-PDF files, so the name icon is looked up here only
		// then: an audio file gets file_audio, anything else gets file.
		if ((dirtyFlags & 0x10L) != 0L) {
			boolean isAudio;
			if (vm != null) {
				isAudio = vm.isAudio();
			} else {
				isAudio = false;
			}
			if ((dirtyFlags & 0x10L) != 0L) {
				if (isAudio) {
					dirtyFlags |= 2048L;
				} else {
					dirtyFlags |= 1024L;
				}
			}
			nameDrawable = isAudio
					? DrawableLoader.getDrawable(nameText.getContext(), R.drawable.file_audio)
					: DrawableLoader.getDrawable(nameText.getContext(), R.drawable.file);
		} else {
			nameDrawable = null;
		}
		if ((dirtyFlags & 3L) != 0L) {
			// from here on isVideo means "image or video": the info layout is hidden for both
			if (isImage) {
				isVideo = true;
			}
			if ((dirtyFlags & 3L) != 0L) {
				if (isVideo) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
			// Example: an image or video hides infoLayout, while a PDF or audio file keeps it
			// VISIBLE.
			infoLayoutVisibility = isVideo ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 3L) != 0L) {
			if (isPdf) {
				// A PDF skips the lookup gated by bit 16 and gets file_pdf here instead.
				nameDrawable = DrawableLoader.getDrawable(nameText.getContext(), R.drawable.file_pdf);
			}
		} else {
			nameDrawable = null;
		}
		if ((dirtyFlags & 3L) != 0L) {
			iconView.setVisibility(fileIconVisibility);
			BindingAdapters.loadImage(iconView, path);
			audioIconView.setVisibility(imagePreviewVisibility);
			// audioIconView holds the video thumbnail for the same path, and pdfIconView shares
			// its video-only visibility.
			BindingAdapters.loadVideoThumbnail(audioIconView, path);
			pdfIconView.setVisibility(imagePreviewVisibility);
			infoLayout.setVisibility(infoLayoutVisibility);
			TextBindingAdapter.setDrawableStart(nameText, nameDrawable);
			TextBindingAdapter.setText(nameText, fileName);
		}
		if ((dirtyFlags & 2L) != 0L) {
			// Bit 2 is set only by invalidateAll, so the listener is attached once per full
			// rebind, not on every model change.
			downloadButton.setOnClickListener(clickListener);
		}
	}
}
