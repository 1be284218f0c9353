/*
 * Binds the device edit screen's views to a DeviceViewModel and a validator holder, using a
 * bitmask of dirty flags. Setters and LiveData change callbacks only set bits and request a
 * rebind. executeBindings later takes and clears the mask under the lock, reads only the view
 * model values whose bits are set, and registers the LiveData it reads so that later changes come
 * back through onFieldChange. It then pushes the results into the inputs, spinners, buttons and
 * texts, while bits derived during the pass, such as whether a device exists or whether actions
 * are shown, pick the title and the add button's state.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import kotlin.Pair;

import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LRoundRectButtonWithIcon;
import org.galvator.ui.widgets.LSpinner;
import org.galvator.ui.widgets.LTextInput;

import app.ui.devices.edit.DeviceViewModel;
import app.ui.spinner.SpinnerItem;
import app.ui.spinner.ItemListener;
import app.ui.validators.FormValidators;
import app.ui.validators.Validator;
import app.utils.binding.BindingAdapters;

/**
 * Reuses the view and variable fields of AccountSetupBinding: setupModel holds the DeviceViewModel
 * and assistantModel holds the validator holder, and the inherited view names are kept even where
 * the views serve device editing.
 */
public class DeviceEditBinding3 extends AccountSetupBinding {
    // Dirty flag bits: 0x1-0x80 observed live values, 0x100 view model, 0x200 validators, 0x400 full rebind.
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView8;

