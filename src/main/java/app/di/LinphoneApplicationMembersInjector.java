/*
 * Static setters that write the preferences and the device-info repository into
 * LinphoneApplication's fields.
 */
package app.di;

import app.device.DeviceInfoRepository2;
import app.module.Preferences;

import dagger.MembersInjector;

import org.linphone.LinphoneApplication;

public abstract class LinphoneApplicationMembersInjector implements MembersInjector<LinphoneApplication> {
    public static void injectPreferences(LinphoneApplication instance, Preferences preferences) {
        // Assigns the field directly, so telzPrefs must stay visible from this package.
        instance.telzPrefs = preferences;
    }

    public static void injectDeviceInfoRepository(LinphoneApplication instance, DeviceInfoRepository2 deviceInfoRepository) {
        instance.deviceInfoRepository = deviceInfoRepository;
    }
}
