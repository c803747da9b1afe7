/*
 * Binds a settings screen to two view models. Five included switch rows mirror Boolean LiveData
 * values of a SettingsStateViewModel, an included row shows an LDAP item, a list shows LDAP
 * configs, and a header icon follows a ChatViewModel LiveData. Each observed LiveData has a local
 * field id from 0 to 9, and a change on id n sets dirty bit 1<<n; the two model setters and
 * invalidateAll() set 0x400, 0x800 and 0x1000. executeBindings() takes and clears those bits,
 * rereads only the values whose masks match, and pushes them into the views. Toggling a switch
 * runs the other way, through inverse listeners, into the matching MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import settings.SettingItem;
import app.settings.SettingsStateViewModel;
import app.view.BindingAdapters;
import app.chat.ChatViewModel;

/**
 * Holds its views by binding index and inherits the two view model fields and iconView from
 * BaseSettingsBinding; every method here that reads or writes mDirtyFlags synchronizes on this
 * instance.
 */
public class ContactsSettingsBinding extends BaseSettingsBinding {
  /**
   * Index 3, the header layout, includes five switch row layouts whose bindings land at indices 6
   * to 10, and index 4, the LDAP container, includes one basic row at index 11; the size 13 must
   * cover every index used, up to 12.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps the top_bar view id to binding index 12, the slot the constructor hands to the base class
   * as a LinearLayout.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    includes.setIncludes(3, new String[] {"settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch"}, new int[] {6, 7, 8, 9, 10}, new int[] {com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_switch});
    includes.setIncludes(4, new String[] {"settings_widget_basic"}, new int[] {11}, new int[] {com.taltario.R.layout.settings_widget_basic});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.taltario.R.id.top_bar, 12);
  }
  private final RelativeLayout rootLayout;

  private final View topBarView;

  private final LinearLayout headerLayout;

  /**
   * Each included binding is registered with setContainedBinding() in the constructor so it is
   * treated as a child of this binding.
   */
  private final SwitchItemBinding friendListSubscribeWidget;

  private final SwitchItemBinding newContactAccountWidget;

  private final SwitchItemBinding nativePresenceWidget;

  private final SwitchItemBinding showOrganizationWidget;

  private final SwitchItemBinding launcherShortcutsWidget;

  private final LinearLayout ldapContainer;

  private final AccountInfoBinding ldapConfigWidget;

  private final LinearLayout ldapList;

  /**
   * Holds the inverse listener last installed on this switch; it stays null until the first
   * executeBindings() finishes, and setBindingInverseListener() compares it with the new callback
   * to decide whether to swap listeners.
   */
  private androidx.databinding.InverseBindingListener friendListSubscribeWidgetandroidCheckedAttrChanged;

  private androidx.databinding.InverseBindingListener newContactAccountWidgetandroidCheckedAttrChanged;

  private androidx.databinding.InverseBindingListener nativePresenceWidgetandroidCheckedAttrChanged;

  private androidx.databinding.InverseBindingListener showOrganizationWidgetandroidCheckedAttrChanged;

  private androidx.databinding.InverseBindingListener launcherShortcutsWidgetandroidCheckedAttrChanged;

  // Each listener writes its switch's state back to the matching view model value
  private ViewDataBinding.PropertyChangedInverseListener friendListSubscribeWidgetCallback1 = new ViewDataBinding.PropertyChangedInverseListener(23) {
    @Override
    public void onChange() {
      // Reads the row binding's checked value; when the settings model or its LiveData is null the
      // change is dropped, and setValue() must run on the main thread as LiveData requires.
      Boolean checked = friendListSubscribeWidget.getChecked();
      SettingsStateViewModel settingsViewModel = mSettingsViewModel;
      // getFriendListSubscribe() is the getter executeBindings() registers at field id 5, so a
      // write through it sets dirty bit 0x20 and the switch is rebound to the value it already
      // shows.
      if (settingsViewModel != null) {
        androidx.lifecycle.MutableLiveData target = settingsViewModel.getFriendListSubscribe();
        if (target != null) {
          target.setValue(checked);
        }
      }
    }
  };

