/*
 * Binds a DeviceViewModel and a validator holder onto views inherited from the account-setup
 * binding, reusing them for a device form: usernameInput carries the address, passwordInput the
 * name, transportSpinner the device type, protocolSpinner the action method, remoteProvButton the
 * delete action and createAccountButton the add-action button.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import kotlin.Pair;

import app.utils.binding.BindingAdapters;
import app.ui.devices.edit.DeviceViewModel;
import app.ui.spinner.ItemListener;
import app.ui.spinner.SpinnerItem;
import app.ui.validators.FormValidators;
import app.ui.validators.FormValidators.ValidatorHolder;
import app.ui.validators.Validator;

import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LRoundRectButtonWithIcon;
import org.galvator.ui.widgets.LSpinner;
import org.galvator.ui.widgets.LTextInput;

public class DeviceEditBinding2 extends AccountSetupBinding {

    // Bits 0x1-0x80 track the observed live fields, 0x100/0x200 the two variables, 0x400 the initial binding.
    public long mDirtyFlags = -1L;
    /**
     * Root ScrollView of the layout, kept here because the superclass has no field for it; only
     * its tag is cleared.
     */
    public final ScrollView mboundView0;
    /**
     * Inner container that receives the "color_c" background key during the initial pass.
     */
    public final LinearLayout mboundView1;

    public DeviceEditBinding2(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and collects the 13 tagged views into an array indexed
        // by binding slot; the private constructor then casts each slot to its view type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, null));
    }

    private DeviceEditBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 8 passed up is the number of observed local fields, matching ids 0 to 7 handled in
        // onFieldChange and bits 0x1 to 0x80.
        super(component, view, 8, (LinearLayout) bindings[10], (LRoundRectButtonWithIcon) bindings[11], (LTextInput) bindings[5], (LRoundRectButton) bindings[12], (LSpinner) bindings[7], (LSpinner) bindings[9], (LTextInput) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the placeholder tags mapBindings used to locate each view, so none of the bound
        // views keeps one.
        super.contentContainer.setTag(null);
        super.createAccountButton.setTag(null);
        super.usernameInput.setTag(null);
        super.remoteProvButton.setTag(null);
        super.transportSpinner.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        super.protocolSpinner.setTag(null);
        super.passwordInput.setTag(null);
        super.titleText.setTag(null);
        super.subtitleText.setTag(null);
        super.hintText.setTag(null);
        super.footerText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be retrieved
        // from that view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with only the initial bit and schedules the first pass,
        // which applies every binding.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock, so a change flagged while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both variables are read once into locals so a setter called mid-pass cannot mix old and
        // new models.
        DeviceViewModel viewModel = super.setupModel;
        ValidatorHolder validators = super.assistantModel;
        ArrayList actionList;
        Device device;
        ArrayList<SpinnerItem> deviceTypes;
        MutableLiveData addressString;
        ItemListener deviceTypeListener;
        MutableLiveData addressValidity;
        Integer actionMethodIndex;
        MutableLiveData nameValidity;
        boolean hasDevice;
        MutableLiveData nameString;
        boolean showActions;
        int deleteVisibility;
        Integer deviceTypeIndex;
        ArrayList<SpinnerItem> actionMethods;
        ItemListener actionMethodListener;
        // 0x5ff covers every bit except 0x200, so when only the validator holder changed, all
        // model-derived locals stay null and, since each later write is guarded by the same bits,
        // none of those views is touched.
        if ((dirtyFlags & 0x5ffL) != 0L) {
            if ((dirtyFlags & 0x544L) != 0L) {
                // The address pair holds the text LiveData first and its validity second; each
                // half is re-registered under its own bit so a change in one does not re-push the
                // other.
                Pair address = viewModel != null ? viewModel.address : null;
                if ((dirtyFlags & 0x504L) != 0L) {
                    addressString = address != null ? (MutableLiveData) address.getFirst() : null;
                    // Swaps the observer for local id 2 to this LiveData, or drops it when null,
                    // so later value changes return through onFieldChange as bit 0x4.
                    this.updateLiveDataRegistration(2, addressString);
                    if (addressString != null) {
                        String addressValue = (String) addressString.getValue();
                    }
                } else {
                    addressString = null;
                }
                if ((dirtyFlags & 0x540L) != 0L) {
                    addressValidity = address != null ? (MutableLiveData) address.getSecond() : null;
                    this.updateLiveDataRegistration(6, addressValidity);
                    if (addressValidity != null) {
                        Boolean addressValid = (Boolean) addressValidity.getValue();
                    }
                } else {
                    addressValidity = null;
                }
            } else {
                addressValidity = null;
                addressString = null;
            }
            // 0x500 means the model was replaced or this is the initial pass; only then are the
            // plain (non-LiveData) model fields reread.
            long modelChanged = dirtyFlags & 0x500L;
            if (modelChanged != 0L) {
                if (viewModel != null) {
                    deviceTypeListener = viewModel.deviceTypeListener;
                    actionMethods = viewModel.actionMethodTypes;
                    device = viewModel.device;
                    deviceTypes = viewModel.deviceTypes;
                    actionMethodListener = viewModel.actionMethodListener;
                } else {
                    deviceTypeListener = null;
                    deviceTypes = null;
                    actionMethodListener = null;
                    actionMethods = null;
                    device = null;
                }
                hasDevice = device != null;
                if (modelChanged != 0L) {
                    // Adds derived bits that select the title source below: 0x1000 picks the
                    // device name, 0x800 the translated "new_device" key; for example a model with
                    // device null sets 0x800, hides the delete button and shows the translated
                    // title.
                    if (hasDevice) {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x8000L;
                    }
                }
                deleteVisibility = hasDevice ? View.VISIBLE : View.GONE;
            } else {
                // Unused on this path, because the delete button's visibility is only written when
                // 0x500 is set.
                deleteVisibility = 0;
                deviceTypeListener = null;
                deviceTypes = null;
                actionMethodListener = null;
                actionMethods = null;
                device = null;
                hasDevice = false;
            }
            // Re-reads the selected device-type index when its LiveData fired (0x8) or the model
            // changed.
            if ((dirtyFlags & 0x508L) != 0L) {
                LiveData deviceTypeIndexData = viewModel != null ? viewModel.selectedDeviceType : null;
                this.updateLiveDataRegistration(3, deviceTypeIndexData);
                deviceTypeIndex = deviceTypeIndexData != null ? (Integer) deviceTypeIndexData.getValue() : null;
            } else {
                deviceTypeIndex = null;
            }
            // 0x590 means initial pass, model change, showActions change (0x10) or actions list
            // change (0x80); both LiveData fields are re-registered together because the container
            // render needs both.
            long actionsChanged = dirtyFlags & 0x590L;
            if (actionsChanged != 0L) {
                LiveData actionsVisibleData;
                LiveData actionsData;
                if (viewModel != null) {
                    actionsVisibleData = viewModel.showActions;
                    actionsData = viewModel.actions;
                } else {
                    actionsData = null;
                    actionsVisibleData = null;
                }
                this.updateLiveDataRegistration(4, actionsVisibleData);
                this.updateLiveDataRegistration(7, actionsData);
                Boolean actionsShown = actionsVisibleData != null ? (Boolean) actionsVisibleData.getValue() : null;
                actionList = actionsData != null ? (ArrayList) actionsData.getValue() : null;
                // safeUnbox turns a null or unset value into false, so actions start hidden.
                showActions = ViewDataBinding.safeUnbox(actionsShown);
                if (actionsChanged != 0L) {
                    if (showActions) {
                        // 0x4000 records that actions are shown and enables the add-button size
                        // check below; 0x2000 records the hidden case.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                actionList = null;
                showActions = false;
            }
            if ((dirtyFlags & 0x520L) != 0L) {
                // Same pattern as the device-type index, under local id 5 and bit 0x20.
                LiveData actionMethodIndexData = viewModel != null ? viewModel.selectedActionMethod : null;
                this.updateLiveDataRegistration(5, actionMethodIndexData);
                actionMethodIndex = actionMethodIndexData != null ? (Integer) actionMethodIndexData.getValue() : null;
            } else {
                actionMethodIndex = null;
            }
            if ((dirtyFlags & 0x503L) != 0L) {
                // Like the address pair, the name pair has the text LiveData first and validity
                // second, observed as ids 1 and 0.
                Pair name = viewModel != null ? viewModel.name : null;
                if ((dirtyFlags & 0x501L) != 0L) {
                    nameValidity = name != null ? (MutableLiveData) name.getSecond() : null;
                    this.updateLiveDataRegistration(0, nameValidity);
                    if (nameValidity != null) {
                        Boolean nameValid = (Boolean) nameValidity.getValue();
                    }
                } else {
                    nameValidity = null;
                }
                if ((dirtyFlags & 0x502L) != 0L) {
                    nameString = name != null ? (MutableLiveData) name.getFirst() : null;
                    this.updateLiveDataRegistration(1, nameString);
                    if (nameString != null) {
                        String nameValue = (String) nameString.getValue();
                    }
                } else {
                    nameString = null;
                }
            } else {
                nameString = null;
                nameValidity = null;
            }
        } else {
            actionList = null;
            deviceTypeIndex = null;
            actionMethodListener = null;
            device = null;
            actionMethods = null;
            showActions = false;
            addressValidity = null;
            addressString = null;
            deleteVisibility = 0;
            deviceTypeListener = null;
            deviceTypes = null;
            nameValidity = null;
            nameString = null;
            actionMethodIndex = null;
            hasDevice = false;
        }
        // 0x600 means initial pass or a new validator holder.
        long validatorBits = dirtyFlags & 0x600L;
        Validator addressValidator;
        Validator nameValidator;
        // The holder only gates the assignment; the validators themselves come from static
        // FormValidators fields, URI for the address and non-empty for the name, and a null holder
        // clears both.
        if (validatorBits != 0L && validators != null) {
            addressValidator = FormValidators.uri;
            nameValidator = FormValidators.nonEmpty;
        } else {
            nameValidator = null;
            addressValidator = null;
        }
        boolean showAddButton;
        if ((dirtyFlags & 0x4000L) != 0L) {
            // A null list counts as zero entries. Example: 2 actions gives 2 < 3, so the add
            // button shows; 3 or more hides it.
            int size = actionList != null ? actionList.size() : 0;
            showAddButton = size < 3;
        } else {
            showAddButton = false;
        }
        // Each candidate title is computed only when its derived bit from the model pass is set,
        // so at most one is non-null.
        String title = (dirtyFlags & 0x800L) != 0L && viewModel != null ? viewModel.translate("new_device") : null;
        String deviceName = (dirtyFlags & 0x1000L) != 0L && device != null ? device.name : null;
        long modelBits = dirtyFlags & 0x500L;
        if (modelBits != 0L) {
            // With a device present the title becomes its name, which may itself be null; without
            // a model pass title is null, but hintText is not written then.
            if (hasDevice) {
                title = deviceName;
            }
        } else {
            title = null;
        }
        long actionsBits = dirtyFlags & 0x590L;
        // The add button is forced hidden whenever actions are hidden, whatever the list size.
        if (actionsBits == 0L || !showActions) {
            showAddButton = false;
        }
        if (actionsBits != 0L) {
            // setActions receives the list and the flag together, so a change to either re-renders
            // the container.
            BindingAdapters.setActions(this.contentContainer, actionList, showActions);
            BindingAdapters.setVisible(this.createAccountButton, showAddButton);
        }
        // Static setup that runs only when 0x400 is set, that is on the first pass and after each
        // invalidateAll: string keys, text styles, input types and the button icon.
        if ((dirtyFlags & 0x400L) != 0L) {
            BindingAdapters.setIconButtonPrimary(this.createAccountButton, false);
            BindingAdapters.setIconButtonText(this.createAccountButton, "device_action_add");
            BindingAdapters.setIcon(this.createAccountButton, "icons/more");
            BindingAdapters.setInputTitle(this.usernameInput, "device_address");
            BindingAdapters.setInputHint(this.usernameInput, "device_address_hint");
            // URI variation, matching the URI validator attached to the same input.
            this.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            BindingAdapters.setButtonPrimary(this.remoteProvButton, true);
            BindingAdapters.setButtonText(this.remoteProvButton, "delete_device");
            BindingAdapters.setBackgroundColorKey(this.mboundView1, "color_c");
            this.protocolSpinner.setTitlekey("action_method");
            BindingAdapters.setInputTitle(this.passwordInput, "device_name");
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            BindingAdapters.setTextStyle(this.titleText, "section_title");
            BindingAdapters.setTextKey(this.titleText, "method_type_select", null);
            BindingAdapters.setTextStyle(this.subtitleText, "section_title");
            BindingAdapters.setTextKey(this.subtitleText, "device_type_select", null);
            BindingAdapters.setTextStyle(this.hintText, "view_main_title");
            BindingAdapters.setTextStyle(this.footerText, "section_title");
            BindingAdapters.setTextKey(this.footerText, "your_device", null);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            // Hands the LiveData object itself to the input rather than its current value.
            this.usernameInput.setLiveString(addressString);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            this.usernameInput.setLiveValidity(addressValidity);
        }
        if (validatorBits != 0L) {
            this.usernameInput.setValidator(addressValidator);
            this.passwordInput.setValidator(nameValidator);
        }
        if (modelBits != 0L) {
            // Model-level views are written together: delete-button visibility, both spinners'
            // items and listeners, and the header title in hintText.
            this.remoteProvButton.setVisibility(deleteVisibility);
            this.transportSpinner.setListener(deviceTypeListener);
            this.transportSpinner.setItems(deviceTypes);
            this.protocolSpinner.setItems(actionMethods);
            this.protocolSpinner.setListener(actionMethodListener);
            TextViewBindingAdapter.setText(this.hintText, title);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            // A null index is passed through as is when the model or its LiveData is absent.
            this.transportSpinner.setInitialIndex(deviceTypeIndex);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            this.protocolSpinner.setInitialIndex(actionMethodIndex);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            // The name input gets its LiveData under bit 0x2 and its validity under 0x1, mirroring
            // the address input.
            this.passwordInput.setLiveString(nameString);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            this.passwordInput.setLiveValidity(nameValidity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every write guard in executeBindings includes 0x400, so this single bit is enough to
            // reapply all bindings.
            this.mDirtyFlags = 1024;
        }

        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id n maps to dirty bit 1 << n, in the same order used by the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0: {
                // Field id 0 is data binding's whole-object id, which is the id LiveData observers
                // report on a value change.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the framework the change matters, and it requests a
                    // rebind.
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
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
                // Unknown local ids are ignored and cause no rebind.
                return false;
        }
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // 13 and 32 are the generated variable ids for setupModel and assistantModel; returning
        // false tells the caller this layout has no such variable.
        if (13 == id) {
            this.setSetupModel((DeviceViewModel) value);
            return true;
        }
        if (32 == id) {
            this.setAssistantModel((ValidatorHolder) value);
            return true;
        }

        return false;
    }

    @Override
    public void setSetupModel(DeviceViewModel deviceViewModel) {
        // The field is assigned before the dirty bit is set, so a pass triggered by that bit
        // always sees the new model.
        this.setupModel = deviceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // Notifies listeners on this binding that variable 13 changed, then schedules a pass that
        // rereads every model-derived value.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void setAssistantModel(ValidatorHolder validatorHolder) {
        // Only bit 0x200 is set, so the next pass re-derives validators alone and leaves
        // model-driven views untouched.
        this.assistantModel = validatorHolder;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }
}
