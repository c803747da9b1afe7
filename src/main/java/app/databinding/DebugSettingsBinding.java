/*
 * Binds the advanced settings screen to an AdvancedViewModel. The screen nests a wait overlay and
 * six setting rows (two switches and four basic rows) as child bindings, and pushes titles, click
 * handlers, switch states and one row's visibility into them. Setters and LiveData callbacks set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits, refreshes only the parts they cover, and then runs each child's bindings.
 * The two switch rows also write back: toggling one sets the debug-mode or animations LiveData
 * through an inverse listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import advanced.AdvancedViewModel;
import settings.SettingItem;
import app.chat.ChatViewModel;

public class DebugSettingsBinding extends BaseDebugSettingsBinding  {

    /**
     * There are eleven binding slots, and slots 0 and 1 host the included layouts described in the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private final WaitLayoutBinding waitLayout;
    private final SwitchItemBinding animationsModel;
    private final AccountInfoBinding appSettingsItem;
    private final AccountInfoBinding batteryOptItem;
    private final SwitchItemBinding debugModeModel;
    private final AccountInfoBinding resetLogsItem;
    private final LinearLayout settingsList;
    private final AccountInfoBinding sendLogsItem;
    // Inverse Binding Event Handlers
    private InverseBindingListener animationsListener;
    /**
     * Both listener fields start null and receive the changed-listeners at the end of the first
     * full rebind. Each later setBindingInverseListener call then knows which listener it is
     * replacing.
     */
    private InverseBindingListener debugModeListener;
    private ViewDataBinding.PropertyChangedInverseListener debugModeChangedListener = new ViewDataBinding.PropertyChangedInverseListener(23) {
            @Override
            public void onChange() {
                // Writes the debug mode switch state back to the view model
                Boolean callbackArg_0 = getDebugModeModel(DebugSettingsBinding.this).getEnabledFlag();
                // localize variables for thread safety
                AdvancedViewModel advancedViewModel = DebugSettingsBinding.this.advancedViewModel;
                boolean advancedViewModelDebugModeJavaLangObjectNull = false;
                MutableLiveData<Boolean> advancedViewModelDebugMode = null;

                // One flag serves two null checks, first the view model and then its LiveData, so
                // setValue runs only when both exist. Otherwise the switch value is dropped.
                advancedViewModelDebugModeJavaLangObjectNull = (advancedViewModel) != (null);
                if (advancedViewModelDebugModeJavaLangObjectNull) {
                    advancedViewModelDebugMode = advancedViewModel.getDebugMode();

                    advancedViewModelDebugModeJavaLangObjectNull = (advancedViewModelDebugMode) != (null);
                }
                if (advancedViewModelDebugModeJavaLangObjectNull) {
                    advancedViewModelDebugMode.setValue(callbackArg_0);
                }
            }
        };
    /**
     * Performs the same write-back for the animations switch, targeting
     * advancedViewModel.getAnimations(). A null view model or null LiveData drops the value.
     */
    private ViewDataBinding.PropertyChangedInverseListener animationsChangedListener = new ViewDataBinding.PropertyChangedInverseListener(23) {
            @Override
            public void onChange() {
                // Writes the animations switch state back to the view model
                Boolean callbackArg_0 = getAnimationsModel(DebugSettingsBinding.this).getEnabledFlag();
                // localize variables for thread safety
                AdvancedViewModel advancedViewModel = DebugSettingsBinding.this.advancedViewModel;
                boolean advancedViewModelAnimationsJavaLangObjectNull = false;
                MutableLiveData<Boolean> advancedViewModelAnimations = null;

                advancedViewModelAnimationsJavaLangObjectNull = (advancedViewModel) != (null);
                if (advancedViewModelAnimationsJavaLangObjectNull) {
                    advancedViewModelAnimations = advancedViewModel.getAnimations();

                    advancedViewModelAnimationsJavaLangObjectNull = (advancedViewModelAnimations) != (null);
                }
                if (advancedViewModelAnimationsJavaLangObjectNull) {
                    advancedViewModelAnimations.setValue(callbackArg_0);
                }
            }
        };
    /**
     * Bits 0x1 to 0x8 stand for the four observed LiveData slots, 0x20 for a new AdvancedViewModel
     * and 0x40 for a full rebind. The starting value -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    static {
        // The root in slot 0 includes the wait layout, which is bound into slot 8.
        includes.setIncludes(0, new String[] {"wait_layout"}, new int[] {8}, new int[] {com.taltario.R.layout.wait_layout});
        // The settings list in slot 1 includes six rows in slots 2 to 7 (switch, basic, basic,
        // switch, basic, basic). These match the debug-mode, send-logs, reset-logs, animations,
        // battery and app-settings casts in the private constructor.
        includes.setIncludes(1,
            new String[] {"settings_widget_switch", "settings_widget_basic", "settings_widget_basic", "settings_widget_switch", "settings_widget_basic", "settings_widget_basic"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_switch, com.taltario.R.layout.settings_widget_basic, com.taltario.R.layout.settings_widget_basic});
        // These views only need to be found by id, not bound: the top bar goes into slot 9 and the
        // back button into slot 10, and both are handed to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.taltario.R.id.top_bar, 9);
        viewsWithIds.put(com.taltario.R.id.back, 10);
    }

    public DebugSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 11-element array using the include and
        // id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * These static accessors let the anonymous inverse listeners read the private child bindings.
     */
    static SwitchItemBinding getDebugModeModel(DebugSettingsBinding binding) {
        return binding.debugModeModel;
    }

    static SwitchItemBinding getAnimationsModel(DebugSettingsBinding binding) {
        return binding.animationsModel;
    }

    /**
     * The local field count is 4 because executeBindings registers four LiveData slots, numbered 0
     * to 3.
     */
    private DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[10], (ConstraintLayout) bindings[9]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[8];
        // Registers this binding as the child's container, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.waitLayout);

        this.settingsList = (LinearLayout) bindings[1];
        this.settingsList.setTag(null);
        this.debugModeModel = (SwitchItemBinding) bindings[2];
        setContainedBinding(this.debugModeModel);

        this.sendLogsItem = (AccountInfoBinding) bindings[3];
        setContainedBinding(this.sendLogsItem);

        this.resetLogsItem = (AccountInfoBinding) bindings[4];
        setContainedBinding(this.resetLogsItem);

        this.animationsModel = (SwitchItemBinding) bindings[5];
        setContainedBinding(this.animationsModel);

        this.batteryOptItem = (AccountInfoBinding) bindings[6];
        setContainedBinding(this.batteryOptItem);

        this.appSettingsItem = (AccountInfoBinding) bindings[7];
        setContainedBinding(this.appSettingsItem);

        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first. The children are then asked one by one,
        // and any child with pending work makes the whole tree pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (debugModeModel.hasPendingBindings()) {
            return true;
        }
        if (sendLogsItem.hasPendingBindings()) {
            return true;
        }
        if (resetLogsItem.hasPendingBindings()) {
            return true;
        }
        if (animationsModel.hasPendingBindings()) {
            return true;
        }
        if (batteryOptItem.hasPendingBindings()) {
            return true;
        }
        if (appSettingsItem.hasPendingBindings()) {
            return true;
        }
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 instead of OR-ing it drops any partial bits. That is harmless because
            // every mask tested in executeBindings contains 0x40, so every branch runs.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so their own bindings refresh when
        // executeBindingsOn runs them at the end of executeBindings.
        debugModeModel.invalidateAll();
        sendLogsItem.invalidateAll();
        resetLogsItem.invalidateAll();
        animationsModel.invalidateAll();
        batteryOptItem.invalidateAll();
        appSettingsItem.invalidateAll();
        waitLayout.invalidateAll();
        // rebind
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onDebugModeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onAnimationsChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onBatteryChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onAppSettingsChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onDebugModeChanged(MutableLiveData<Boolean> debugMode, int fieldId) {
        // Sets 0x1, which executeBindings tests with mask 0x61 to refresh the battery row's
        // visibility, because slot 0 holds that LiveData. Any fieldId other than 0 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnimationsChanged(MutableLiveData<Boolean> animations, int fieldId) {
        // Sets 0x2, which mask 0x62 tests to re-read the animations LiveData held in slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBatteryChanged(MutableLiveData<Boolean> battery, int fieldId) {
        // Sets 0x4, which mask 0x64 tests to re-read the debug-mode LiveData held in slot 2 and
        // push it to three rows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppSettingsChanged(MutableLiveData<Boolean> appSettings, int fieldId) {
        // Sets 0x8, which mask 0x68 tests to re-read the wait-layout LiveData held in slot 3.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child so that their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        debugModeModel.setLifecycleOwner(lifecycleOwner);
        sendLogsItem.setLifecycleOwner(lifecycleOwner);
        resetLogsItem.setLifecycleOwner(lifecycleOwner);
        animationsModel.setLifecycleOwner(lifecycleOwner);
        batteryOptItem.setLifecycleOwner(lifecycleOwner);
        appSettingsItem.setLifecycleOwner(lifecycleOwner);
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the two handled here, so callers can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // BR ids of the layout variables
        if (128 == variableId) {
            setMainViewModel((ChatViewModel) variable);
        }
        else if (148 == variableId) {
            setAdvancedViewModel((AdvancedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(ChatViewModel mainViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mainViewModel = mainViewModel;
    }
    @Override
    public void setAdvancedViewModel(AdvancedViewModel advancedViewModel) {
        // Sets 0x20, which every refresh mask in executeBindings contains. A new view model
        // therefore re-reads all four LiveData values and replaces all six row listeners, but
        // leaves the titles alone.
        this.advancedViewModel = advancedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. Changes that arrive during the bind
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvancedViewModel advancedViewModel = this.advancedViewModel;
        int batteryOptItemVisibility = 0;
        Boolean waitLayoutVisible = null;
        SettingItem animationsSetting = null;
        SettingItem appSettingsSetting = null;
        SettingItem batteryOptSetting = null;
        SettingItem resetLogsSetting = null;
        SettingItem sendLogsSetting = null;
        SettingItem debugModeSetting = null;
        Boolean animationsValue = null;
        Boolean debugModeValue = null;

        // 0x6f covers the four LiveData bits together with 0x20 and 0x40. When none of them is
        // set, nothing is read from the view model.
        if ((dirtyFlags & 0x6fL) != 0) {
            long batteryVisibleFlags = dirtyFlags & 0x61L;
            if (batteryVisibleFlags != 0) {
                LiveData<Boolean> showBatteryOptimization;
                if (advancedViewModel != null) {
                    showBatteryOptimization = advancedViewModel.getShowBatteryOptimizationSettings();
                } else {
                    showBatteryOptimization = null;
                }
                // Re-registering slot 0 switches observation to the current LiveData, or stops it
                // when the view model is null.
                updateLiveDataRegistration(0, showBatteryOptimization);
                // safeUnbox turns a null value into false. For example, a null view model or an
                // unset LiveData gives false and the row becomes GONE; otherwise the visibility
                // keeps 0, which is View.VISIBLE.
                boolean batteryOptVisible = ViewDataBinding.safeUnbox(showBatteryOptimization != null ? showBatteryOptimization.getValue() : null);
                if (batteryVisibleFlags != 0) {
                    dirtyFlags |= batteryOptVisible ? 0x100L : 0x80L;
                }
                if (!batteryOptVisible) {
                    batteryOptItemVisibility = View.GONE;
                }
            }
            // The six row listeners are fetched only for a new view model or a full rebind. With a
            // null view model they stay null and are still pushed below, which clears the rows'
            // listeners.
            if ((dirtyFlags & 0x60L) != 0 && advancedViewModel != null) {
                animationsSetting = advancedViewModel.getAnimationsListener();
                appSettingsSetting = advancedViewModel.getAppSettingsListener();
                batteryOptSetting = advancedViewModel.getBatteryOptimizationListener();
                resetLogsSetting = advancedViewModel.getResetLogsListener();
                sendLogsSetting = advancedViewModel.getSendLogsListener();
                debugModeSetting = advancedViewModel.getDebugModeListener();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> animations;
                if (advancedViewModel != null) {
                    animations = advancedViewModel.getAnimations();
                } else {
                    animations = null;
                }
                // Slot 1 tracks the animations LiveData; animationsValue stays null when that
                // LiveData is missing.
                updateLiveDataRegistration(1, animations);
                if (animations != null) {
                    animationsValue = animations.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> debugMode;
                if (advancedViewModel != null) {
                    debugMode = advancedViewModel.getDebugMode();
                } else {
                    debugMode = null;
                }
                // Slot 2 tracks the debug-mode LiveData; debugModeValue stays null when that
                // LiveData is missing.
                updateLiveDataRegistration(2, debugMode);
                if (debugMode != null) {
                    debugModeValue = debugMode.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> showWaitLayout;
                if (advancedViewModel != null) {
                    showWaitLayout = advancedViewModel.getShowWaitLayout();
                } else {
                    showWaitLayout = null;
                }
                updateLiveDataRegistration(3, showWaitLayout);
                if (showWaitLayout != null) {
                    waitLayoutVisible = showWaitLayout.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            // The Boolean is passed unchanged, so a null value reaches the wait layout as null.
            this.waitLayout.setLoading(waitLayoutVisible);
        }
        // Titles and inverse listeners depend only on resources and fixed listener objects, so
        // they are set only on a full rebind.
        long invalidateAllFlag = dirtyFlags & 0x40L;
        if (invalidateAllFlag != 0) {
            this.debugModeModel.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_debug_mode_title));
            // Passes the previous listener (null on the first pass) together with the new one, so
            // the switch row drops the old inverse listener before debugModeChangedListener is
            // attached.
            setBindingInverseListener(this.debugModeModel, debugModeListener, debugModeChangedListener);
            this.sendLogsItem.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_send_debug_logs_title));
            this.resetLogsItem.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_reset_debug_logs_title));
            this.animationsModel.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_animations_title));
            setBindingInverseListener(this.animationsModel, animationsListener, animationsChangedListener);
            this.batteryOptItem.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_go_to_battery_optimization_settings));
            this.appSettingsItem.setTitle(getRoot().getResources().getString(com.taltario.R.string.advanced_settings_go_to_android_app_settings));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.debugModeModel.setListener(debugModeSetting);
            this.sendLogsItem.setListener(sendLogsSetting);
            this.resetLogsItem.setListener(resetLogsSetting);
            this.animationsModel.setListener(animationsSetting);
            this.batteryOptItem.setListener(batteryOptSetting);
            this.appSettingsItem.setListener(appSettingsSetting);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A single debug-mode value drives the switch and both log rows, so the send-logs and
            // reset-logs rows follow the debug switch's state.
            this.debugModeModel.setEnabledFlag(debugModeValue);
            this.sendLogsItem.setEnabledFlag(debugModeValue);
            this.resetLogsItem.setEnabledFlag(debugModeValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.animationsModel.setEnabledFlag(animationsValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.batteryOptItem.getRoot().setVisibility(batteryOptItemVisibility);
        }
        if (invalidateAllFlag != 0) {
            // These are recorded after the attach calls, so the next full rebind passes them as
            // the listeners to replace.
            this.debugModeListener = debugModeChangedListener;
            this.animationsListener = animationsChangedListener;
        }
        // batch finished
        executeBindingsOn(debugModeModel);
        executeBindingsOn(sendLogsItem);
        executeBindingsOn(resetLogsItem);
        executeBindingsOn(animationsModel);
        executeBindingsOn(batteryOptItem);
        executeBindingsOn(appSettingsItem);
        executeBindingsOn(waitLayout);
    }
}
