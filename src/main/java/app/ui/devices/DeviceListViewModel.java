/*
 * Loads the saved devices into LiveData when the view model is created and writes the list back on
 * save; selectedDevice carries the device chosen for the detail and edit screens.
 */
package app.ui.devices;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import org.galvator.entities.Device;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.devices.DeviceStorage;

/**
 * The user's devices (read from the storage when the main screen starts) and the selected one,
 * which the info and edit screens show. Shared by the device screens of one activity.
 */
public class DeviceListViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Device>> devices = new MutableLiveData<>();
    public final MutableLiveData<Device> selectedDevice = new MutableLiveData<>();

    public DeviceListViewModel() {
        devices.setValue(DeviceStorage.load(CoreContext.instance.context));
    }

    /** Keeps the list as it is now and tells the screens it changed. */
    public void save() {
        DeviceStorage.save(CoreContext.instance.context, devices.getValue());
        // Setting the same list again notifies observers, which changes made in place to the
        // ArrayList do not.
        devices.setValue(devices.getValue());
    }
}
