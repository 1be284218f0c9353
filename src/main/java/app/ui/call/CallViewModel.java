/*
 * Builds the call screen's state for one call once, at construction: its remote address, the saved
 * device matching that address, and flags for full-screen and video display. Nothing here updates
 * these values later, e.g. when the call's state changes.
 */
package app.ui.call;

import androidx.lifecycle.MutableLiveData;

import org.galvator.entities.Device;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.devices.DeviceStorage;
import org.linphone.core.Call;

/**
 * What the call screens show of one call: the call, the kept device it is with (the one whose
 * address is the call's remote address) and how the device's video shows.
 */
public class CallViewModel {
    public final Call call;
    public final MutableLiveData<Device> device = new MutableLiveData<>();
    /** The call's remote address: the device image's key when the call is with no kept device. */
    public final MutableLiveData<String> remoteAddress = new MutableLiveData<>();
    /** The video fills the screen; the call details keep their place, hidden. */
    public final MutableLiveData<Boolean> fullScreen = new MutableLiveData<>();
    /** The device's video shows in place of its image: a video device once the streams run. */
    public final MutableLiveData<Boolean> hidePreview = new MutableLiveData<>();

    public CallViewModel(Call call) {
        this.call = call;
        remoteAddress.setValue(call.getRemoteAddress().asStringUriOnly());
        // Reads the saved device list from storage on every construction; no match leaves device
        // null.
        device.setValue(Device.find(DeviceStorage.load(CoreContext.instance.context), call.getRemoteAddress()));
        fullScreen.setValue(false);
        Device device = this.device.getValue();
        // Video shows only for a matched device with video enabled whose call has already reached
        // StreamsRunning when this model is built.
        hidePreview.setValue(device != null && device.isVideoEnabled() && call.getState() == Call.State.StreamsRunning);
    }
}
