/*
 * Wraps one participant device for display and calling: a name that is never null, two lazily
 * computed resource ids for the device's security level, and a call to the device's address. The
 * two static mappers turn a security level into a drawable or string resource. They are shared
 * with the participant model in this package, so both show levels the same way.
 */
package app.models;

import com.taltario.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.linphone.LinphoneApplication;
import org.linphone.core.Address;
import org.linphone.core.ChatRoom;
import org.linphone.core.ParticipantDevice;

public final class ParticipantDeviceItem {
    private final ParticipantDevice device;
    private final String name;
    private final Lazy securityIconRes$delegate;
    private final Lazy securityDescriptionRes$delegate;

       public ParticipantDeviceItem(ParticipantDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");

        this.device = device;
        String name = device.getName();
        // A device without a name gets an empty string, so getName never returns null.
        this.name = name == null ? "" : name;


        // Safe and Encrypted have their own resources; ClearText and Unsafe map to the alert ones.
        this.securityIconRes$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // Runs only on the first getSecurityIconRes call, and Lazy caches the result, so a
                // later change of the device's level leaves the icon as it was.
                return securityIconRes(ParticipantDeviceItem.getDevice(ParticipantDeviceItem.this).getSecurityLevel());
            }
        });

        this.securityDescriptionRes$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // Cached separately from the icon, so each one reflects the level as it was at its
                // own first read.
                return securityDescriptionRes(ParticipantDeviceItem.getDevice(ParticipantDeviceItem.this).getSecurityLevel());
            }
        });
    }

    /** The icon of a security level, for a device or a participant. */
    static int securityIconRes(ChatRoom.SecurityLevel level) {
        // Safe is tested first, then Encrypted; any other level, null included, falls through to
        // the alert drawable.
        return level == ChatRoom.SecurityLevel.Safe ? R.drawable.security_safe_indicator
                : level == ChatRoom.SecurityLevel.Encrypted ? R.drawable.security_encrypted_indicator
                : R.drawable.security_alert_indicator;
    }

    /** The description of a security level, for a device or a participant. */
    static int securityDescriptionRes(ChatRoom.SecurityLevel level) {
        return level == ChatRoom.SecurityLevel.Safe ? R.string.content_description_security_level_safe
                : level == ChatRoom.SecurityLevel.Encrypted ? R.string.content_description_security_level_encrypted
                : R.string.content_description_security_level_unsafe;
    }

    public static final ParticipantDevice getDevice(ParticipantDeviceItem item) {
        return item.device;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSecurityDescriptionRes() {
        return ((Number)this.securityDescriptionRes$delegate.getValue()).intValue();
    }

    public final int getSecurityIconRes() {
        return ((Number)this.securityIconRes$delegate.getValue()).intValue();
    }

    public final void call() {
        org.linphone.core.CoreContext core = LinphoneApplication.Companion.getCoreContext();
        Address address = this.device.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "device.address");
        // If the device has no address, the null check throws before any call starts; otherwise
        // the core context starts a call to that address.
        org.linphone.core.CoreContext.startCall$default(core, address, null, true, null, 10, null);
    }
}