    public DeviceEditBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 14 views this layout binds and returns them in an array indexed by
        // binding position, which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    /**
     * The 8 passed to the base is the number of observable slots, matching the LiveData
     * registrations with ids 0 to 7 made in executeBindings().
     */
    private DeviceEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The username input gets the address field and the password input gets the device-name
        // field, as the bindings applied in executeBindings() show.
        super(bindingComponent, root, 8, (LinearLayout) bindings[11], (LRoundRectButtonWithIcon) bindings[12], (LTextInput) bindings[5], (LRoundRectButton) bindings[13], (LSpinner) bindings[7], (LSpinner) bindings[10], (LTextInput) bindings[4], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3]);
        this.contentContainer.setTag(null);
        this.createAccountButton.setTag(null);
        this.usernameInput.setTag(null);
        this.remoteProvButton.setTag(null);
        this.transportSpinner.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.protocolSpinner.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        // Each bound view's tag is cleared, and the root carries this binding under
        // R.id.dataBinding. invalidateAll() then sets the full-rebind bit so the first pass applies
        // everything.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The method only updates views whose inputs changed: each local is computed under a mask, and
     * each view update below runs under that same mask, so a value left at its default is never
     * applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, so the whole pass works with one consistent
        // pair even if a setter runs meanwhile.
        DeviceViewModel deviceViewModel = this.setupModel;
        FormValidators.ValidatorHolder validatorHolder = this.assistantModel;
        ArrayList actionList;
        Device device;
        ArrayList<SpinnerItem> deviceTypes;
        MutableLiveData addressLiveString;
        ItemListener deviceTypeListener;
        MutableLiveData addressLiveValidity;
        Integer methodTypeIndex;
        MutableLiveData nameLiveValidity;
        boolean hasDevice;
        MutableLiveData nameLiveString;
        boolean actionsAvailable;
        int deleteVisibility;
        Integer deviceTypeIndex;
        ArrayList<SpinnerItem> methodTypes;
        ItemListener methodTypeListener;
        // 0x5ff covers the eight LiveData bits, the view model bit and the full-rebind bit. When
        // none of them is set, as when only the validator holder changed, every local takes its
        // default in the else branch and only the validator step below applies.
        if ((dirtyFlags & 0x5ffL) != 0L) {
            // The address is a pair of LiveData: first is the text (slot 2, bit 0x4) and second is
            // its validity (slot 6, bit 0x40). Each half is re-read only under its own bit, the
            // view model bit or the full-rebind bit, so a validity change alone does not
            // re-register the text.
            if ((dirtyFlags & 0x544L) != 0L) {
                Pair addressPair = deviceViewModel != null ? deviceViewModel.address : null;
                if ((dirtyFlags & 0x504L) != 0L) {
                    addressLiveString = addressPair != null ? (MutableLiveData) addressPair.getFirst() : null;
                    // Registering slot 2 drops the observer on whatever LiveData that slot held
                    // before and observes this one, so its changes call onFieldChange with id 2; a
                    // null argument just clears the slot.
                    updateLiveDataRegistration(2, addressLiveString);
                    if (addressLiveString != null) {
                        String addressValue = (String) addressLiveString.getValue();
                    }
                } else {
                    addressLiveString = null;
                }
                if ((dirtyFlags & 0x540L) != 0L) {
                    addressLiveValidity = addressPair != null ? (MutableLiveData) addressPair.getSecond() : null;
                    updateLiveDataRegistration(6, addressLiveValidity);
                    if (addressLiveValidity != null) {
                        Boolean addressValid = (Boolean) addressLiveValidity.getValue();
                    }
                } else {
                    addressLiveValidity = null;
                }
            } else {
                addressLiveValidity = null;
                addressLiveString = null;
            }
            // 0x500 means the view model object itself changed or a full rebind was requested. Its
            // plain fields (listeners, item lists, device) are not observable, so they are read
            // only then.
            long modelFlags = dirtyFlags & 0x500L;
            if (modelFlags != 0L) {
                if (deviceViewModel != null) {
                    deviceTypeListener = deviceViewModel.deviceTypeListener;
                    methodTypes = deviceViewModel.actionMethodTypes;
                    device = deviceViewModel.device;
                    deviceTypes = deviceViewModel.deviceTypes;
                    methodTypeListener = deviceViewModel.actionMethodListener;
                } else {
                    deviceTypeListener = null;
                    deviceTypes = null;
                    methodTypeListener = null;
                    methodTypes = null;
                    device = null;
                }
                hasDevice = device != null;
                if (modelFlags != 0L) {
                    // These derived bits choose the title source later in this pass: 0x1000
                    // selects the device's name when an existing device is edited, and 0x800
                    // selects the translated new-device title otherwise.
                    if (hasDevice) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                    }
                }
                // The delete button shows only when an existing device is being edited; for a new
                // device it is GONE and takes no space.
                deleteVisibility = hasDevice ? View.VISIBLE : View.GONE;
            } else {
                // The visibility is applied only under the 0x500 bits, which this branch excludes.
                deleteVisibility = View.VISIBLE;
                deviceTypeListener = null;
                deviceTypes = null;
                methodTypeListener = null;
                methodTypes = null;
                device = null;
                hasDevice = false;
            }
            // The selected device-type index comes from LiveData slot 3 (bit 0x8) and seeds the
            // device-type spinner's initial index.
            if ((dirtyFlags & 0x508L) != 0L) {
                LiveData deviceTypeData = deviceViewModel != null ? deviceViewModel.selectedDeviceType : null;
                updateLiveDataRegistration(3, deviceTypeData);
                deviceTypeIndex = deviceTypeData != null ? (Integer) deviceTypeData.getValue() : null;
            } else {
                deviceTypeIndex = null;
            }
            // 0x590 groups the show-actions flag (slot 4, bit 0x10) and the action list (slot 7,
            // bit 0x80). Both are registered and read together whenever either changes, because
            // the container and the add button need both values.
            long actionsFlags = dirtyFlags & 0x590L;
            if (actionsFlags != 0L) {
                LiveData availableData;
                LiveData actionsData;
                if (deviceViewModel != null) {
                    availableData = deviceViewModel.showActions;
                    actionsData = deviceViewModel.actions;
                } else {
                    actionsData = null;
                    availableData = null;
                }
                updateLiveDataRegistration(4, availableData);
                updateLiveDataRegistration(7, actionsData);
                Boolean available = availableData != null ? (Boolean) availableData.getValue() : null;
                actionList = actionsData != null ? (ArrayList) actionsData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so actions count as hidden until
                // showActions holds a value.
                actionsAvailable = ViewDataBinding.safeUnbox(available);
                if (actionsFlags != 0L) {
                    // 0x4000 marks that actions are shown, which enables the action-count check
                    // below; 0x2000 marks the other case.
                    if (actionsAvailable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                actionList = null;
                actionsAvailable = false;
            }
            // The selected action-method index comes from LiveData slot 5 (bit 0x20) and seeds the
            // method spinner's initial index.
            if ((dirtyFlags & 0x520L) != 0L) {
                LiveData methodTypeData = deviceViewModel != null ? deviceViewModel.selectedActionMethod : null;
                updateLiveDataRegistration(5, methodTypeData);
                methodTypeIndex = methodTypeData != null ? (Integer) methodTypeData.getValue() : null;
            } else {
                methodTypeIndex = null;
            }
            // The name pair mirrors the address pair, with the text in slot 1 (bit 0x2) and the
            // validity in slot 0 (bit 0x1), each re-read only under its own bit or a model or full
            // rebind.
            if ((dirtyFlags & 0x503L) != 0L) {
                Pair namePair = deviceViewModel != null ? deviceViewModel.name : null;
                if ((dirtyFlags & 0x501L) != 0L) {
                    nameLiveValidity = namePair != null ? (MutableLiveData) namePair.getSecond() : null;
                    updateLiveDataRegistration(0, nameLiveValidity);
                    if (nameLiveValidity != null) {
                        Boolean nameValid = (Boolean) nameLiveValidity.getValue();
                    }
                } else {
                    nameLiveValidity = null;
                }
                if ((dirtyFlags & 0x502L) != 0L) {
                    nameLiveString = namePair != null ? (MutableLiveData) namePair.getFirst() : null;
                    updateLiveDataRegistration(1, nameLiveString);
                    if (nameLiveString != null) {
                        String nameValue = (String) nameLiveString.getValue();
                    }
                } else {
                    nameLiveString = null;
                }
            } else {
                nameLiveString = null;
                nameLiveValidity = null;
            }
        } else {
            actionList = null;
            deviceTypeIndex = null;
            methodTypeListener = null;
            device = null;
            methodTypes = null;
            actionsAvailable = false;
            addressLiveValidity = null;
            addressLiveString = null;
            deleteVisibility = View.VISIBLE;
            deviceTypeListener = null;
            deviceTypes = null;
            nameLiveValidity = null;
            nameLiveString = null;
            methodTypeIndex = null;
            hasDevice = false;
        }
        // 0x600 is the validator-holder bit or the full-rebind bit. The holder is only
        // null-checked, because the validators come from FormValidators' static uri and nonEmpty
        // fields: a null holder clears both inputs' validators, and any non-null holder sets the
        // same pair.
        long validatorFlags = dirtyFlags & 0x600L;
        Validator addressValidator;
        Validator nameValidator;
        if (validatorFlags != 0L && validatorHolder != null) {
            addressValidator = FormValidators.uri;
            nameValidator = FormValidators.nonEmpty;
        } else {
            nameValidator = null;
            addressValidator = null;
        }
        boolean addEnabled;
        // The add-action button is enabled for fewer than three actions. A list of 2 gives 2 < 3,
        // so true; a list of 3 gives false; a null list counts as 0, so true.
        if ((dirtyFlags & 0x4000L) != 0L) {
            int size = actionList != null ? actionList.size() : 0;
            addEnabled = size < 3;
        } else {
            addEnabled = false;
        }
        // The translated "new_device" title is read only when bit 0x800 marked a missing device,
        // and the device's name only under 0x1000. The hasDevice branch below then makes the
        // device name win whenever the model bits are set.
        String title = (dirtyFlags & 0x800L) != 0L && deviceViewModel != null ? deviceViewModel.translate("new_device") : null;
        String deviceName = (dirtyFlags & 0x1000L) != 0L && device != null ? device.name : null;
        long modelBindingFlags = dirtyFlags & 0x500L;
        if (modelBindingFlags != 0L) {
            if (hasDevice) {
                title = deviceName;
            }
        } else {
            // Outside a model or full rebind the title is left null, but hintText is updated only
            // under those same bits, so this null is never applied.
            title = null;
        }
        long actionsBindingFlags = dirtyFlags & 0x590L;
        // Hides the add button whenever actions are off, even if fewer than three exist; for
        // example, a two-item list with showActions false gives false.
        if (actionsBindingFlags == 0L || !actionsAvailable) {
            addEnabled = false;
        }
        if (actionsBindingFlags != 0L) {
            // The container receives the action list together with the flag, and the add button
            // receives its computed state, only when an action bit or a model or full rebind is
            // set.
            BindingAdapters.setActions(contentContainer, actionList, actionsAvailable);
            BindingAdapters.setVisible(createAccountButton, addEnabled);
        }
        // Constant text keys, styles and icons are applied only on a full rebind, which invalidateAll()
        // requests with 0x400.
        if ((dirtyFlags & 0x400L) != 0L) {
            BindingAdapters.setIconButtonPrimary(createAccountButton, false);
            BindingAdapters.setIconButtonText(createAccountButton, "device_action_add");
            BindingAdapters.setIcon(createAccountButton, "icons/more");
            BindingAdapters.setInputTitle(usernameInput, "device_address");
            BindingAdapters.setInputHint(usernameInput, "device_address_hint");
            usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
            BindingAdapters.setButtonPrimary(remoteProvButton, true);
            BindingAdapters.setButtonText(remoteProvButton, "delete_device");
            BindingAdapters.setBackgroundColorKey(mboundView2, "color_c");
            BindingAdapters.setBackgroundColorKey(mboundView8, "color_c");
            protocolSpinner.setTitlekey("action_method");
            BindingAdapters.setInputTitle(passwordInput, "device_name");
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            BindingAdapters.setTextStyle(titleText, "section_title");
            BindingAdapters.setTextKey(titleText, "method_type_select", null);
            BindingAdapters.setTextStyle(subtitleText, "section_title");
            BindingAdapters.setTextKey(subtitleText, "device_type_select", null);
            BindingAdapters.setTextStyle(hintText, "view_main_title");
            BindingAdapters.setTextStyle(footerText, "section_title");
            BindingAdapters.setTextKey(footerText, "your_device", null);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            // The address input is given the LiveData object itself, not a snapshot of its current
            // value.
            usernameInput.setLiveString(addressLiveString);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            usernameInput.setLiveValidity(addressLiveValidity);
        }
        // Both validators are set together under 0x600, possibly to null, as chosen above.
        if (validatorFlags != 0L) {
            usernameInput.setValidator(addressValidator);
            passwordInput.setValidator(nameValidator);
        }
        // Everything drawn from the view model's plain fields is applied here: the delete button's
        // visibility, the spinner items and listeners, and the title shown in hintText.
        if (modelBindingFlags != 0L) {
            remoteProvButton.setVisibility(deleteVisibility);
            transportSpinner.setListener(deviceTypeListener);
            transportSpinner.setItems(deviceTypes);
            protocolSpinner.setItems(methodTypes);
            protocolSpinner.setListener(methodTypeListener);
            TextViewBindingAdapter.setText(hintText, title);
        }
        // Initial indices follow their own bits, so a change of selection alone re-applies only
        // that spinner's index.
        if ((dirtyFlags & 0x508L) != 0L) {
            transportSpinner.setInitialIndex(deviceTypeIndex);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            protocolSpinner.setInitialIndex(methodTypeIndex);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            passwordInput.setLiveString(nameLiveString);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            passwordInput.setLiveValidity(nameLiveValidity);
        }
    }

    /**
     * Any set bit, including the initial -1, means a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. No pending work is lost, because every mask tested
     * in executeBindings() includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes; slot n sets bit 1 << n, so
     * slot 5 gives 0x20. Only fieldId 0, the whole-object change that LiveData reports, is
     * handled, and returning true tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Routes variable id 13 to the device view model and id 32 to the validator holder; any other
     * id returns false as unhandled. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 != variableId) {
            if (32 != variableId) {
                return false;
            }
            setAssistantModel((FormValidators.ValidatorHolder) variable);
        } else {
            setSetupModel((DeviceViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the model outside the lock, then marks bit 0x100 and asks for a rebind. The next pass
     * registers the new model's LiveData, replacing the old model's LiveData in each slot.
     */
    @Override
    public void setSetupModel(DeviceViewModel model) {
        this.setupModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Marks only 0x200, so the next pass reruns just the validator step unless other bits are also
     * pending.
     */
    @Override
    public void setAssistantModel(FormValidators.ValidatorHolder holder) {
        this.assistantModel = holder;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
