/*
 * Backs the add-and-edit device form, seeded from the list model's selected device, or blank when
 * none is selected. Spinner items are built from Device.TYPES and Device.ACTION_METHODS, and the
 * chosen indexes map back into those arrays on save. Actions are edited on a copy, so the stored
 * device changes only when save writes the form into it and the list model persists it and selects
 * it.
 */
package app.ui.devices.edit;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import org.galvator.entities.Action;
import org.galvator.entities.Device;
import org.linphone.core.Factory;

import app.main.texts.Strings;
import app.ui.devices.DeviceListViewModel;
import app.ui.spinner.ItemListener;
import app.ui.spinner.SpinnerItem;
import app.ui.validators.FormValidators;

/**
 * The device edit form: the selected device of the list (null: a new one) with its name and
 * address (text and validity), type, action method and actions, kept in the list on save.
 */
public class DeviceViewModel {
    /** The most actions a device has: the buttons the layouts hold. */
    public static final int MAX_ACTIONS = 3;

    public final Device device;
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> name;
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> address;
    public final ArrayList<SpinnerItem> deviceTypes = new ArrayList<>();
    public final ArrayList<SpinnerItem> actionMethodTypes = new ArrayList<>();
    public final MutableLiveData<Integer> selectedDeviceType = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedActionMethod = new MutableLiveData<>();
    // The spinners tell their choice again after each layout: only a change is written, else the
    // form would rebind and lay out again without end.
    public final ItemListener deviceTypeListener = index -> {
        if (!Integer.valueOf(index).equals(selectedDeviceType.getValue())) {
            selectedDeviceType.setValue(index);
        }
    };
    public final MutableLiveData<Boolean> showActions = new MutableLiveData<>();
    public final ItemListener actionMethodListener = index -> {
        if (!Integer.valueOf(index).equals(selectedActionMethod.getValue())) {
            selectedActionMethod.setValue(index);
            // Actions show for every method except none; picking none hides them, and save then
            // stores an empty action list.
            showActions.setValue(!"none".equals(Device.ACTION_METHODS[index]));
        }
    };
    public final MutableLiveData<ArrayList<Action>> actions = new MutableLiveData<>();
    private final DeviceListViewModel listModel;

    public DeviceViewModel(DeviceListViewModel listModel) {
        this.listModel = listModel;
        // Captured once; null marks the form as a new device for save and delete.
        device = listModel.selectedDevice.getValue();
        for (String type : Device.TYPES) {
            // Each type gets the text key device_type_ plus the type and the image path devices/
            // plus the type, in Device.TYPES order, so a spinner index equals an array index.
            deviceTypes.add(new SpinnerItem("device_type_" + type, "devices/" + type));
        }
        for (String method : Device.ACTION_METHODS) {
            actionMethodTypes.add(new SpinnerItem("action_method_" + method, null));
        }
        name = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
        address = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
        ArrayList<Action> list = new ArrayList<>();
        if (device != null) {
            name.getFirst().setValue(device.name);
            address.getFirst().setValue(device.address);
            for (Action action : device.actions) {
                // Copies each action so that editing the form doesn't alter the stored device
                // before save.
                list.add(new Action(action.label, action.color, action.code));
            }
        }
        actions.setValue(list);
        // A stored type not in the list gives indexOf -1, which Math.max turns into 0, the first
        // type.
        deviceTypeListener.onItemSelected(device != null ? Math.max(0, Arrays.asList(Device.TYPES).indexOf(device.type)) : 0);
        // Goes through the listener so showActions is set for the starting method too; the
        // selection is still null before this call, so the listener always writes it.
        actionMethodListener.onItemSelected(device != null ? Math.max(0, Arrays.asList(Device.ACTION_METHODS).indexOf(device.actionMethod)) : 0);
    }

    public String translate(String key) {
        return Strings.get(key);
    }

    /** Adds an empty action while the device has fewer than three. */
    public void addAction() {
        ArrayList<Action> list = actions.getValue();
        if (list.size() < MAX_ACTIONS) {
            // A new action starts with an empty label and code and the colour name primary_color;
            // setting the same list notifies observers.
            list.add(new Action("", "primary_color", ""));
            actions.setValue(list);
        }
    }

    /**
     * Checks the name (not empty) and the address (a SIP address; the inputs show their errors); when
     * both pass, writes the form into the device (a new one joins the list), keeps the list, selects the
     * device and returns true.
     */
    public boolean save() {
        String nameText = name.getFirst().getValue();
        String addressText = address.getFirst().getValue();
        boolean nameValid = FormValidators.nonEmpty.validate(nameText);
        // The address counts as valid only when the SIP factory parses it; the validity flag in
        // the pair isn't consulted here.
        boolean addressValid = Factory.instance().createAddress(addressText) != null;
        if (!nameValid || !addressValid) {
            return false;
        }
        // A new Device gets nulls from its constructor; the fields below are then written.
        Device saved = device != null ? device : new Device(null, null, null, null, null);
        saved.name = nameText;
        saved.address = addressText;
        saved.type = Device.TYPES[selectedDeviceType.getValue()];
        saved.actionMethod = Device.ACTION_METHODS[selectedActionMethod.getValue()];
        // Hidden actions are dropped, so a device whose method is none keeps no actions.
        saved.actions = showActions.getValue() ? actions.getValue() : new ArrayList<>();
        if (device == null) {
            listModel.devices.getValue().add(saved);
        }
        // Persists the list and notifies its observers; an existing device was changed in place,
        // so only a new one is added first.
        listModel.save();
        listModel.selectedDevice.setValue(saved);
        return true;
    }

    /** Removes the device from the kept list. */
    public void delete() {
        // Removes the device captured at construction, then persists the list and clears the
        // selection.
        listModel.devices.getValue().remove(device);
        listModel.save();
        listModel.selectedDevice.setValue(null);
    }
}
