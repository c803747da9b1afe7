/*
 * Binds the chat forward and share screen: LiveData flags from a view model and five click
 * listeners drive the visibility, enabled state and title of seven views. Setters and LiveData
 * callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of the flags, clears them, re-reads only the values whose bits are set and writes only
 * the affected views. Bits 0x1 to 0x10 track the five observed LiveData slots, 0x20 to 0x200 the
 * listeners, 0x400 the view model and 0x800 a full invalidation, which every mask in
 * executeBindings includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.ArrayList;

import com.taltario.R;

import adapters.TextBindingAdapter;
import app.rooms.ChatForwardViewModel;

public class ChatForwardBinding extends CallListBinding {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Layout ids map to slots of the array built by mapBindings; slots 0 to 7 hold the tagged
		// views whose tags the constructor clears, so these ids take 8 to 11.
		sViewsWithIds.put(R.id.top_bar , 8);
		sViewsWithIds.put(R.id.list_edit_top_bar_fragment , 9);
		sViewsWithIds.put(R.id.chatList , 10);
		sViewsWithIds.put(R.id.chat_nav_container , 11);
	}
	// views
	private final ImageView mCancelButton;
	private final ImageView mSendButton;
	private final ImageView mCloseButton;
	private final ImageView mShareButton;
	private final ImageView mAttachButton;
	private final TextView mSharingTitle;
	private final TextView mSharingDescription;
	// holds all dirty bits
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ChatForwardBinding(DataBindingComponent bindingComponent, View root) {
		// Twelve slots cover indices 0 to 11 read by the constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ChatForwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of LiveData local field slots used by onFieldChange and
		// updateLiveDataRegistration; the views at indices 0, 8, 9, 10 and 11 go to the base
		// class.
		super(bindingComponent, root, 5
		, (RecyclerView) bindings[10], (FragmentContainerView) bindings[11], (FragmentContainerView) bindings[9], (SlidingPaneLayout) bindings[0], (LinearLayout) bindings[8]
		);
		this.mCancelButton = (ImageView) bindings[1];
		this.mCancelButton.setTag(null);
		this.mSendButton = (ImageView) bindings[2];
		this.mSendButton.setTag(null);
		this.mCloseButton = (ImageView) bindings[3];
		this.mCloseButton.setTag(null);
		this.mShareButton = (ImageView) bindings[4];
		this.mShareButton.setTag(null);
		this.mAttachButton = (ImageView) bindings[5];
		this.mAttachButton.setTag(null);
		this.mSharingTitle = (TextView) bindings[6];
		this.mSharingTitle.setTag(null);
		this.mSharingDescription = (TextView) bindings[7];
		this.mSharingDescription.setTag(null);
		this.slidingPane.setTag(null);
		setRootTag(root);
		// Marks everything dirty and schedules the first binding pass, so the views are written
		// before any setter runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Only bit 0x800 is needed because every mask tested in executeBindings includes
				// it, so this one bit forces every branch and every view write.
				mDirtyFlags = 0x800L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field ids match the slots passed to updateLiveDataRegistration: 0 file sharing, 1
		// forwarding, 2 share button visibility, 3 selected chats, 4 text sharing. Each handler
		// ORs the matching bit 0x1 to 0x10 and returns true only for fieldId 0.
		switch (localFieldId) {
			case 0 :
				return onAllowSendChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				return onSharingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 2 :
				return onForwardEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 3 :
				return onListEmptyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 4 :
				return onChatSelectionChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onAllowSendChanged(androidx.lifecycle.MutableLiveData ViewModelAllowSend, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onSharingChanged(androidx.lifecycle.MutableLiveData ViewModelSharing, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onForwardEnabledChanged(androidx.lifecycle.MutableLiveData ViewModelForwardEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onListEmptyChanged(androidx.lifecycle.MutableLiveData ViewModelListEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChatSelectionChanged(androidx.lifecycle.MutableLiveData ViewModelChatSelection, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Each matching setter stores the value, ORs its own dirty bit, fires
		// notifyPropertyChanged with the same id and requests a rebind; an unknown id returns
		// false and changes no state.
		if (19 == variableId) {
			setOnAddClickListener((View.OnClickListener) variable);
		}
		else if (96 == variableId) {
			setOnMoreClickListener((View.OnClickListener) variable);
		}
		else if (49 == variableId) {
			setOnFilterClickListener((View.OnClickListener) variable);
		}
		else if (17 == variableId) {
			setOnBackClickListener((View.OnClickListener) variable);
		}
		else if (97 == variableId) {
			setOnSearchClickListener((View.OnClickListener) variable);
		}
		else if (148 == variableId) {
			setViewModel((ChatForwardViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnBackClickListener(View.OnClickListener OnBackClickListener) {
		this.onBackClickListener = OnBackClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setOnAddClickListener(View.OnClickListener OnAddClickListener) {
		this.onAddClickListener = OnAddClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}
	@Override
	public void setOnFilterClickListener(View.OnClickListener OnFilterClickListener) {
		this.onFilterClickListener = OnFilterClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}
	@Override
	public void setOnMoreClickListener(View.OnClickListener OnMoreClickListener) {
		this.onMoreClickListener = OnMoreClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}
	@Override
	public void setOnSearchClickListener(View.OnClickListener OnSearchClickListener) {
		this.onSearchClickListener = OnSearchClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(97);
		super.requestRebind();
	}
	@Override
	public void setViewModel(ChatForwardViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// Bit 0x400 is in every LiveData-driven mask (0xc..) but in none of the listener
			// masks, so a new view model re-reads and re-registers all five LiveData values
			// without rebinding the click listeners.
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a setter that runs during this pass
		// sets its bit for the next pass and the change is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener onAddClickListener = this.onAddClickListener;
		View.OnClickListener onMoreClickListener = this.onMoreClickListener;
		View.OnClickListener onFilterClickListener = this.onFilterClickListener;
		View.OnClickListener onBackClickListener = this.onBackClickListener;
		View.OnClickListener onSearchClickListener = this.onSearchClickListener;
		ChatForwardViewModel viewModel = this.viewModel;
		boolean fileSharing;
		int cancelVisibility;
		int shareVisibility;
		int emptyTextVisibility;
		boolean hasSelection;
		boolean forwarding;
		// Bits above 0x800 that get ORed into dirtyFlags only record which side of a boolean was
		// taken. Later steps test 0x10000, 0x400000 and 0x40000000 to decide whether text sharing
		// must be read.
		if ((dirtyFlags & 0xc1fL) != 0) {
			long modeFlags = dirtyFlags & 0xc13L;
			if (modeFlags != 0) {
				LiveData fileSharingData;
				LiveData forwardingData;
				if (viewModel != null) {
					fileSharingData = viewModel.getFileSharing();
					forwardingData = viewModel.getForwarding();
				} else {
					fileSharingData = null;
					forwardingData = null;
				}
				updateLiveDataRegistration(0, fileSharingData);
				updateLiveDataRegistration(1, forwardingData);
				// A null view model or a null LiveData value unboxes to false, so with no model
				// both fileSharing and forwarding are false.
				Boolean fileSharingValue = fileSharingData != null ? (Boolean) fileSharingData.getValue() : null;
				Boolean forwardingValue = forwardingData != null ? (Boolean) forwardingData.getValue() : null;
				fileSharing = safeUnbox(fileSharingValue);
				forwarding = safeUnbox(forwardingValue);
				if (modeFlags != 0) {
					dirtyFlags |= fileSharing ? 0x20000L : 0x10000L;
				}
				if ((dirtyFlags & 0xc11L) != 0) {
					if (fileSharing) {
							dirtyFlags |= 0x800000L;
					}
					else {
							dirtyFlags |= 0x400000L;
					}
				}
				if ((dirtyFlags & 0xc02L) != 0) {
					dirtyFlags |= forwarding ? 0x200000L : 0x100000L;
				}
				if ((dirtyFlags & 0xc13L) != 0) {
					dirtyFlags |= forwarding ? 0x8000000L : 0x4000000L;
				}
				// The cancel button is hidden only when the forwarding slot, the view model or a
				// full invalidation is dirty and forwarding is false; otherwise it stays VISIBLE.
				cancelVisibility = (dirtyFlags & 0xc02L) != 0 && !forwarding ? View.GONE : View.VISIBLE;
			} else {
				cancelVisibility = View.VISIBLE;
				fileSharing = false;
				forwarding = false;
			}
			long shareFlags = dirtyFlags & 0xc04L;
			if (shareFlags != 0) {
				LiveData shareData;
				if (viewModel != null) {
					shareData = viewModel.getShareButtonVisible();
				} else {
					shareData = null;
				}
				updateLiveDataRegistration(2, shareData);
				boolean shareVisible = safeUnbox(shareData != null ? (Boolean) shareData.getValue() : null);
				if (shareFlags != 0) {
					dirtyFlags |= shareVisible ? 0x800000000L : 0x400000000L;
				}
				if (!shareVisible) {
					shareVisibility = View.GONE;
				} else {
					shareVisibility = View.VISIBLE;
				}
			} else {
				shareVisibility = View.VISIBLE;
			}
			long selectionFlags = dirtyFlags & 0xc08L;
			if (selectionFlags != 0) {
				LiveData selectionData;
				if (viewModel != null) {
					selectionData = viewModel.getSelectedChats();
				} else {
					selectionData = null;
				}
				updateLiveDataRegistration(3, selectionData);
				ArrayList selection;
				if (selectionData != null) {
					selection = (ArrayList) selectionData.getValue();
				} else {
					selection = null;
				}
				boolean empty;
				// A null list counts as not empty, so hasSelection is true and the description is
				// hidden. Only a real empty list shows the description and disables the attach
				// button.
				if (selection != null) {
					empty = selection.isEmpty();
				} else {
					empty = false;
				}
				if (selectionFlags != 0) {
					dirtyFlags |= empty ? 0x2000000L : 0x1000000L;
				}
				emptyTextVisibility = empty ? View.VISIBLE : View.GONE;
				hasSelection = !empty;
			} else {
				hasSelection = false;
				emptyTextVisibility = View.VISIBLE;
			}
		} else {
			hasSelection = false;
			emptyTextVisibility = View.VISIBLE;
			cancelVisibility = View.VISIBLE;
			shareVisibility = View.VISIBLE;
			fileSharing = false;
			forwarding = false;
		}
		long combinedFlags = dirtyFlags & 0xc13L;
		boolean forwardingOrFileSharing;
		// forwardingOrFileSharing is forwarding OR fileSharing and is later used to hide the
		// attach button; 0x40000000 marks the case where both are false.
		if (combinedFlags != 0) {
			if (forwarding) {
				forwardingOrFileSharing = true;
			} else {
				forwardingOrFileSharing = fileSharing;
			}
			if (combinedFlags != 0) {
				if (forwardingOrFileSharing) {
					dirtyFlags |= 0x80000000L;
				} else {
					dirtyFlags |= 0x40000000L;
				}
			}
		} else {
			forwardingOrFileSharing = false;
		}
		Boolean textSharingValue;
		String title;
		LiveData textSharingData;
		boolean textSharing;
		// Text sharing is read only when 0x10000 or 0x400000 is set, and both are set only when
		// fileSharing is false. While file sharing is on, LiveData slot 4 is not re-registered
		// here and textSharing stays false.
		if ((dirtyFlags & 0x410000L) != 0) {
			if (viewModel != null) {
				textSharingData = viewModel.getTextSharing();
			} else {
				textSharingData = null;
			}
			updateLiveDataRegistration(4, textSharingData);
			if (textSharingData != null) {
				textSharingValue = (Boolean) textSharingData.getValue();
			} else {
				textSharingValue = null;
			}
			textSharing = safeUnbox(textSharingValue);
			if ((dirtyFlags & 0x400000L) != 0) {
				if (textSharing) {
					dirtyFlags |= 0x20000000L;
				} else {
					dirtyFlags |= 0x10000000L;
				}
			}
			// Without file sharing, the title is the text sharing string when text sharing is true
			// and the message forward string otherwise.
			if ((dirtyFlags & 0x400000L) != 0) {
				if (textSharing) {
					title = mSharingTitle.getResources()
							.getString(R.string.chat_room_choose_conversation_for_text_sharing);
				} else {
					title = mSharingTitle.getResources()
							.getString(R.string.chat_room_choose_conversation_for_message_forward);
				}
			} else {
				title = null;
			}
		} else {
			title = null;
			textSharingData = null;
			textSharingValue = null;
			textSharing = false;
		}
		boolean sharing;
		int sendVisibility;
		// sharing is fileSharing OR textSharing, and the send button is shown only while it is
		// true. Example: fileSharing false and textSharing true give sharing true, so the send
		// button is VISIBLE.
		if ((dirtyFlags & 0xc13L) != 0) {
			if (fileSharing) {
				sharing = true;
			} else {
				sharing = textSharing;
			}
			if ((dirtyFlags & 0xc11L) != 0) {
				dirtyFlags |= sharing ? 0x2000L : 0x1000L;
			}
			if ((dirtyFlags & 0xc13L) != 0) {
				dirtyFlags |= sharing ? 0x80000L : 0x40000L;
			}
			if ((dirtyFlags & 0xc11L) != 0) {
				sendVisibility = sharing ? View.VISIBLE : View.GONE;
			} else {
				sendVisibility = View.VISIBLE;
			}
		} else {
			sendVisibility = View.VISIBLE;
			sharing = false;
		}
		// file sharing takes precedence over the text sharing / message forward title
		if ((dirtyFlags & 0xc11L) != 0) {
			if (fileSharing) {
				title = mSharingTitle.getResources().getString(R.string.chat_room_choose_conversation_for_file_sharing);
			}
		} else {
			// Without 0xc11 the title is not written anyway, because the setText call below is
			// guarded by the same mask.
			title = null;
		}
		long titleFlags = dirtyFlags & 0xc13L;
		int titleVisibility;
		if (titleFlags != 0) {
			// forwarding is widened to forwarding OR sharing, so the title shows for forwarding,
			// file sharing or text sharing and is GONE only when all three are false.
			if (sharing) {
				forwarding = true;
			}
			if (titleFlags != 0) {
				dirtyFlags |= forwarding ? 0x8000L : 0x4000L;
			}
			if (!forwarding) {
				titleVisibility = View.GONE;
			} else {
				titleVisibility = View.VISIBLE;
			}
		} else {
			titleVisibility = View.VISIBLE;
		}
		// Bit 0x40000000 means neither forwarding nor file sharing is on, so text sharing is read
		// again here; when its LiveData is null, the value read earlier is reused.
		if ((dirtyFlags & 0x40000000L) != 0) {
			if (viewModel != null) {
				textSharingData = viewModel.getTextSharing();
			}
			updateLiveDataRegistration(4, textSharingData);
			textSharing = safeUnbox(textSharingData != null ? (Boolean) textSharingData.getValue() : textSharingValue);
			if ((dirtyFlags & 0x400000L) != 0) {
				if (textSharing) {
					dirtyFlags |= 0x20000000L;
				} else {
					dirtyFlags |= 0x10000000L;
				}
			}
		}
		long attachFlags = dirtyFlags & 0xc13L;
		int attachVisibility;
		if (attachFlags != 0) {
			// textSharing is widened to include forwarding and file sharing, so the attach button
			// is VISIBLE only when all three flags are false, which is also the case when there is
			// no view model.
			if (forwardingOrFileSharing) {
				textSharing = true;
			}
			if (attachFlags != 0) {
				dirtyFlags |= textSharing ? 0x200000000L : 0x100000000L;
			}
			attachVisibility = !textSharing ? View.VISIBLE : View.GONE;
		} else {
			attachVisibility = View.VISIBLE;
		}
		// Each view is written only when one of its inputs changed. Listeners go to buttons as
		// follows: back to cancel, add to send, search to close, more to share and filter to
		// attach.
		if ((dirtyFlags & 0x900L) != 0) {
			this.mCancelButton.setOnClickListener(onBackClickListener);
		}
		if ((dirtyFlags & 0xc02L) != 0) {
			this.mCancelButton.setVisibility(cancelVisibility);
		}
		if ((dirtyFlags & 0x820L) != 0) {
			this.mSendButton.setOnClickListener(onAddClickListener);
		}
		if ((dirtyFlags & 0xc11L) != 0) {
			this.mSendButton.setVisibility(sendVisibility);
			TextBindingAdapter.setText(this.mSharingTitle, title);
		}
		if ((dirtyFlags & 0xa00L) != 0) {
			this.mCloseButton.setOnClickListener(onSearchClickListener);
		}
		if ((dirtyFlags & 0xc04L) != 0) {
			this.mShareButton.setVisibility(shareVisibility);
		}
		if ((dirtyFlags & 0x840L) != 0) {
			this.mShareButton.setOnClickListener(onMoreClickListener);
		}
		if ((dirtyFlags & 0x880L) != 0) {
			this.mAttachButton.setOnClickListener(onFilterClickListener);
		}
		if ((dirtyFlags & 0xc08L) != 0) {
			this.mAttachButton.setEnabled(hasSelection);
			this.mSharingDescription.setVisibility(emptyTextVisibility);
		}
		if ((dirtyFlags & 0xc13L) != 0) {
			this.mAttachButton.setVisibility(attachVisibility);
			this.mSharingTitle.setVisibility(titleVisibility);
		}
	}
}
