/*
 * Binds a contact detail screen to a MenuModel and a ChatViewModel, pushing contact name, avatar,
 * favorite icon, call history, subtitle, loading state and action-button visibility into its
 * views. Setters and LiveData change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs
 * changed and writes them to the views. Five LiveData slots are observed, and the included wait
 * layout binding is invalidated, bound and given the lifecycle owner together with this one.
 * Clicks on the call, message and video buttons reach onClickInternal through ClickCallback ids 1
 * to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

import com.taltario.R;

import listeners.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view.BindingAdapters;
import app.chat.ChatViewModel;
import vd.MenuModel;

public class ContactDetailBinding extends ContactDetailBindingBase implements ClickCallback.ClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIds;
	static {
		// Thirteen view slots: slot 0, the root, includes wait_layout, whose binding is placed in
		// slot 11.
		includes = new ViewDataBinding.IncludedLayouts(13);
		includes.setIncludes(0, new String[] {"wait_layout"}, new int[] {11}, new int[] {R.layout.wait_layout});
		viewIds = new SparseIntArray();
		// The top bar has an id but no binding expression, so it is found by id, put in slot 12
		// and passed to the base class.
		viewIds.put(R.id.top_bar, 12);
	}
	private final RelativeLayout rootLayout;

	/**
	 * Binding of the included wait layout; its pending state, invalidation, lifecycle owner and
	 * execution are all driven from this binding.
	 */
	private final WaitLayoutBinding waitLayout;

	private final LinearLayout historyList;

	private final ImageView avatarView;

	private final ImageView favoriteView;

	private final TextView nameView;

	private final ImageView callButton;

	private final ImageView messageButton;

	private final RelativeLayout videoButton;

	/**
	 * Created once in the constructor and attached to the buttons only during a full rebind.
	 */
	private final View.OnClickListener mCallback2;

	private final View.OnClickListener mCallback3;

	private final View.OnClickListener mCallback4;

	public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the view tree once and returns the views and included bindings by slot
		// index, which the private constructor then casts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
	}

	private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five is the number of LiveData slots this binding observes, matching the ids handled in
		// onFieldChange.
		super(bindingComponent, root, 5
			, (ImageView) bindings[4], (ImageView) bindings[1], (MarqueeTextView) bindings[6], (LinearLayout) bindings[12]
		);
		// Clearing each view's tag drops the binding marker that mapBindings used to find it.
		this.contactPicture.setTag(null);
		this.topBarIcon.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.waitLayout = (WaitLayoutBinding) bindings[11];
		// Registers the wait layout binding as a child of this one.
		setContainedBinding(waitLayout);
		this.historyList = (LinearLayout) bindings[10];
		this.historyList.setTag(null);
		this.avatarView = (ImageView) bindings[2];
		this.avatarView.setTag(null);
		this.favoriteView = (ImageView) bindings[3];
		this.favoriteView.setTag(null);
		this.nameView = (TextView) bindings[5];
		this.nameView.setTag(null);
		this.callButton = (ImageView) bindings[7];
		this.callButton.setTag(null);
		this.messageButton = (ImageView) bindings[8];
		this.messageButton.setTag(null);
		this.videoButton = (RelativeLayout) bindings[9];
		this.videoButton.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new ClickCallback(this, 1);
		// Ids 1, 2 and 3 come back to onClickInternal and belong to the call, message and video
		// buttons, in the order they are attached in executeBindings.
		mCallback3 = new ClickCallback(this, 2);
		mCallback4 = new ClickCallback(this, 3);
		// Schedules the first full bind, which also attaches the click listeners.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Work is pending if this binding has any dirty bit or the included wait layout still has
		// bindings to run.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (waitLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x200 is the full-rebind bit, and each view-writing mask in executeBindings includes
			// it, so every group of views is rewritten on the next pass.
			dirtyFlags = 0x200L;
		}
		waitLayout.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 contact, 1 display name,
		// 2 history, 3 loading, 4 header visibility. Each handler only marks its bit, and a true
		// result asks the framework for a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeNameState((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeCallState((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeMessageState((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeVideoState((MutableLiveData) object, fieldId);
			case 4 :
				return onChangeHeaderState((MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeNameState(MutableLiveData NameState, int fieldId) {
		// Only fieldId 0 counts as a change; any other id returns false and causes no rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeCallState(MutableLiveData CallState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeMessageState(MutableLiveData MessageState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeVideoState(MutableLiveData VideoState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeHeaderState(MutableLiveData HeaderState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Passes the owner on so the included wait layout observes its LiveData with the same
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		waitLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for any id not handled below, telling the caller the variable does not
		// belong to this layout.
		boolean variableSet = true;
		if (128 == variableId) {
			setCallModel((ChatViewModel) variable);
		}
		else if (28 == variableId) {
			setFavoriteListener((View.OnClickListener) variable);
		}
		else if (95 == variableId) {
			setAvatarListener((View.OnClickListener) variable);
		}
		else if (148 == variableId) {
			setDetailModel((MenuModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setFavoriteListener(@Nullable View.OnClickListener FavoriteListener) {
		// Each setter stores its value and marks its own bit (favorite 0x40, avatar 0x80, call
		// model 0x20, detail model 0x100). It then notifies observers of the same id used in
		// setVariable and schedules a rebind.
		this.favoriteListener = FavoriteListener;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}
	@Override
	public void setAvatarListener(@Nullable View.OnClickListener AvatarListener) {
		this.avatarListener = AvatarListener;
		synchronized(this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}
	@Override
	public void setCallModel(@Nullable ChatViewModel CallModel) {
		this.callModel = CallModel;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(128);
		super.requestRebind();
	}
	@Override
	public void setDetailModel(@Nullable MenuModel DetailModel) {
		this.detailModel = DetailModel;
		synchronized(this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	public final void onClickInternal(int sourceId, View callbackArg_0) {
		// Each case reads the detail model once into a local and does nothing while it is null;
		// ids 2 and 3 share onOptionClicked, with false for the message button and true for the
		// video button.
		switch(sourceId) {
			case 1: {
				MenuModel detailModel = this.detailModel;
				if (detailModel != null) {
					detailModel.onCallClicked();
				}
				break;
			}
			case 2: {
				MenuModel detailModel = this.detailModel;
				if (detailModel != null) {
					detailModel.onOptionClicked(false);
				}
				break;
			}
			case 3: {
				MenuModel detailModel = this.detailModel;
				if (detailModel != null) {
					detailModel.onOptionClicked(true);
				}
				break;
			}
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the bits under the lock means a change arriving during this pass
		// sets fresh bits and triggers another rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ChatViewModel callModel = this.callModel;
		View.OnClickListener favoriteListener = this.favoriteListener;
		View.OnClickListener avatarListener = this.avatarListener;
		MenuModel detailModel = this.detailModel;
		// 0x230 covers a full rebind, a new call model and a change of the header-visible
		// LiveData.
		long headerDirtyFlags = dirtyFlags & 0x230L;
		int topBarIconVisibility;
		if (headerDirtyFlags != 0) {
			LiveData headerVisibleData;
			if (callModel != null) {
				headerVisibleData = callModel.getHeaderVisible();
			}
			else {
				headerVisibleData = null;
			}
			// Moves slot 4 onto the current call model's LiveData, or drops the observer when
			// there is no call model.
			updateLiveDataRegistration(4, headerVisibleData);
			// A missing call model, LiveData or value unboxes to false, which hides the top bar
			// icon (GONE).
			boolean headerVisible = ViewDataBinding.safeUnbox(headerVisibleData != null ? (Boolean) headerVisibleData.getValue() : null);
			if (headerDirtyFlags != 0) {
				// Higher bits like this record which branch was taken, so later steps test them
				// instead of recomputing the condition.
				dirtyFlags |= headerVisible ? 0x80000L : 0x40000L;
			}
			topBarIconVisibility = headerVisible ? View.VISIBLE : View.GONE;
		}
		else {
			topBarIconVisibility = 0;
		}
		Friend contact;
		boolean contactMissing;
		String contactName;
		boolean nameMissing;
		ArrayList history;
		boolean actionsEnabled;
		Boolean loading;
		int avatarVisibility;
		String subtitle;
		// 0x30f is any input that comes from the detail model: its four LiveData slots, the model
		// itself or a full rebind.
		if ((dirtyFlags & 0x30fL) != 0) {
			// The contact feeds both its own views and the name, so a display-name change (0x2)
			// also re-reads it.
			if ((dirtyFlags & 0x303L) != 0) {
				LiveData contactData;
				if (detailModel != null) {
					contactData = detailModel.getContact();
				}
				else {
					contactData = null;
				}
				updateLiveDataRegistration(0, contactData);
				if (contactData != null) {
					contact = (Friend) contactData.getValue();
				}
				else {
					contact = null;
				}
				long contactDirtyFlags = dirtyFlags & 0x301L;
				if (contactDirtyFlags != 0) {
					boolean contactPresent = contact != null;
					contactMissing = contact == null;
					if (contactDirtyFlags != 0) {
						dirtyFlags |= contactPresent ? 0x200000L : 0x100000L;
					}
					if ((dirtyFlags & 0x301L) != 0) {
						dirtyFlags |= contactMissing ? 0x8000000L : 0x4000000L;
					}
					// With a contact the placeholder avatar view is hidden; without one it is
					// shown.
					avatarVisibility = contactPresent ? View.GONE : View.VISIBLE;
				}
				else {
					avatarVisibility = 0;
					contactMissing = false;
				}
				if (contact != null) {
					contactName = contact.getName();
				}
				else {
					contactName = null;
				}
				// nameMissing alone selects the 0x800 bit that decides whether the display name is
				// read below. For example, a contact whose getName() returns null, or no contact
				// at all, sets 0x800, and the display name then fills the name view.
				nameMissing = contactName == null;
				if ((dirtyFlags & 0x303L) != 0) {
					dirtyFlags |= nameMissing ? 0x800L : 0x400L;
				}
			}
			else {
				avatarVisibility = 0;
				contactMissing = false;
				nameMissing = false;
				contact = null;
				contactName = null;
			}
			if ((dirtyFlags & 0x304L) != 0) {
				LiveData historyData;
				if (detailModel != null) {
					historyData = detailModel.getHistory();
				}
				else {
					historyData = null;
				}
				updateLiveDataRegistration(2, historyData);
				if (historyData != null) {
					history = (ArrayList) historyData.getValue();
				}
				else {
					history = null;
				}
			}
			else {
				history = null;
			}
			// 0x300 is a new detail model or a full rebind; hasActions and getSubtitle are plain
			// getters rather than LiveData, so they are refreshed only then.
			long actionsDirtyFlags = dirtyFlags & 0x300L;
			if (actionsDirtyFlags != 0) {
				if (detailModel != null) {
					actionsEnabled = detailModel.hasActions();
					subtitle = detailModel.getSubtitle();
				}
				else {
					actionsEnabled = false;
					subtitle = null;
				}
				if (actionsDirtyFlags != 0) {
					if (actionsEnabled) {
						// With actions enabled, 0x2000 and 0x800000 later allow the video and
						// messaging flags to be read; otherwise both stay false.
						dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
					}
					else {
						dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
					}
				}
			}
			else {
				actionsEnabled = false;
				subtitle = null;
			}
			if ((dirtyFlags & 0x308L) != 0) {
				LiveData loadingData;
				if (detailModel != null) {
					loadingData = detailModel.getLoading();
				}
				else {
					loadingData = null;
				}
				updateLiveDataRegistration(3, loadingData);
				if (loadingData != null) {
					loading = (Boolean) loadingData.getValue();
				}
				else {
					loading = null;
				}
			}
			else {
				loading = null;
			}
		}
		else {
			subtitle = null;
			contact = null;
			history = null;
			loading = null;
			avatarVisibility = 0;
			contactName = null;
			contactMissing = false;
			nameMissing = false;
			actionsEnabled = false;
		}
		// the display name is only observed while the contact has no name
		String displayName;
		if ((dirtyFlags & 0x800L) != 0) {
			LiveData displayNameData;
			if (detailModel != null) {
				displayNameData = detailModel.getDisplayName();
			}
			else {
				displayNameData = null;
			}
			// Slot 1 holds the display-name LiveData; while the contact has a name, this pass
			// leaves that registration as it is.
			updateLiveDataRegistration(1, displayNameData);
			if (displayNameData != null) {
				displayName = (String) displayNameData.getValue();
			}
			else {
				displayName = null;
			}
		}
		else {
			displayName = null;
		}
		boolean refKeyMissing;
		// 0x4000000 is set only when a contact exists, so the ref key is read only then; a null
		// key hides the favorite icon.
		if ((dirtyFlags & 0x4000000L) != 0 && (contact != null ? contact.getRefKey() : null) == null) {
			refKeyMissing = true;
		}
		else {
			refKeyMissing = false;
		}
		boolean messageShown;
		if ((dirtyFlags & 0x800000L) != 0) {
			// Messaging shows unless the model reports it disabled: hasActions true and
			// isMessagingDisabled false gives a VISIBLE message button.
			messageShown = !(detailModel != null ? detailModel.isMessagingDisabled() : false);
		}
		else {
			messageShown = false;
		}
		boolean videoShown;
		if ((dirtyFlags & 0x2000L) != 0 && detailModel != null) {
			videoShown = detailModel.isVideoEnabled();
		}
		else {
			videoShown = false;
		}
		String nameText;
		if ((dirtyFlags & 0x303L) != 0) {
			nameText = nameMissing ? displayName : contactName;
		}
		else {
			nameText = null;
		}
		long actionsDirtyFlags = dirtyFlags & 0x300L;
		int messageVisibility;
		int videoVisibility;
		if (actionsDirtyFlags != 0) {
			// Disabled actions hide both buttons regardless of the model's per-action flags.
			if (!actionsEnabled) {
				videoShown = false;
			}
			if (!actionsEnabled) {
				messageShown = false;
			}
			if (actionsDirtyFlags != 0) {
				dirtyFlags |= videoShown ? 0x2000000L : 0x1000000L;
			}
			if ((dirtyFlags & 0x300L) != 0) {
				dirtyFlags |= messageShown ? 0x8000L : 0x4000L;
			}
			messageVisibility = messageShown ? View.VISIBLE : View.GONE;
			videoVisibility = videoShown ? View.VISIBLE : View.GONE;
		}
		else {
			videoVisibility = 0;
			messageVisibility = 0;
		}
		long contactDirtyFlags = dirtyFlags & 0x301L;
		int favoriteVisibility;
		if (contactDirtyFlags != 0) {
			// No contact is treated the same as a missing ref key, so the favorite icon is GONE in
			// both cases.
			if (contactMissing) {
				refKeyMissing = true;
			}
			if (contactDirtyFlags != 0) {
				dirtyFlags |= refKeyMissing ? 0x20000L : 0x10000L;
			}
			favoriteVisibility = refKeyMissing ? View.GONE : View.VISIBLE;
		}
		else {
			favoriteVisibility = 0;
		}
		if ((dirtyFlags & 0x300L) != 0) {
			// The contact picture is drawn from the whole detail model, so it is redrawn only when
			// the model is replaced or on a full rebind.
			BindingAdapters.setContactAvatar(this.contactPicture, detailModel);
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
			this.messageButton.setVisibility(messageVisibility);
			this.videoButton.setVisibility(videoVisibility);
		}
		if ((dirtyFlags & 0x230L) != 0) {
			this.topBarIcon.setVisibility(topBarIconVisibility);
		}
		if ((dirtyFlags & 0x308L) != 0) {
			// Passes the possibly null loading value to the included wait layout.
			waitLayout.setLoading(loading);
		}
		if ((dirtyFlags & 0x304L) != 0) {
			// Runs only when the history LiveData changed, the detail model was replaced or on a
			// full rebind.
			BindingAdapters.setEntries(this.historyList, history, R.layout.history_detail_cell);
		}
		if ((dirtyFlags & 0x280L) != 0) {
			// 0x280: the avatar listener was replaced, or a full rebind.
			this.avatarView.setOnClickListener(avatarListener);
		}
		if ((dirtyFlags & 0x301L) != 0) {
			this.avatarView.setVisibility(avatarVisibility);
			this.favoriteView.setVisibility(favoriteVisibility);
		}
		if ((dirtyFlags & 0x240L) != 0) {
			this.favoriteView.setOnClickListener(favoriteListener);
		}
		if ((dirtyFlags & 0x303L) != 0) {
			TextViewBindingAdapter.setText(this.nameView, nameText);
		}
		// The click callbacks never change, so they are attached only on a full rebind.
		if ((dirtyFlags & 0x200L) != 0) {
			this.callButton.setOnClickListener(mCallback2);
			this.messageButton.setOnClickListener(mCallback3);
			this.videoButton.setOnClickListener(mCallback4);
		}
		// Runs the wait layout's pending bindings after this layout's own, so they include the
		// loading value set above.
		executeBindingsOn(waitLayout);
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