  private ViewDataBinding.PropertyChangedInverseListener newContactAccountWidgetCallback2 = new ViewDataBinding.PropertyChangedInverseListener(23) {
    @Override
    public void onChange() {
      Boolean checked = newContactAccountWidget.getChecked();
      SettingsStateViewModel settingsViewModel = mSettingsViewModel;
      if (settingsViewModel != null) {
        // getShowNewContactAccountDialog() is the getter registered at id 7, so a toggle here sets
        // dirty bit 0x80.
        androidx.lifecycle.MutableLiveData target = settingsViewModel.getShowNewContactAccountDialog();
        if (target != null) {
          target.setValue(checked);
        }
      }
    }
  };

  private ViewDataBinding.PropertyChangedInverseListener nativePresenceWidgetCallback3 = new ViewDataBinding.PropertyChangedInverseListener(23) {
    @Override
    public void onChange() {
      Boolean checked = nativePresenceWidget.getChecked();
      SettingsStateViewModel settingsViewModel = mSettingsViewModel;
      if (settingsViewModel != null) {
        // getNativePresence() is the getter registered at id 4, so a toggle here sets dirty bit
        // 0x10.
        androidx.lifecycle.MutableLiveData target = settingsViewModel.getNativePresence();
        if (target != null) {
          target.setValue(checked);
        }
      }
    }
  };

  private ViewDataBinding.PropertyChangedInverseListener showOrganizationWidgetCallback4 = new ViewDataBinding.PropertyChangedInverseListener(23) {
    @Override
    public void onChange() {
      Boolean checked = showOrganizationWidget.getChecked();
      SettingsStateViewModel settingsViewModel = mSettingsViewModel;
      if (settingsViewModel != null) {
        // getShowOrganization() is the getter registered at id 3, so a toggle here sets dirty bit
        // 0x8.
        androidx.lifecycle.MutableLiveData target = settingsViewModel.getShowOrganization();
        if (target != null) {
          target.setValue(checked);
        }
      }
    }
  };

  private ViewDataBinding.PropertyChangedInverseListener launcherShortcutsWidgetCallback5 = new ViewDataBinding.PropertyChangedInverseListener(23) {
    @Override
    public void onChange() {
      Boolean checked = launcherShortcutsWidget.getChecked();
      SettingsStateViewModel settingsViewModel = mSettingsViewModel;
      if (settingsViewModel != null) {
        // getLauncherShortcuts() is the getter registered at id 0, so a toggle here sets dirty bit
        // 0x1.
        androidx.lifecycle.MutableLiveData target = settingsViewModel.getLauncherShortcuts();
        if (target != null) {
          target.setValue(checked);
        }
      }
    }
  };

