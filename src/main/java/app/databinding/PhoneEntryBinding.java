/*
 * Binds a phone-entry screen layout to a PhoneEntryModel. It caches the views found by
 * mapBindings, pushes model LiveData values into those views in executeBindings, and sends user
 * edits back into the model through InverseBindingListener instances. Pending changes are bits in
 * mDirtyFlags: LiveData observers (via onFieldChange), the four setters and invalidateAll each OR
 * in a bit and request a rebind, and executeBindings takes and clears the bits, then updates only
 * the views whose bits are set. Invalidation, lifecycle owner and pending-binding checks are
 * forwarded to the included wait layout binding. Continue-button clicks reach onClick through a
 * ClickCallback and call the model's onContinue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CheckBoxBindingAdapters;
import adapters.TextBindingAdapter;
import callback.ClickCallback;
import model.PhoneEntryModel;
import model.UsernameEntryModel;
import app.view.BindingAdapters;

public class PhoneEntryBinding extends ViewBindingBase implements ClickCallback.ClickHandler {
	
	/**
	 * Describes one included layout at root slot 0, whose binding lands in slot 13 of the 18-slot
	 * bindings array; filled in by the static block.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);

	/**
	 * Maps view ids that have no binding expression to their slots in the bindings array (14 to
	 * 17), so mapBindings can place them for the base-class constructor.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	/**
	 * All bits set, so anything that checks mDirtyFlags before invalidateAll runs sees pending
	 * work.
	 */
	private static final int REBIND_CODE = -1;

	static {
		INCLUDES.setIncludes(0, new String[] {"wait_layout"}, new int[] {13}, new int[] {com.taltario.R.layout.wait_layout});
		VIEWS_WITH_IDS.put(com.taltario.R.id.top_bar_fragment, 14);
		VIEWS_WITH_IDS.put(com.taltario.R.id.phone_number_desc, 15);
		VIEWS_WITH_IDS.put(com.taltario.R.id.select_country_label, 16);
		VIEWS_WITH_IDS.put(com.taltario.R.id.username_layout, 17);
	}

	/**
	 * Guarded by synchronized(this). Bits 0x1 to 0x800 are the twelve observed LiveData slots
	 * (slot i sets bit 1 << i), 0x1000, 0x2000 and 0x4000 are the label, root and close listeners,
	 * 0x8000 is the model, and 0x10000 is a full rebind.
	 */
	private long mDirtyFlags = REBIND_CODE;

	private final SwitchMaterial rememberSwitch;
	private final TextInputEditText nameInput;
	private final TextInputEditText usernameInput;
	private final TextInputEditText passwordInput;
	private final TextInputEditText phoneInput;
	private final TextInputEditText countryInput;
	private final TextView labelView;

	/**
	 * Two-way path for the switch: reads its checked state and writes it into the model's remember
	 * LiveData; a null model or null LiveData drops the change without error.
	 */
	private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean value = rememberSwitch.isChecked();
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<Boolean> rememberValue = model.isRemember();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	/**
	 * Copies the name field's text into the model's display-name LiveData, with the same null
	 * guards.
	 */
	private InverseBindingListener nameTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getText(nameInput);
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getDisplayName();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	/**
	 * Reads mModel as a UsernameEntryModel to reach getUsername; while no model is set the typed
	 * value is not stored anywhere.
	 */
	private InverseBindingListener usernameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getText(usernameInput);
			UsernameEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getUsername();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	/**
	 * The password field feeds two model fields: this listener, attached through
	 * BindingAdapters.setTextChangedListener, writes BindingAdapters.getTextValue to
	 * getPasswordHint, while passwordHintListener writes TextBindingAdapter.getText to
	 * getPassword.
	 */
	private InverseBindingListener passwordListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = BindingAdapters.getTextValue(passwordInput);
			UsernameEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getPasswordHint();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	private InverseBindingListener passwordHintListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getText(passwordInput);
			UsernameEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getPassword();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	/**
	 * Same pairing as the password field: this listener sends the BindingAdapters value to
	 * getPhoneHint, and phoneHintListener sends TextBindingAdapter's text to getPhone.
	 */
	private InverseBindingListener phoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = BindingAdapters.getTextValue(phoneInput);
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getPhoneHint();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	private InverseBindingListener phoneHintListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getText(phoneInput);
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getPhone();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	/**
	 * Same pairing again for the country field: this listener writes to getCountryHint, and
	 * countryHintListener writes to getCountry.
	 */
	private InverseBindingListener countryListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = BindingAdapters.getTextValue(countryInput);
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getCountryHint();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	private InverseBindingListener countryHintListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getText(countryInput);
			PhoneEntryModel model = mModel;
			if (model != null) {
				MutableLiveData<String> rememberValue = model.getCountry();
				if (rememberValue != null) {
					rememberValue.setValue(value);
				}
			}
		}
	};

	private final RelativeLayout rootLayout;
	private final WaitLayoutBinding waitLayoutBinding;
	private final RelativeLayout loadingLayout;
	private final TextView continueButton;
	private final ImageView closeButton;
	private final LinearLayout countryLayout;
	/**
	 * Created once in the constructor as a ClickCallback with id 1; it routes back to onClick and
	 * is attached to the continue button only on a full rebind.
	 */
	private final View.OnClickListener countryClickListener;

	public PhoneEntryBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the view tree and fills an 18-slot array from the binding tags and
		// VIEWS_WITH_IDS; the private constructor then casts each slot to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
	}

	private PhoneEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// 12 is the number of LiveData observer slots, matching cases 0 to 11 in onFieldChange;
		// slots 3 and 14 to 17 are handed to the base class.
		super(bindingComponent, root, 12
			, (TextView) bindings[15]
			, (TextView) bindings[3]
			, (TextView) bindings[16]
			, (FragmentContainerView) bindings[14]
			, (TextInputLayout) bindings[17]
		);

		rootLayout = (RelativeLayout) bindings[0];
		// Each captured view's tag is cleared once mapBindings no longer needs it.
		rootLayout.setTag(null);
		this.waitLayoutBinding = (WaitLayoutBinding) bindings[13];
		// Registers the included wait layout binding as contained by this one.
		setContainedBinding(waitLayoutBinding);
		this.loadingLayout = (RelativeLayout) bindings[1];
		loadingLayout.setTag(null);
		this.rememberSwitch = (SwitchMaterial) bindings[10];
		rememberSwitch.setTag(null);
		this.nameInput = (TextInputEditText) bindings[11];
		nameInput.setTag(null);
		this.continueButton = (TextView) bindings[12];
		continueButton.setTag(null);
		this.closeButton = (ImageView) bindings[2];
		closeButton.setTag(null);
		this.usernameInput = (TextInputEditText) bindings[4];
		usernameInput.setTag(null);
		this.passwordInput = (TextInputEditText) bindings[5];
		passwordInput.setTag(null);
		this.countryLayout = (LinearLayout) bindings[6];
		countryLayout.setTag(null);
		this.phoneInput = (TextInputEditText) bindings[7];
		phoneInput.setTag(null);
		this.countryInput = (TextInputEditText) bindings[8];
		countryInput.setTag(null);
		this.labelView = (TextView) bindings[9];
		labelView.setTag(null);
		rootView.setTag(null);
		// Tags the root view with this binding so the binding can later be looked up from the
		// view.
		setRootTag(root);

		countryClickListener = new ClickCallback(this, 1);
		// Marks everything dirty so the first executeBindings pass sets every view, listener and
		// observer.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Only the flag read needs the lock; the included binding is asked after the lock is
		// released.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (waitLayoutBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags with just the full-rebind bit rather than ORing it in. Every mask
			// tested in executeBindings contains 0x10000, so this one bit is enough to redo every
			// block.
			mDirtyFlags = 65536;
		}
		waitLayoutBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object instance, int variableId) {
		// Called when an observed LiveData changes. localFieldId is the slot passed to
		// updateLiveDataRegistration in executeBindings, and a true result means a rebind is
		// needed; an unknown slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeTitleLive((MutableLiveData<String>) instance, variableId);
			case 1 :
				return onChangeDescLive((MutableLiveData<String>) instance, variableId);
			case 2 :
				return onChangePhoneLive((MutableLiveData<String>) instance, variableId);
			case 3 :
				return onChangeSwitchState((MutableLiveData<Boolean>) instance, variableId);
			case 4 :
				return onChangeNameLive((MutableLiveData<String>) instance, variableId);
			case 5 :
				return onChangeEnabled((MutableLiveData<Boolean>) instance, variableId);
			case 6 :
				return onChangeDisplayLive((MutableLiveData<String>) instance, variableId);
			case 7 :
				return onChangeSubtitleLive((MutableLiveData<String>) instance, variableId);
			case 8 :
				return onChangeHintLive((MutableLiveData<String>) instance, variableId);
			case 9 :
				return onChangeCountryLabel((MutableLiveData<String>) instance, variableId);
			case 10 :
				return onChangeErrorLive((MutableLiveData<String>) instance, variableId);
			case 11 :
				return onChangeFormView((androidx.lifecycle.LiveData) instance, variableId);
		}
		return false;
	}

	/**
	 * Each handler below sets its slot's bit only for fieldId 0; any other id returns false, so no
	 * rebind is requested.
	 */
	private boolean onChangeTitleLive(MutableLiveData<String> mModelTitleLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDescLive(MutableLiveData<String> mModelDescLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePhoneLive(MutableLiveData<String> mModelPhone, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSwitchState(MutableLiveData<Boolean> mModelRemember, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeNameLive(MutableLiveData<String> mModelDisplayName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEnabled(MutableLiveData<Boolean> mModelIsContinueEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDisplayLive(MutableLiveData<String> mModelCountry, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSubtitleLive(MutableLiveData<String> mModelGroupsLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHintLive(MutableLiveData<String> mModelRateLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCountryLabel(MutableLiveData<String> mModelCountryLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeErrorLive(MutableLiveData<String> mModelErrorLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 11 is a raw LiveData rather than a MutableLiveData, and it sets bit 0x800.
	 */
	private boolean onChangeFormView(androidx.lifecycle.LiveData mModelViewObservableField, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding needs the same owner to observe its own LiveData.
		waitLayoutBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (56 == variableId) {
			setLabelClickListener((View.OnClickListener) variable);
		}
		else if (122 == variableId) {
			setRootClickListener((View.OnClickListener) variable);
		}
		else if (77 == variableId) {
			setCloseClickListener((View.OnClickListener) variable);
		}
		else if (148 == variableId) {
			setModel((PhoneEntryModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLabelClickListener(View.OnClickListener labelClickListener) {
		this.mLabelClickListener = labelClickListener;
		synchronized(this) {
			// 0x1000 is tested later only under mask 0x11000, so this change resets just
			// labelView's click listener.
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public void setCloseClickListener(View.OnClickListener closeClickListener) {
		this.mCloseClickListener = closeClickListener;
		synchronized(this) {
			// 0x4000 is tested later only under mask 0x14000, which touches only closeButton.
			mDirtyFlags |= 0x4000L;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	@Override
	public void setRootClickListener(View.OnClickListener rootClickListener) {
		this.mRootClickListener = rootClickListener;
		synchronized(this) {
			// 0x2000 is tested later only under mask 0x12000, which touches only the root view's
			// click listener.
			mDirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(122);
		super.requestRebind();
	}

	@Override
	public void setModel(PhoneEntryModel model) {
		this.mModel = model;
		synchronized(this) {
			// 0x8000 is part of every model-derived mask (0x18xxx), so a new model re-reads all
			// twelve LiveData and moves every observer slot over to the new model's LiveData.
			mDirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	public final void onClick(int callbackId, android.view.View caller) {
		PhoneEntryModel model = mModel;
		if (model != null) {
			model.onContinue();
		}
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so changes that arrive during this pass
		// set fresh bits and request another pass rather than being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener labelClickListener = mLabelClickListener;
		View.OnClickListener rootClickListener = mRootClickListener;
		View.OnClickListener closeClickListener = mCloseClickListener;
		PhoneEntryModel model = mModel;
		MutableLiveData<String> modelPassword = null;
		MutableLiveData<String> modelPasswordHint = null;
		MutableLiveData<Boolean> modelRemember = null;
		MutableLiveData<String> modelDisplayName = null;
		MutableLiveData<String> modelCountry = null;
		LiveData<Boolean> modelIsLoading = null;
		MutableLiveData<String> modelPhone = null;
		MutableLiveData<String> modelUsername = null;
		MutableLiveData<String> modelPhoneHint = null;
		LiveData<String> modelContinueText = null;
		MutableLiveData<String> modelCountryHint = null;
		LiveData<Boolean> modelIsContinueEnabled = null;
		String passwordText = null;
		String hintText0 = null;
		boolean modelShowCountry = false;
		int modelShowCountryViewGroup = 0;
		int modelShowLoadingViewInvisibl = 0;
		String nameText = null;
		String modelCountryValue = null;
		Boolean modelIsLoadingValue = null;
		String phoneText = null;
		String usernameText = null;
		String hintText1 = null;
		String modelContinueTextValue = null;
		boolean modelContinueTextHasValue = false;
		String hintText2 = null;
		boolean modelIsContinueEnabledCast = false;
		// Model reads happen only when a model-derived bit is set. Each block re-registers its
		// slot, so a null model or null LiveData leaves the slot unobserved and the value at its
		// default (null or false).
		if ((dirtyFlags & 0x18fffL) != 0) {

			if ((dirtyFlags & 0x18001L) != 0) {
				if (model != null) {
					// read model.password
					modelPassword = model.getPassword();
				}
				// A later change to this LiveData comes back through slot 0, and onChangeTitleLive
				// sets 0x1, which reopens exactly this block and the password text update.
				updateLiveDataRegistration(0, modelPassword);

				if (modelPassword != null) {
					passwordText = modelPassword.getValue();
				}
			}
			if ((dirtyFlags & 0x18002L) != 0) {
				if (model != null) {
					// read model.passwordHint
					modelPasswordHint = model.getPasswordHint();
				}
				updateLiveDataRegistration(1, modelPasswordHint);

				if (modelPasswordHint != null) {
					hintText0 = modelPasswordHint.getValue();
				}
			}
			if ((dirtyFlags & 0x18004L) != 0) {
				if (model != null) {
					// read model.remember
					modelRemember = model.isRemember();
				}
				updateLiveDataRegistration(2, modelRemember);

				// safeUnbox turns null into false. With no remember value, the loading layout
				// stays visible and the country layout is hidden; with true, loading is GONE and
				// the country layout is VISIBLE.
				modelShowCountry = ViewDataBinding.safeUnbox(modelRemember != null ? modelRemember.getValue() : null);
				if((dirtyFlags & 0x18004L) != 0) {
					if(modelShowCountry) {
							dirtyFlags |= 0x40000L;
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x20000L;
							dirtyFlags |= 0x80000L;
					}
				}
				// read model.remember ? GONE : VISIBLE
				modelShowLoadingViewInvisibl = modelShowCountry ? View.GONE : View.VISIBLE;
				// read model.remember ? VISIBLE : GONE
				modelShowCountryViewGroup = modelShowCountry ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x18008L) != 0) {
				if (model != null) {
					// read model.displayName
					modelDisplayName = model.getDisplayName();
				}
				updateLiveDataRegistration(3, modelDisplayName);

				if (modelDisplayName != null) {
					nameText = modelDisplayName.getValue();
				}
			}
			if ((dirtyFlags & 0x18010L) != 0) {
				if (model != null) {
					// read model.country
					modelCountry = model.getCountry();
				}
				updateLiveDataRegistration(4, modelCountry);

				if (modelCountry != null) {
					modelCountryValue = modelCountry.getValue();
				}
			}
			if ((dirtyFlags & 0x18020L) != 0) {
				if (model != null) {
					// read model.isLoading
					modelIsLoading = model.isLoading();
				}
				// A change here comes back as slot 5, sets 0x20 and reaches the wait layout
				// through setLoading under mask 0x18020.
				updateLiveDataRegistration(5, modelIsLoading);

				if (modelIsLoading != null) {
					modelIsLoadingValue = modelIsLoading.getValue();
				}
			}
			if ((dirtyFlags & 0x18040L) != 0) {
				if (model != null) {
					// read model.phone
					modelPhone = model.getPhone();
				}
				updateLiveDataRegistration(6, modelPhone);

				if (modelPhone != null) {
					phoneText = modelPhone.getValue();
				}
			}
			if ((dirtyFlags & 0x18080L) != 0) {
				if (model != null) {
					// read model.username
					modelUsername = model.getUsername();
				}
				updateLiveDataRegistration(7, modelUsername);

				if (modelUsername != null) {
					usernameText = modelUsername.getValue();
				}
			}
			if ((dirtyFlags & 0x18100L) != 0) {
				if (model != null) {
					// read model.phoneHint
					modelPhoneHint = model.getPhoneHint();
				}
				updateLiveDataRegistration(8, modelPhoneHint);

				if (modelPhoneHint != null) {
					hintText1 = modelPhoneHint.getValue();
				}
			}
			if ((dirtyFlags & 0x18200L) != 0) {
				if (model != null) {
					// read model.continueText
					modelContinueText = model.getContinueText();
				}
				updateLiveDataRegistration(9, modelContinueText);

				if (modelContinueText != null) {
					modelContinueTextValue = modelContinueText.getValue();
				}

				// Example: null or "" gives length 0, so hasValue is false and the label later
				// shows the select_your_country string; "Next" gives 4 and is shown as it is.
				modelContinueTextHasValue = (modelContinueTextValue != null ? modelContinueTextValue.length() : 0) > 0;
				if((dirtyFlags & 0x18200L) != 0) {
					if(modelContinueTextHasValue) {
							dirtyFlags |= 0x400000L;
					}
					else {
							dirtyFlags |= 0x200000L;
					}
				}
			}
			if ((dirtyFlags & 0x18400L) != 0) {
				if (model != null) {
					// read model.countryHint
					modelCountryHint = model.getCountryHint();
				}
				updateLiveDataRegistration(10, modelCountryHint);

				if (modelCountryHint != null) {
					hintText2 = modelCountryHint.getValue();
				}
			}
			if ((dirtyFlags & 0x18800L) != 0) {
				if (model != null) {
					// read model.continueEnabled
					modelIsContinueEnabled = model.isContinueEnabled();
				}
				updateLiveDataRegistration(11, modelIsContinueEnabled);

				// A null or unset value unboxes to false, which leaves the continue button
				// disabled.
				modelIsContinueEnabledCast = ViewDataBinding.safeUnbox(modelIsContinueEnabled != null ? modelIsContinueEnabled.getValue() : null);
			}
		}
		if ((dirtyFlags & 0x18200L) != 0) {
			// an empty label falls back to the "select your country" text
			if (!modelContinueTextHasValue) {
				modelContinueTextValue = rootView.getResources().getString(com.taltario.R.string.select_your_country);
			}
		}
		if ((dirtyFlags & 0x18020L) != 0) {
			// Passes the boxed value, which is null when there is no model or LiveData.
			this.waitLayoutBinding.setLoading(modelIsLoadingValue);
		}
		if ((dirtyFlags & 0x18004L) != 0) {
			this.loadingLayout.setVisibility(modelShowLoadingViewInvisibl);
			CheckBoxBindingAdapters.setChecked(this.rememberSwitch, modelShowCountry);
			this.countryLayout.setVisibility(modelShowCountryViewGroup);
		}
		// Listeners and fixed view settings are installed only on a full rebind, since none of
		// them depends on model values.
		if ((dirtyFlags & 0x10000L) != 0) {
			CheckBoxBindingAdapters.setCheckedListener(this.rememberSwitch, null, switchCheckedListener);
			TextBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextListener);
			// The continue button always gets the ClickCallback; none of the setters replace it.
			this.continueButton.setOnClickListener(this.countryClickListener);
			BindingAdapters.setFocusable(this.usernameInput, true);
			TextBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameListener);
			BindingAdapters.setPasswordDotsEnabled(this.passwordInput, true);
			BindingAdapters.setTextChangedListener(this.passwordInput, passwordListener);
			TextBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordHintListener);
			// The phone and country inputs each get two listeners, one for each model field they
			// feed.
			BindingAdapters.setTextChangedListener(this.phoneInput, phoneListener);
			TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneHintListener);
			BindingAdapters.setTextChangedListener(this.countryInput, countryListener);
			TextBindingAdapter.setTextWatcher(this.countryInput, null, null, null, countryHintListener);
		}
		if ((dirtyFlags & 0x18008L) != 0) {
			TextBindingAdapter.setText(this.nameInput, nameText);
		}
		if ((dirtyFlags & 0x18800L) != 0) {
			this.continueButton.setEnabled(modelIsContinueEnabledCast);
		}
		// 0x14000 covers only the close setter and a full rebind, so model changes never reset
		// this listener.
		if ((dirtyFlags & 0x14000L) != 0) {
			this.closeButton.setOnClickListener(closeClickListener);
		}
		if ((dirtyFlags & 0x18080L) != 0) {
			TextBindingAdapter.setText(this.usernameInput, usernameText);
		}
		if ((dirtyFlags & 0x18002L) != 0) {
			BindingAdapters.setHint(this.passwordInput, hintText0);
		}
		if ((dirtyFlags & 0x18001L) != 0) {
			TextBindingAdapter.setText(this.passwordInput, passwordText);
		}
		if ((dirtyFlags & 0x18100L) != 0) {
			BindingAdapters.setHint(this.phoneInput, hintText1);
		}
		if ((dirtyFlags & 0x18040L) != 0) {
			TextBindingAdapter.setText(this.phoneInput, phoneText);
		}
		if ((dirtyFlags & 0x18400L) != 0) {
			BindingAdapters.setHint(this.countryInput, hintText2);
		}
		if ((dirtyFlags & 0x18010L) != 0) {
			TextBindingAdapter.setText(this.countryInput, modelCountryValue);
		}
		if ((dirtyFlags & 0x11000L) != 0) {
			this.labelView.setOnClickListener(labelClickListener);
		}
		if ((dirtyFlags & 0x12000L) != 0) {
			this.rootView.setOnClickListener(rootClickListener);
		}
		if ((dirtyFlags & 0x18200L) != 0) {
			// labelView shows the continue text, or the fallback string chosen above when that
			// text is null or empty.
			TextBindingAdapter.setText(this.labelView, modelContinueTextValue);
		}
		// Runs the wait layout's pending bindings now, after setLoading, so its views are current
		// within this same pass.
		ViewDataBinding.executeBindingsOn(waitLayoutBinding);
	}
}
