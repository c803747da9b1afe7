/*
 * Presents one participant as an address item, with a formatted display address, security-level
 * resources, a mute flag and a list of device items. The constructor builds one
 * ParticipantDeviceItem per device present at that moment and publishes the list through LiveData.
 * The security resources reuse the static mappers of ParticipantDeviceItem and are computed lazily
 * on first read. call dials the participant's first device when that device has an address, and
 * otherwise the participant's own address. toggleMuted flips the local mute flag.
 */
package app.models;

import com.taltario.R;

import androidx.lifecycle.MutableLiveData;

import app.address.AbstractAddressItem;

import app.view.AddressFormatter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.linphone.LinphoneApplication;
import org.linphone.core.Address;
import org.linphone.core.Participant;
import org.linphone.core.ParticipantDevice;

public final class ParticipantViewModel extends AbstractAddressItem {
    private final Participant participant;
    private final Lazy securityIconRes$delegate;
    private final Lazy securityDescriptionRes$delegate;

    private final MutableLiveData muted;
    private final MutableLiveData devices;

    public ParticipantViewModel(Participant participant) {
        super(participant.getAddress());
        this.participant = participant;

        // Safe and Encrypted have their own resources; ClearText and Unsafe map to the alert ones.
        this.securityIconRes$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                return ParticipantDeviceItem.securityIconRes(ParticipantViewModel.getParticipant(ParticipantViewModel.this).getSecurityLevel());
            }
        });

        this.securityDescriptionRes$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                return ParticipantDeviceItem.securityDescriptionRes(ParticipantViewModel.getParticipant(ParticipantViewModel.this).getSecurityLevel());
            }
        });

        this.muted = new MutableLiveData();
        this.devices = new MutableLiveData();


        // The flag starts false; toggleMuted only changes this LiveData and calls nothing on the
        // participant.
        this.muted.setValue(false);


        ArrayList deviceList = new ArrayList();

        ParticipantDevice[] devices = participant.getDevices();
        Intrinsics.checkNotNullExpressionValue(devices, "participant.devices");

        // Builds one item per device, in the order getDevices returns them. The list is a
        // snapshot, so devices added or removed later do not appear unless devices is set again.
        for (ParticipantDevice device : devices) {
            Intrinsics.checkNotNullExpressionValue(device, "device");
            deviceList.add(new ParticipantDeviceItem(device));
        }
        this.devices.setValue(deviceList);
    }

    public static final Participant getParticipant(ParticipantViewModel pv) {
        return pv.participant;
    }


    public final MutableLiveData getDevices() {
        return this.devices;
    }

    public final int getSecurityDescriptionRes() {
        return ((Number)this.securityDescriptionRes$delegate.getValue()).intValue();
    }

    public final int getSecurityIconRes() {
        return ((Number)this.securityIconRes$delegate.getValue()).intValue();
    }

    public final String getDisplayAddress() {
        return AddressFormatter.Companion.format(this.participant.getAddress());
    }

    public final MutableLiveData getMuted() {
        return this.muted;
    }

    public final void call() {
       ParticipantDevice device = null;

       // ArraysKt.first is only reached with a non-empty array; an empty one leaves device null.
       if(participant.getDevices().length != 0){
           device = (ParticipantDevice) kotlin.collections.ArraysKt.first(this.participant.getDevices());
       }

        // Only the first device is tried. For example, with devices A and B where A has an
        // address, A is called; with no devices, or with A lacking an address, the participant's
        // address is called instead.
        if (device != null && device.getAddress() != null) {
            org.linphone.core.CoreContext core = LinphoneApplication.Companion.getCoreContext();
            Address address = device.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "device.address");
            org.linphone.core.CoreContext.startCall$default(core, address, null, true, null, 10, null);
        } else {
            org.linphone.core.CoreContext core = LinphoneApplication.Companion.getCoreContext();
            Address address = this.participant.getAddress();
            // The fallback throws at the null check if the participant has no address either.
            Intrinsics.checkNotNullExpressionValue(address, "participant.address");
            org.linphone.core.CoreContext.startCall$default(core, address, null, true, null, 10, null);
        }
    }

    public final void toggleMuted() {
        MutableLiveData mutedData = this.muted;

        Object value = mutedData.getValue();
        // Any value other than TRUE, null included, becomes true, so null or false becomes true
        // and true becomes false.
        mutedData.setValue(!Intrinsics.areEqual(value, Boolean.TRUE));
    }
}