  /**
   * Starts with every bit set, and the constructor's final invalidateAll() call narrows it to the full-rebind
   * bit 0x1000. Bit map: 0x1 launcherShortcuts, 0x2 friendListSubscribeAvailable, 0x4 ldapConfigs,
   * 0x8 showOrganization, 0x10 nativePresence, 0x20 friendListSubscribe, 0x40 ldapVisible, 0x80
   * newContactAccountDialog, 0x100 contactsEnabled, 0x200 iconVisible, 0x400 contacts view model,
   * 0x800 settings view model.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings() fills 13 slots from the inflated root using the include and id tables above; the
   * private constructor then casts each slot to its view or binding type.
   */
  public ContactsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private ContactsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The value 10 matches the local field ids 0 to 9 handled in onFieldChange().
    super(bindingComponent, root, 10
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[12]
        );
    // iconView was set from bindings[1] by the super call; each view's tag is cleared because
    // mapBindings() used those tags only to find the views.
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.topBarView = (View) bindings[2];
    this.topBarView.setTag(null);
    this.headerLayout = (android.widget.LinearLayout) bindings[3];
    this.headerLayout.setTag(null);
    this.friendListSubscribeWidget = (SwitchItemBinding) bindings[6];
    setContainedBinding(this.friendListSubscribeWidget);
    this.newContactAccountWidget = (SwitchItemBinding) bindings[7];
    setContainedBinding(this.newContactAccountWidget);
    this.nativePresenceWidget = (SwitchItemBinding) bindings[8];
    setContainedBinding(this.nativePresenceWidget);
    this.showOrganizationWidget = (SwitchItemBinding) bindings[9];
    setContainedBinding(this.showOrganizationWidget);
    this.launcherShortcutsWidget = (SwitchItemBinding) bindings[10];
    setContainedBinding(this.launcherShortcutsWidget);
    this.ldapContainer = (android.widget.LinearLayout) bindings[4];
    this.ldapContainer.setTag(null);
    this.ldapConfigWidget = (AccountInfoBinding) bindings[11];
    setContainedBinding(this.ldapConfigWidget);
    this.ldapList = (android.widget.LinearLayout) bindings[5];
    this.ldapList.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // invalidateAll() runs last, after every widget field is assigned, because it calls invalidateAll() on each included
    // binding.
    invalidateAll();
  }

  /**
   * Replaces the flags instead of OR-ing them, because 0x1000 alone makes every mask in
   * executeBindings() match; the six included bindings are invalidated too, and requestRebind()
   * schedules the pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    friendListSubscribeWidget.invalidateAll();
    newContactAccountWidget.invalidateAll();
    nativePresenceWidget.invalidateAll();
    showOrganizationWidget.invalidateAll();
    launcherShortcutsWidget.invalidateAll();
    ldapConfigWidget.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding has any dirty bit or any of the six included bindings still has
   * pending work; its own flags are checked under the lock, the children outside it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (friendListSubscribeWidget.hasPendingBindings()) {
        return true;
    }
    if (newContactAccountWidget.hasPendingBindings()) {
        return true;
    }
    if (nativePresenceWidget.hasPendingBindings()) {
        return true;
    }
    if (showOrganizationWidget.hasPendingBindings()) {
        return true;
    }
    if (launcherShortcutsWidget.hasPendingBindings()) {
        return true;
    }
    if (ldapConfigWidget.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Dispatches by the id given to updateLiveDataRegistration() in executeBindings(); for example,
   * a change on the LiveData registered at id 4 reaches onNativePresenceChanged() and sets 0x10.
   * An id outside 0 to 9 returns false, so no rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLauncherShortcutsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onFriendListSubscribeAvailableChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onLdapConfigsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onShowOrganizationChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onNativePresenceChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onFriendListSubscribeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onLdapVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 7 :
        return onNewContactAccountDialogChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 8 :
        return onContactsEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 9 :
        return onIconVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Every handler here sets its bit only for fieldId 0, the id data binding uses for a whole-value
   * change; any other field id returns false and leaves the flags unchanged.
   */
  private boolean onIconVisibleChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onFriendListSubscribeChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onLauncherShortcutsChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLdapVisibleChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onLdapConfigsChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onNativePresenceChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onContactsEnabledChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onFriendListSubscribeAvailableChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onNewContactAccountDialogChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowOrganizationChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Every included binding gets the same owner; without an owner, data binding does not observe
   * the LiveData registered through updateLiveDataRegistration().
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    friendListSubscribeWidget.setLifecycleOwner(lifecycleOwner);
    newContactAccountWidget.setLifecycleOwner(lifecycleOwner);
    nativePresenceWidget.setLifecycleOwner(lifecycleOwner);
    showOrganizationWidget.setLifecycleOwner(lifecycleOwner);
    launcherShortcutsWidget.setLifecycleOwner(lifecycleOwner);
    ldapConfigWidget.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only ids 128 and 148 are accepted, and the casts throw ClassCastException for a value of
   * another type; any other id returns false so the caller knows this binding does not use the
   * variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (128 == variableId) {
      setContactsViewModel((ChatViewModel) variable);
    }
    else if (148 == variableId) {
      setSettingsViewModel((SettingsStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, sets bit 0x400 so the icon block reruns, notifies property 128 and requests
   * a rebind; the model's LiveData is read only inside executeBindings().
   */
  @Override
  public void setContactsViewModel(ChatViewModel contactsViewModel) {
    this.mContactsViewModel = contactsViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }

  /**
   * Same pattern with bit 0x800, which every settings-driven block in executeBindings() tests, so
   * swapping the model rereads its setting items and LiveData values.
   */
  @Override
  public void setSettingsViewModel(SettingsStateViewModel settingsViewModel) {
    this.mSettingsViewModel = settingsViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a change arriving during this pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ChatViewModel contactsViewModel = mContactsViewModel;
    SettingsStateViewModel settingsViewModel = mSettingsViewModel;
    // 0x1600 matches a full rebind, a contacts model swap or a change of the icon LiveData on id
    // 9.
    long iconDirtyFlags = dirtyFlags & 0x1600L;
    int topBarViewVisibility;
    int iconViewVisibility;
    if (iconDirtyFlags != 0L) {
        LiveData iconVisibleData;
        if (contactsViewModel != null) {
            iconVisibleData = contactsViewModel.getIconVisible();
        } else {
            iconVisibleData = null;
        }
        // Passing null drops any observer held on id 9 when the model is absent, and safeUnbox()
        // turns a null value into false.
        updateLiveDataRegistration(9, iconVisibleData);
        boolean iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? (Boolean) iconVisibleData.getValue() : null);
        if (iconDirtyFlags != 0L) {
            long flags;
            long branchFlags;
            // Bits 0x8000, 0x10000, 0x80000, 0x100000 and, further down, 0x200000 and 0x400000 are
            // only added to the local copy; no later mask tests them.
            if (iconVisible) {
                flags = dirtyFlags | 0x10000L;
                branchFlags = 0x100000L;
            } else {
                flags = dirtyFlags | 0x8000L;
                branchFlags = 0x80000L;
            }
            dirtyFlags = flags | branchFlags;
        }
        // With iconVisible true the icon is VISIBLE and the top bar INVISIBLE, keeping its space;
        // with false or a null value both are GONE.
        topBarViewVisibility = iconVisible ? View.INVISIBLE : View.GONE;
        iconViewVisibility = iconVisible ? View.VISIBLE : View.GONE;
    } else {
        // These values are never applied, because the visibility update below runs only under the
        // same 0x1600 mask.
        iconViewVisibility = 0;
        topBarViewVisibility = 0;
    }
    SettingItem nativePresenceItem;
    Boolean newContactAccountDialog;
    boolean contactsEnabled;
    SettingItem newContactAccountDialogItem;
    ArrayList ldapConfigs;
    SettingItem showOrganizationItem;
    int ldapContainerVisibility;
    SettingItem friendListSubscribeItem;
    Boolean launcherShortcuts;
    SettingItem launcherShortcutsItem;
    Boolean showOrganization;
    SettingItem createLdapConfigItem;
    Boolean nativePresence;
    LiveData friendListSubscribeData;
    Boolean friendListSubscribe;
    Boolean contactsEnabledValue;
    // 0x19ff covers 0x1000, 0x800 and every settings LiveData bit from 0x1 to 0x100; when none is
    // set, every settings-driven update below is skipped.
    if ((dirtyFlags & 0x19ffL) != 0L) {
        // Setting items are read through plain getters, not LiveData, so they are reread only on a
        // full rebind or a settings model swap, and are null when the model is null.
        if ((dirtyFlags & 0x1800L) != 0L && settingsViewModel != null) {
            nativePresenceItem = settingsViewModel.getNativePresenceItem();
            newContactAccountDialogItem = settingsViewModel.getNewContactAccountDialogItem();
            showOrganizationItem = settingsViewModel.getShowOrganizationItem();
            friendListSubscribeItem = settingsViewModel.getFriendListSubscribeItem();
            launcherShortcutsItem = settingsViewModel.getLauncherShortcutsItem();
            createLdapConfigItem = settingsViewModel.getCreateLdapConfigItem();
        } else {
            nativePresenceItem = null;
            newContactAccountDialogItem = null;
            showOrganizationItem = null;
            friendListSubscribeItem = null;
            launcherShortcutsItem = null;
            createLdapConfigItem = null;
        }
        // Each block pairs 0x1800 with one LiveData bit; here 0x1801 means a full rebind, a
        // settings model swap or a change on id 0.
        if ((dirtyFlags & 0x1801L) != 0L) {
            LiveData launcherShortcutsData;
            if (settingsViewModel != null) {
                launcherShortcutsData = settingsViewModel.getLauncherShortcuts();
            } else {
                launcherShortcutsData = null;
            }
            // The id passed with each LiveData (0 here, up to 9 below) must match the case in onFieldChange()
            // that sets that LiveData's dirty bit.
            updateLiveDataRegistration(0, launcherShortcutsData);
            if (launcherShortcutsData != null) {
                launcherShortcuts = (Boolean) launcherShortcutsData.getValue();
            } else {
                launcherShortcuts = null;
            }
        } else {
            launcherShortcuts = null;
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            LiveData ldapConfigsData;
            if (settingsViewModel != null) {
                ldapConfigsData = settingsViewModel.getLdapConfigs();
            } else {
                ldapConfigsData = null;
            }
            updateLiveDataRegistration(2, ldapConfigsData);
            if (ldapConfigsData != null) {
                ldapConfigs = (ArrayList) ldapConfigsData.getValue();
            } else {
                ldapConfigs = null;
            }
        } else {
            ldapConfigs = null;
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            LiveData showOrganizationData;
            if (settingsViewModel != null) {
                showOrganizationData = settingsViewModel.getShowOrganization();
            } else {
                showOrganizationData = null;
            }
            updateLiveDataRegistration(3, showOrganizationData);
            if (showOrganizationData != null) {
                showOrganization = (Boolean) showOrganizationData.getValue();
            } else {
                showOrganization = null;
            }
        } else {
            showOrganization = null;
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            LiveData nativePresenceData;
            if (settingsViewModel != null) {
                nativePresenceData = settingsViewModel.getNativePresence();
            } else {
                nativePresenceData = null;
            }
            updateLiveDataRegistration(4, nativePresenceData);
            if (nativePresenceData != null) {
                nativePresence = (Boolean) nativePresenceData.getValue();
            } else {
                nativePresence = null;
            }
        } else {
            nativePresence = null;
        }
        // friendListSubscribeData is declared outside this block because the native presence block
        // below reuses it.
        if ((dirtyFlags & 0x1820L) != 0L) {
            if (settingsViewModel != null) {
                friendListSubscribeData = settingsViewModel.getFriendListSubscribe();
            } else {
                friendListSubscribeData = null;
            }
            updateLiveDataRegistration(5, friendListSubscribeData);
            if (friendListSubscribeData != null) {
                friendListSubscribe = (Boolean) friendListSubscribeData.getValue();
            } else {
                friendListSubscribe = null;
            }
        } else {
            friendListSubscribeData = null;
            friendListSubscribe = null;
        }
        long ldapDirtyFlags = dirtyFlags & 0x1840L;
        if (ldapDirtyFlags != 0L) {
            LiveData ldapVisibleData;
            if (settingsViewModel != null) {
                ldapVisibleData = settingsViewModel.getLdapVisible();
            } else {
                ldapVisibleData = null;
            }
            updateLiveDataRegistration(6, ldapVisibleData);
            // A missing model or a null value unboxes to false, which hides the LDAP container.
            boolean ldapVisible = ViewDataBinding.safeUnbox(ldapVisibleData != null ? (Boolean) ldapVisibleData.getValue() : null);
            if (ldapDirtyFlags != 0L) {
                dirtyFlags |= ldapVisible ? 0x400000L : 0x200000L;
            }
            if (!ldapVisible) {
                ldapContainerVisibility = View.GONE;
            } else {
                ldapContainerVisibility = View.VISIBLE;
            }
        } else {
            // Never applied, because the container update below runs only under 0x1840, which is
            // zero here.
            ldapContainerVisibility = 0;
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            LiveData newContactAccountDialogData;
            if (settingsViewModel != null) {
                newContactAccountDialogData = settingsViewModel.getShowNewContactAccountDialog();
            } else {
                newContactAccountDialogData = null;
            }
            updateLiveDataRegistration(7, newContactAccountDialogData);
            if (newContactAccountDialogData != null) {
                newContactAccountDialog = (Boolean) newContactAccountDialogData.getValue();
            } else {
                newContactAccountDialog = null;
            }
        } else {
            newContactAccountDialog = null;
        }
        // Contacts enabled is reread for 0x1922, which is its own change (0x100) or a change in
        // friend list subscribe (0x20) or subscribe-available (0x2), because both computed enabled
        // states below combine it with those values.
        if ((dirtyFlags & 0x1922L) != 0L) {
            LiveData contactsEnabledData;
            if (settingsViewModel != null) {
                contactsEnabledData = settingsViewModel.getContactsEnabled();
            } else {
                contactsEnabledData = null;
            }
            updateLiveDataRegistration(8, contactsEnabledData);
            if (contactsEnabledData != null) {
                contactsEnabledValue = (Boolean) contactsEnabledData.getValue();
            } else {
                contactsEnabledValue = null;
            }
            contactsEnabled = ViewDataBinding.safeUnbox(contactsEnabledValue);
            // 0x4000, set when contacts are enabled, tells the native presence block below to read
            // friend list subscribe; 0x2000 marks the disabled branch.
            if ((dirtyFlags & 0x1920L) != 0L) {
                if (contactsEnabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // 0x40000 tells the block below to read subscribe-available; when contacts are
            // disabled that LiveData is neither read nor re-registered in this pass, since the
            // result is false anyway.
            if ((dirtyFlags & 0x1902L) != 0L) {
                if (contactsEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            contactsEnabledValue = null;
            contactsEnabled = false;
        }
    } else {
        // These values are never applied, since every later use is guarded by a mask inside
        // 0x19ff.
        friendListSubscribeItem = null;
        newContactAccountDialog = null;
        launcherShortcutsItem = null;
        showOrganizationItem = null;
        nativePresence = null;
        createLdapConfigItem = null;
        newContactAccountDialogItem = null;
        contactsEnabledValue = null;
        nativePresenceItem = null;
        contactsEnabled = false;
        friendListSubscribeData = null;
        ldapConfigs = null;
        ldapContainerVisibility = 0;
        launcherShortcuts = null;
        showOrganization = null;
        friendListSubscribe = null;
    }
    boolean friendListSubscribeAvailable;
    if ((dirtyFlags & 0x40000L) != 0L) {
        LiveData friendListSubscribeAvailableData;
        if (settingsViewModel != null) {
            friendListSubscribeAvailableData = settingsViewModel.getFriendListSubscribeAvailable();
        } else {
            friendListSubscribeAvailableData = null;
        }
        updateLiveDataRegistration(1, friendListSubscribeAvailableData);
        friendListSubscribeAvailable = ViewDataBinding.safeUnbox(friendListSubscribeAvailableData != null ? (Boolean) friendListSubscribeAvailableData.getValue() : null);
    } else {
        friendListSubscribeAvailable = false;
    }
    boolean nativePresenceEnabled;
    // Reuses or refetches friendListSubscribeData; with a null settings model it stays null, so
    // registering it on id 5 drops that observer and the value unboxes to false.
    if ((dirtyFlags & 0x4000L) != 0L) {
        if (settingsViewModel != null) {
            friendListSubscribeData = settingsViewModel.getFriendListSubscribe();
        }
        updateLiveDataRegistration(5, friendListSubscribeData);
        if (friendListSubscribeData != null) {
            friendListSubscribe = (Boolean) friendListSubscribeData.getValue();
        }
        nativePresenceEnabled = ViewDataBinding.safeUnbox(friendListSubscribe);
    } else {
        nativePresenceEnabled = false;
    }
    long nativePresenceEnabledFlags = dirtyFlags & 0x1920L;
    // Native presence is enabled only when contacts are enabled and friend list subscribe is true;
    // for example, enabled true with subscribe false or null gives false.
    if (nativePresenceEnabledFlags == 0L || !contactsEnabled) {
        nativePresenceEnabled = false;
    }
    long friendListSubscribeEnabledFlags = dirtyFlags & 0x1902L;
    // The friend list row is enabled only when contacts are enabled and subscribe-available is
    // true; contacts disabled, or available null, gives false.
    boolean friendListSubscribeEnabled = friendListSubscribeEnabledFlags != 0L ? contactsEnabled ? friendListSubscribeAvailable : false : false;
    if ((dirtyFlags & 0x1600L) != 0L) {
        this.iconView.setVisibility(iconViewVisibility);
        this.topBarView.setVisibility(topBarViewVisibility);
    }
    // 0x1000 is set only by invalidateAll(), so titles, summaries and the checked-change callbacks are applied
    // on the first pass and on a full rebind only.
    long initialFlags = 0x1000L & dirtyFlags;
    if (initialFlags != 0L) {
        this.friendListSubscribeWidget.setText(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_friendlist_subscribe_title));
        // The listener field passed here still holds its value from before this pass, which is
        // null on the first pass. It is set to the new callback only at the end of executeBindings().
        ViewDataBinding.setBindingInverseListener(this.friendListSubscribeWidget, friendListSubscribeWidgetandroidCheckedAttrChanged, friendListSubscribeWidgetCallback1);
        this.newContactAccountWidget.setText(getRoot().getResources()
                .getString(com.taltario.R.string.contacts_settings_show_new_contact_account_dialog_title));
        this.newContactAccountWidget.setSummary(getRoot().getResources()
                .getString(com.taltario.R.string.contacts_settings_show_new_contact_account_dialog_summary));
        ViewDataBinding.setBindingInverseListener(this.newContactAccountWidget, newContactAccountWidgetandroidCheckedAttrChanged, newContactAccountWidgetCallback2);
        this.nativePresenceWidget.setText(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_native_presence_title));
        this.nativePresenceWidget.setSummary(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_native_presence_summary));
        ViewDataBinding.setBindingInverseListener(this.nativePresenceWidget, nativePresenceWidgetandroidCheckedAttrChanged, nativePresenceWidgetCallback3);
        this.showOrganizationWidget.setText(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_show_organization_title));
        ViewDataBinding.setBindingInverseListener(this.showOrganizationWidget, showOrganizationWidgetandroidCheckedAttrChanged, showOrganizationWidgetCallback4);
        this.launcherShortcutsWidget.setText(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_launcher_shortcuts_title));
        this.launcherShortcutsWidget.setSummary(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_launcher_shortcuts_summary));
        ViewDataBinding.setBindingInverseListener(this.launcherShortcutsWidget, launcherShortcutsWidgetandroidCheckedAttrChanged, launcherShortcutsWidgetCallback5);
        // The LDAP row gets only a fixed subtitle here; its item arrives through setViewModel()
        // under 0x1800.
        this.ldapConfigWidget.setSubtitle(getRoot().getResources().getString(com.taltario.R.string.contacts_settings_create_new_ldap_config_title));
    }
    if ((dirtyFlags & 0x1800L) != 0L) {
        // Each row receives its SettingItem, or null when the settings model was null.
        this.friendListSubscribeWidget.setSecondaryText(friendListSubscribeItem);
        this.newContactAccountWidget.setSecondaryText(newContactAccountDialogItem);
        this.nativePresenceWidget.setSecondaryText(nativePresenceItem);
        this.showOrganizationWidget.setSecondaryText(showOrganizationItem);
        this.launcherShortcutsWidget.setSecondaryText(launcherShortcutsItem);
        this.ldapConfigWidget.setViewModel(createLdapConfigItem);
    }
    if ((dirtyFlags & 0x1820L) != 0L) {
        // The boxed value is passed as is, so a null LiveData value reaches the row binding as
        // null.
        this.friendListSubscribeWidget.setChecked(friendListSubscribe);
    }
    if (friendListSubscribeEnabledFlags != 0L) {
        this.friendListSubscribeWidget.setEnabledFlag(friendListSubscribeEnabled);
    }
    if ((0x1880L & dirtyFlags) != 0L) {
        this.newContactAccountWidget.setChecked(newContactAccountDialog);
    }
    // These three rows take the boxed contacts-enabled value directly, unlike the computed flags
    // used for the friend list and native presence rows.
    if ((0x1900L & dirtyFlags) != 0L) {
        this.newContactAccountWidget.setEnabledFlag(contactsEnabledValue);
        this.showOrganizationWidget.setEnabledFlag(contactsEnabledValue);
        this.launcherShortcutsWidget.setEnabledFlag(contactsEnabledValue);
    }
    if ((dirtyFlags & 0x1810L) != 0L) {
        this.nativePresenceWidget.setChecked(nativePresence);
    }
    if (nativePresenceEnabledFlags != 0L) {
        this.nativePresenceWidget.setEnabledFlag(nativePresenceEnabled);
    }
    if ((dirtyFlags & 0x1808L) != 0L) {
        this.showOrganizationWidget.setChecked(showOrganization);
    }
    if ((dirtyFlags & 0x1801L) != 0L) {
        this.launcherShortcutsWidget.setChecked(launcherShortcuts);
    }
    if ((dirtyFlags & 0x1840L) != 0L) {
        this.ldapContainer.setVisibility(ldapContainerVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0L) {
        // The list items and the cell layout are handed to BindingAdapters.bindItems();
        // ldapConfigs is null when the model or its value is absent.
        BindingAdapters.bindItems(this.ldapList, ldapConfigs, com.taltario.R.layout.settings_ldap_cell);
    }
    if (initialFlags != 0L) {
        // Storing each callback makes later full rebinds pass the same object as both old and new
        // listener, so setBindingInverseListener() does not add it a second time.
        this.friendListSubscribeWidgetandroidCheckedAttrChanged = friendListSubscribeWidgetCallback1;
        this.newContactAccountWidgetandroidCheckedAttrChanged = newContactAccountWidgetCallback2;
        this.nativePresenceWidgetandroidCheckedAttrChanged = nativePresenceWidgetCallback3;
        this.showOrganizationWidgetandroidCheckedAttrChanged = showOrganizationWidgetCallback4;
        this.launcherShortcutsWidgetandroidCheckedAttrChanged = launcherShortcutsWidgetCallback5;
    }
    // Each included binding runs its own pending bindings now, so values set on it above reach its
    // views within this same pass.
    ViewDataBinding.executeBindingsOn(this.friendListSubscribeWidget);
    ViewDataBinding.executeBindingsOn(this.newContactAccountWidget);
    ViewDataBinding.executeBindingsOn(this.nativePresenceWidget);
    ViewDataBinding.executeBindingsOn(this.showOrganizationWidget);
    ViewDataBinding.executeBindingsOn(this.launcherShortcutsWidget);
    ViewDataBinding.executeBindingsOn(this.ldapConfigWidget);
  }
}
