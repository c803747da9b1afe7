/*
 * Binds a SIP account form to LiveData on a SipAccountViewModel. The form has host, port, password
 * and display name fields, three transport radio buttons, a save text view and an included wait
 * layout. Changes set bits in mDirtyFlags: LiveData updates through onFieldChange, a new model
 * through setSettingsState, and a full reset through invalidateAll. executeBindings then refreshes
 * only the views tied to the set bits and re-registers the observers that feed onFieldChange.
 * Typed text flows back through four inverse listeners, and clicks reach _internalCallbackOnClick,
 * which sets the transport or saves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.taltario.R;

import org.linphone.core.TransportType;

import adapters.CheckBoxBindingAdapters;
import adapters.TextBindingAdapter;
import app.callback.ClickCallback;
import app.viewmodels.SipAccountViewModel;

public class SipFormBinding extends BaseBinding implements ClickCallback.ClickHandler {
  /**
   * Within root slot 0, the wait_layout include is placed in binding slot 9.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that need a reference but have no binding expression to their slot; the top bar
   * fragment goes to slot 10.
   */
  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  /**
   * The included wait layout keeps its own dirty state, which hasPendingBindings checks and
   * executeBindings runs at its end.
   */
  private final WaitLayoutBinding mboundView1;

  private final TextInputEditText mboundView2;

  private final TextInputEditText mboundView3;

  private final TextInputEditText mboundView4;

  private final TextInputEditText mboundView5;

  private final MaterialRadioButton mboundView6;

  private final MaterialRadioButton mboundView7;

  private final MaterialRadioButton mboundView8;

  private final TextView mboundView9;

  private final View.OnClickListener mCallback8;

  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback7;

  // Bits 0-6 mark the observed LiveData fields, 0x80 the view model variable, 0x100 a full rebind.
  private long mDirtyFlags = -1L;

  static {
    // Eleven slots in total: 0 to 8 hold the root and the bound views as the constructor reads
    // them, 9 the include, and 10 the top bar fragment.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"wait_layout"}, new int[] {9}, new int[] {R.layout.wait_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar_fragment, 10);
  }

  /**
   * mapBindings walks the inflated tree once and fills the 11 slots from the includes and the id
   * map; the private constructor then reads views by slot.
   */
  public SipFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Called when the host field's text changes; writes the text into the model's host LiveData. A
   * null model or a null LiveData drops the edit. If that LiveData is being observed, the update
   * returns through onFieldChange as bit 0x4, and the next pass writes the same text back into the
   * field.
   */
  private InverseBindingListener hostTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextBindingAdapter.getTextString(mboundView2);
      SipAccountViewModel viewModel = mViewModel;
      if (viewModel != null) {
          MutableLiveData<java.lang.String> viewModelHost = viewModel.getHost();
          if (viewModelHost != null) {
            viewModelHost.setValue(callbackArg_0);
          }
      }
    }
  };

  /**
   * Same pattern for the port field. The port stays a String, so the text is stored exactly as
   * typed, with no number parsing.
   */
  private InverseBindingListener portTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextBindingAdapter.getTextString(mboundView3);
      SipAccountViewModel viewModel = mViewModel;
      if (viewModel != null) {
          MutableLiveData<java.lang.String> viewModelPort = viewModel.getPort();
          if (viewModelPort != null) {
            viewModelPort.setValue(callbackArg_0);
          }
      }
    }
  };

  /**
   * Same pattern for password (bit 0x2 on the way back) and, below, display name (bit 0x8).
   */
  private InverseBindingListener passwordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextBindingAdapter.getTextString(mboundView4);
      SipAccountViewModel viewModel = mViewModel;
      if (viewModel != null) {
          MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
          if (viewModelPassword != null) {
            viewModelPassword.setValue(callbackArg_0);
          }
      }
    }
  };

  private InverseBindingListener displayNameTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextBindingAdapter.getTextString(mboundView5);
      SipAccountViewModel viewModel = mViewModel;
      if (viewModel != null) {
          MutableLiveData<java.lang.String> displayName = viewModel.getDisplayName();
          if (displayName != null) {
            displayName.setValue(callbackArg_0);
          }
      }
    }
  };

  /**
   * The count 7 matches the LiveData slots 0 to 6 that onFieldChange handles; slot 10 goes to
   * BaseBinding as the top bar fragment.
   */
  private SipFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (FragmentContainerView) bindings[10]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (WaitLayoutBinding) bindings[9];
    // Makes this binding the container of the included one, so rebind requests from the wait
    // layout are routed through this binding.
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (TextInputEditText) bindings[1];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextInputEditText) bindings[2];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextInputEditText) bindings[3];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextInputEditText) bindings[4];
    this.mboundView5.setTag(null);
    this.mboundView6 = (MaterialRadioButton) bindings[5];
    this.mboundView6.setTag(null);
    this.mboundView7 = (MaterialRadioButton) bindings[6];
    this.mboundView7.setTag(null);
    this.mboundView8 = (MaterialRadioButton) bindings[7];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[8];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback8 = new ClickCallback(this, 2);
    this.mCallback6 = new ClickCallback(this, 1);
    this.mCallback5 = new ClickCallback(this, 4);
    this.mCallback7 = new ClickCallback(this, 3);
    // Sets only the full-rebind bit, so the first executeBindings reads every LiveData and
    // attaches the watchers and click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 256L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (148 == variableId) {
      setSettingsState((SipAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRegistrationState((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelHost((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelDisplayName((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelTransport((MutableLiveData<TransportType>) object, fieldId);
      case 5 :
        return onChangeViewModelPort((MutableLiveData<String>) object, fieldId);
      case 6 :
        return onChangeViewModelEnabled((MediatorLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Marks bit 0x1 only for fieldId 0; any other field id returns false and causes no rebind. The
   * six handlers below repeat this with bits 0x2 through 0x40.
   */
  private boolean onChangeViewModelRegistrationState(MutableLiveData<Boolean> ViewModelRegistrationState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHost(MutableLiveData<String> ViewModelHost, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDisplayName(MutableLiveData<String> ViewModelDisplayName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTransport(MutableLiveData<TransportType> ViewModelTransport, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPort(MutableLiveData<String> ViewModelPort, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(MediatorLiveData<Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSettingsState(SipAccountViewModel SettingsState) {
    this.mViewModel = SettingsState;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes the flags and clears them under the lock. A change arriving during this pass then sets
    // fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelRegistrationStateGetValue = null;
    java.lang.String viewModelHostGetValue = null;
    boolean viewModelTransportTcp = false;
    boolean viewModelTransportUdp = false;
    boolean viewModelTransportTls = false;
    java.lang.String viewModelPasswordGetValue = null;
    boolean viewModelEnabledGetValue = false;
    SipAccountViewModel viewModel = mViewModel;
    java.lang.String viewModelDisplayNameGetValue = null;
    org.linphone.core.TransportType viewModelTransportGetValue = null;
    java.lang.String viewModelPortGetValue = null;

    // Each inner mask is 0x180 plus one LiveData bit. For example, after a host update only 0x4 is
    // set, so just the 0x184 block reads a value, and below only the host field is rewritten.
    if ((dirtyFlags & 0x1ffL) != 0) {
        if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelRegistrationState = (viewModel != null) ? viewModel.getRegistrationState() : null;
                // Moves the slot 0 observer to the current LiveData, or drops it when the model or
                // LiveData is null, so a replaced model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelRegistrationState);
                viewModelRegistrationStateGetValue = (viewModelRegistrationState != null) ? viewModelRegistrationState.getValue() : null;
        }
        if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
                updateLiveDataRegistration(1, viewModelPassword);
                viewModelPasswordGetValue = (viewModelPassword != null) ? viewModelPassword.getValue() : null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelHost = (viewModel != null) ? viewModel.getHost() : null;
                updateLiveDataRegistration(2, viewModelHost);
                viewModelHostGetValue = (viewModelHost != null) ? viewModelHost.getValue() : null;
        }
        if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelDisplayName = (viewModel != null) ? viewModel.getDisplayName() : null;
                updateLiveDataRegistration(3, viewModelDisplayName);
                viewModelDisplayNameGetValue = (viewModelDisplayName != null) ? viewModelDisplayName.getValue() : null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
                LiveData<TransportType> viewModelTransport = (viewModel != null) ? viewModel.getTransport() : null;
                updateLiveDataRegistration(4, viewModelTransport);
                viewModelTransportGetValue = (viewModelTransport != null) ? viewModelTransport.getValue() : null;

                // A null transport leaves all three flags false, so no radio button ends up
                // checked.
                viewModelTransportTcp = (viewModelTransportGetValue) == TransportType.Tcp;
                viewModelTransportUdp = (viewModelTransportGetValue) == TransportType.Udp;
                viewModelTransportTls = (viewModelTransportGetValue) == TransportType.Tls;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> viewModelPort = (viewModel != null) ? viewModel.getPort() : null;
                updateLiveDataRegistration(5, viewModelPort);
                viewModelPortGetValue = (viewModelPort != null) ? viewModelPort.getValue() : null;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> viewModelEnabled = (viewModel != null) ? viewModel.getEnabled() : null;
                updateLiveDataRegistration(6, viewModelEnabled);
                // safeUnbox turns a null Boolean into false, so a missing model or value leaves
                // the save view disabled.
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox((viewModelEnabled != null) ? viewModelEnabled.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x181L) != 0) {
        this.mboundView1.setLoading(viewModelRegistrationStateGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        TextBindingAdapter.setText(this.mboundView2, viewModelHostGetValue);
    }
    // Runs only on a full rebind, normally the first pass after construction. Text watchers and
    // click listeners are attached once and then left in place.
    if ((dirtyFlags & 0x100L) != 0) {
        TextBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, hostTextListener);
        TextBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, portTextListener);
        TextBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, passwordTextListener);
        TextBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, displayNameTextListener);
        // The first button is UDP (id 1), the second TCP (id 2), the third TLS (id 3), and the
        // text view saves (id 4). The checked states below use the same order.
        this.mboundView6.setOnClickListener(mCallback6);
        this.mboundView7.setOnClickListener(mCallback8);
        this.mboundView8.setOnClickListener(mCallback7);
        this.mboundView9.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        TextBindingAdapter.setText(this.mboundView3, viewModelPortGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextBindingAdapter.setText(this.mboundView4, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        TextBindingAdapter.setText(this.mboundView5, viewModelDisplayNameGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        CheckBoxBindingAdapters.setChecked(this.mboundView6, viewModelTransportUdp);
        CheckBoxBindingAdapters.setChecked(this.mboundView7, viewModelTransportTcp);
        CheckBoxBindingAdapters.setChecked(this.mboundView8, viewModelTransportTls);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        this.mboundView9.setEnabled(viewModelEnabledGetValue);
    }
    executeBindingsOn(mboundView1);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    SipAccountViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
              viewModel.setTransport(TransportType.Udp);
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
              viewModel.setTransport(TransportType.Tcp);
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
              viewModel.setTransport(TransportType.Tls);
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
              // The text fields are not read here; their edits reach the model only through the
              // inverse text listeners.
              viewModel.save();
        }
        break;
      }
    }
  }
}
