package advanced;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.linphone.core.Core;
import settings.SettingItem;

import java.util.function.Consumer;

/**
 * The advanced settings: debug mode and animations (switch rows), whether the battery optimisation row
 * shows and whether the screen waits; their rows' items. Sending the logs uploads the core's log
 * collection; resetting them and opening the Android app or battery settings go to the opener given
 * when it was made.
 */
public class AdvancedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> debugMode = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> animations = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> showBatteryOptimizationSettings = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showWaitLayout = new MutableLiveData<>(false);
    private final SettingItem debugModeListener = new SettingItem(value -> debugMode.setValue((Boolean) value));
    private final SettingItem animationsListener = new SettingItem(value -> animations.setValue((Boolean) value));
    private final SettingItem sendLogsListener;
    private final SettingItem resetLogsListener;
    private final SettingItem appSettingsListener;
    private final SettingItem batteryOptimizationListener;

    public AdvancedViewModel(Core core, Consumer<String> open) {
        sendLogsListener = new SettingItem(value -> core.uploadLogCollection());
        resetLogsListener = new SettingItem(value -> open.accept("reset_logs"));
        appSettingsListener = new SettingItem(value -> open.accept("app_settings"));
        batteryOptimizationListener = new SettingItem(value -> open.accept("battery_optimization"));
    }

    public MutableLiveData<Boolean> getDebugMode() {
        return debugMode;
    }

    public MutableLiveData<Boolean> getAnimations() {
        return animations;
    }

    public MutableLiveData<Boolean> getShowBatteryOptimizationSettings() {
        return showBatteryOptimizationSettings;
    }

    public MutableLiveData<Boolean> getShowWaitLayout() {
        return showWaitLayout;
    }

    public SettingItem getDebugModeListener() {
        return debugModeListener;
    }

    public SettingItem getAnimationsListener() {
        return animationsListener;
    }

    public SettingItem getSendLogsListener() {
        return sendLogsListener;
    }

    public SettingItem getResetLogsListener() {
        return resetLogsListener;
    }

    public SettingItem getAppSettingsListener() {
        return appSettingsListener;
    }

    public SettingItem getBatteryOptimizationListener() {
        return batteryOptimizationListener;
    }
}
