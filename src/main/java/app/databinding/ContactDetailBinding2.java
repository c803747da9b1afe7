/*
 * Binds the contact detail screen: a contact view model and a chat handler drive the name, the
 * organization, the action buttons, an add button and an included wait layout, and two click
 * listeners go to the chat and call buttons. Setters and LiveData callbacks OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags, clears them,
 * reads only the values whose bits are set and writes only the affected views. The included wait
 * layout shares this binding's pending state, invalidation and lifecycle owner, and its bindings
 * run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

import com.taltario.R;

import adapters.TextBindingAdapter;
import actions.CallActions;
import contactviewmodels.ContactViewModel;
import app.view.BindingAdapters;
import app.chat.ChatViewModel;

public class ContactDetailBinding2 extends ChoiceListBinding {
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 7, inside the root at index 0, is filled by an included wait_layout binding rather
		// than a plain view; ten slots cover indices 0 to 9.
		sIncludes = new IncludedLayouts(10);
		sIncludes.setIncludes(0 , new String[] {"wait_layout"}, new int[] {7}, new int[] {R.layout.wait_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.top_bar , 8);
		sViewsWithIds.put(R.id.recycler , 9);
	}
	// views
	private final RelativeLayout mRootLayout;
	private final WaitLayoutBinding mWaitLayout;
	private final ImageView mChatButton;
	private final ImageView mCallButton;
	private final TextView mNameText;
	private final MarqueeTextView mOrganizationText;
	// holds all dirty bits
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ContactDetailBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ContactDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of observed LiveData slots. The base class gets the views at indices
		// 4, 1, 9 and 8, and backButton and addButton among them have their tags cleared below.
		super(bindingComponent, root, 5
		, (ImageView) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[9], (LinearLayout) bindings[8]
		);
		this.backButton.setTag(null);
		this.addButton.setTag(null);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mWaitLayout = (WaitLayoutBinding) bindings[7];
		// Registering the wait layout as a contained binding routes its rebind requests through
		// this binding.
		setContainedBinding(this.mWaitLayout);
		this.mChatButton = (ImageView) bindings[2];
		this.mChatButton.setTag(null);
		this.mCallButton = (ImageView) bindings[3];
		this.mCallButton.setTag(null);
		this.mNameText = (TextView) bindings[5];
		this.mNameText.setTag(null);
		this.mOrganizationText = (MarqueeTextView) bindings[6];
		this.mOrganizationText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the wait layout also counts, since its bindings run only from this
		// binding's executeBindings.
		if (mWaitLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Bit 0x400 alone is enough because every mask tested in executeBindings includes
				// it; the wait layout is invalidated too, so both redraw in the same pass.
				mDirtyFlags = 0x400L;
		}
		mWaitLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The wait layout gets the same owner, so its LiveData observers follow this screen's
		// lifecycle.
		mWaitLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field ids match the updateLiveDataRegistration slots: 0 contact, 1 display name, 2
		// waiting, 3 the handler's chat enabled flag, 4 show actions. Each handler ORs bit 0x1 to
		// 0x10 for fieldId 0.
		switch (localFieldId) {
			case 0 :
				return onContactChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				return onDisplayNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 2 :
				return onCallStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 3 :
				return onChatEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 4 :
				return onContactPresenceChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onContactChanged(androidx.lifecycle.MutableLiveData ViewModelContact, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData ViewModelDisplayName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onCallStateChanged(androidx.lifecycle.MutableLiveData CallActionsCallState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChatEnabledChanged(androidx.lifecycle.MutableLiveData ViewModelChatEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onContactPresenceChanged(androidx.lifecycle.MutableLiveData ViewModelContactPresence, int fieldId) {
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
		if (49 == variableId) {
			setOnAddClickListener((View.OnClickListener) variable);
		}
		else if (40 == variableId) {
			setOnBackClickListener((View.OnClickListener) variable);
		}
		else if (37 == variableId) {
			// The CallActions value is stored in itemViewModel with no dirty bit and no rebind, so
			// no view written by executeBindings depends on it.
			setWaitListener((CallActions) variable);
		}
		else if (128 == variableId) {
			setHandler((ChatViewModel) variable);
		}
		else if (148 == variableId) {
			setViewModel((ContactViewModel) variable);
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
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(40);
		super.requestRebind();
	}
	@Override
	public void setOnAddClickListener(View.OnClickListener OnAddClickListener) {
		this.onAddClickListener = OnAddClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}
	public void setWaitListener(CallActions WaitListener) {
		this.itemViewModel = WaitListener;
	}
	@Override
	public void setHandler(ChatViewModel Handler) {
		this.handler = Handler;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(128);
		super.requestRebind();
	}
	@Override
	public void setViewModel(ContactViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener onAddClickListener = this.onAddClickListener;
		View.OnClickListener onBackClickListener = this.onBackClickListener;
		ChatViewModel handler = this.handler;
		ContactViewModel viewModel = this.viewModel;
		// The add button follows the handler's chat enabled flag: VISIBLE when it is true, and
		// GONE when it is false, when its value is null or when no handler is set.
		long chatFlags = dirtyFlags & 0x508L;
		int addVisibility;
		if (chatFlags != 0) {
			LiveData chatEnabledData;
			if (handler != null) {
				chatEnabledData = handler.getChatEnabled();
			} else {
				chatEnabledData = null;
			}
			updateLiveDataRegistration(3, chatEnabledData);
			boolean chatEnabled = safeUnbox(chatEnabledData != null ? (Boolean) chatEnabledData.getValue() : null);
			if (chatFlags != 0) {
				dirtyFlags |= chatEnabled ? 0x4000L : 0x2000L;
			}
			if (!chatEnabled) {
				addVisibility = View.GONE;
			} else {
				addVisibility = View.VISIBLE;
			}
		} else {
			addVisibility = View.VISIBLE;
		}
		String name;
		Boolean waiting;
		int actionsVisibility;
		int organizationVisibility;
		String organization;
		boolean nameMissing;
		if ((dirtyFlags & 0x617L) != 0) {
			// A change to the contact or display name slot, or to the view model, re-reads the
			// contact; organization is read only for the contact slot or the model. Bit 0x1000 set
			// here marks a null name, so the display name fallback below is read.
			long contactFlags = dirtyFlags & 0x603L;
			if (contactFlags != 0) {
				LiveData contactData;
				if (viewModel != null) {
					contactData = viewModel.getContact();
				} else {
					contactData = null;
				}
				updateLiveDataRegistration(0, contactData);
				Friend contact;
				if (contactData != null) {
					contact = (Friend) contactData.getValue();
				} else {
					contact = null;
				}
				if ((dirtyFlags & 0x601L) != 0 && contact != null) {
					organization = contact.getOrganization();
				} else {
					organization = null;
				}
				if (contact != null) {
					name = contact.getName();
				} else {
					name = null;
				}
				nameMissing = name == null;
				if (contactFlags != 0) {
					if (nameMissing) {
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}
			} else {
				nameMissing = false;
				name = null;
				organization = null;
			}
			long viewModelFlags = dirtyFlags & 0x600L;
			// isOrganizationVisible is a plain call, not LiveData, so it is read again only when
			// the view model is set or everything is invalidated.
			if (viewModelFlags != 0) {
				boolean showOrganization;
				if (viewModel != null) {
					showOrganization = viewModel.isOrganizationVisible();
				} else {
					showOrganization = false;
				}
				if (viewModelFlags != 0) {
					dirtyFlags |= showOrganization ? 0x40000L : 0x20000L;
				}
				if (!showOrganization) {
					organizationVisibility = View.GONE;
				} else {
					organizationVisibility = View.VISIBLE;
				}
			} else {
				organizationVisibility = View.VISIBLE;
			}
			if ((dirtyFlags & 0x604L) != 0) {
				LiveData waitingData;
				if (viewModel != null) {
					waitingData = viewModel.getWaiting();
				} else {
					waitingData = null;
				}
				updateLiveDataRegistration(2, waitingData);
				// waiting may stay null and is passed unchanged to the wait layout's setLoading.
				if (waitingData != null) {
					waiting = (Boolean) waitingData.getValue();
				} else {
					waiting = null;
				}
			} else {
				waiting = null;
			}
			long actionsFlags = dirtyFlags & 0x610L;
			if (actionsFlags != 0) {
				LiveData actionsData;
				if (viewModel != null) {
					actionsData = viewModel.getShowActions();
				} else {
					actionsData = null;
				}
				updateLiveDataRegistration(4, actionsData);
				boolean showActions = safeUnbox(actionsData != null ? (Boolean) actionsData.getValue() : null);
				if (actionsFlags != 0) {
					dirtyFlags |= showActions ? 0x10000L : 0x8000L;
				}
				// INVISIBLE rather than GONE keeps the space of the chat and call buttons in the
				// layout while the actions are hidden.
				actionsVisibility = showActions ? View.VISIBLE : View.INVISIBLE;
			} else {
				actionsVisibility = View.VISIBLE;
			}
		} else {
			organizationVisibility = View.VISIBLE;
			actionsVisibility = View.VISIBLE;
			waiting = null;
			nameMissing = false;
			name = null;
			organization = null;
		}
		// the display name is only read when the contact has no name
		String displayName;
		if ((dirtyFlags & 0x1000L) != 0) {
			LiveData displayNameData;
			if (viewModel != null) {
				displayNameData = viewModel.getDisplayName();
			} else {
				displayNameData = null;
			}
			updateLiveDataRegistration(1, displayNameData);
			if (displayNameData != null) {
				displayName = (String) displayNameData.getValue();
			} else {
				displayName = null;
			}
		} else {
			displayName = null;
		}
		long nameFlags = dirtyFlags & 0x603L;
		// Example: a null contact gives name null, nameMissing true and bit 0x1000, so the display
		// name LiveData value becomes the name. A contact that has a name keeps it, and the
		// display name is neither read nor re-registered.
		if (nameFlags != 0) {
			if (nameMissing) {
				name = displayName;
			}
		} else {
			name = null;
		}
		if ((dirtyFlags & 0x600L) != 0) {
			// The back button receives the whole view model through BindingAdapters.setContact
			// whenever the model is set or everything is invalidated.
			BindingAdapters.setContact(this.backButton, viewModel);
			this.mOrganizationText.setVisibility(organizationVisibility);
		}
		if ((dirtyFlags & 0x508L) != 0) {
			this.addButton.setVisibility(addVisibility);
		}
		if ((dirtyFlags & 0x604L) != 0) {
			this.mWaitLayout.setLoading(waiting);
		}
		if ((dirtyFlags & 0x420L) != 0) {
			// The add listener goes to the chat button and the back listener to the call button.
			this.mChatButton.setOnClickListener(onAddClickListener);
		}
		if ((dirtyFlags & 0x610L) != 0) {
			this.mChatButton.setVisibility(actionsVisibility);
			this.mCallButton.setVisibility(actionsVisibility);
		}
		if ((dirtyFlags & 0x440L) != 0) {
			this.mCallButton.setOnClickListener(onBackClickListener);
		}
		// nameFlags is the same 0x603 mask, so the name text is rewritten whenever the contact,
		// the display name or the model changes.
		if (nameFlags != 0) {
			TextBindingAdapter.setText(this.mNameText, name);
		}
		if ((dirtyFlags & 0x601L) != 0) {
			TextBindingAdapter.setText(this.mOrganizationText, organization);
		}
		// Runs the wait layout's own pending bindings after setLoading, so its change appears in
		// the same pass.
		executeBindingsOn(mWaitLayout);
	}
}
