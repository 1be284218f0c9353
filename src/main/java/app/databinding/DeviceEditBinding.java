/*
 * Binds a device edit form to a DeviceViewModel and a validator holder, pushing model values into
 * the inherited input, spinner, button and text views. Each watched LiveData and each model setter
 * marks a bit in mDirtyFlags. executeBindings takes and clears that mask, then recomputes and
 * reapplies only the views whose bits are set. Local field ids 0 to 7, registered through
 * updateLiveDataRegistration, map one to one onto bits 0 to 7 in onFieldChange. Bits 8 and 9 come
 * from the two setters, and bit 10 from invalidateAll forces the constant setup and every other
 * branch. Higher bits are derived inside executeBindings from whether a device exists and whether
 * actions are shown.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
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
import app.ui.spinner.ItemListener;
import app.ui.spinner.SpinnerItem;
import app.ui.validators.FormValidators;
import app.ui.validators.Validator;
import app.utils.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

// Binding for the device edit screen
public class DeviceEditBinding extends AccountSetupBinding {

    /**
     * Root view of the layout, taken from binding slot 0.
     */
    public final ScrollView scrollView;
    public final ConstraintLayout constraintLayout;
    // Bit flags marking which bound values need to be refreshed
    public long mDirtyFlags;

    /**
     * mapBindings walks the layout under view and collects up to 12 tagged views into an array in
     * fixed slot order, which the private constructor then casts by index.
     */
    public DeviceEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, null));
    }

    /**
     * Wires the superclass view fields from the slot array, clears the views' layout tags,
     * registers this binding on the root view and schedules the first bind.
     */
    private DeviceEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 8 as the count of local observable slots, matching ids 0 to 7 used with
        // updateLiveDataRegistration. Each cast index must match the layout's slot order, or the
        // cast fails with ClassCastException.
        super(bindingComponent, view, 8, (LinearLayout) bindings[9], (LRoundRectButtonWithIcon) bindings[10], (LTextInput) bindings[4], (LRoundRectButton) bindings[11], (LSpinner) bindings[6], (LSpinner) bindings[8], (LTextInput) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], null);
        // All bits are set first; invalidateAll below then replaces the mask with only bit 1024.
        // That bit alone still reaches every branch of executeBindings, because it is in each of
        // its masks.
        this.mDirtyFlags = -1L;
        this.contentContainer.setTag(null);
        this.createAccountButton.setTag(null);
        this.usernameInput.setTag(null);
        this.remoteProvButton.setTag(null);
        this.transportSpinner.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        ConstraintLayout constraint = (ConstraintLayout) bindings[1];
        this.constraintLayout = constraint;
        constraint.setTag(null);
        this.protocolSpinner.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where data binding lookups
        // for that view find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing the mask under the lock means a change flagged during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works with one consistent pair
        // even if a setter runs meanwhile.
        DeviceViewModel deviceViewModel = this.setupModel;
        FormValidators.ValidatorHolder validatorHolder = this.assistantModel;
        ArrayList actionList;
        Device device;
        ArrayList<SpinnerItem> deviceTypeItems;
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
        ArrayList<SpinnerItem> actionMethodItems;
        ItemListener actionMethodListener;
        // 0x5ff covers live bits 0 to 7, the view model bit 256 and the full-refresh bit 1024. If
        // none is set, every model-derived local takes the default from the final else branch.
        if ((mDirtyFlags & 0x5ffL) != 0L) {
            // 0x544 holds the address pair's two live bits (4 and 64) plus 256 and 1024. The Pair
            // carries the text LiveData first and its validity LiveData second.
            if ((mDirtyFlags & 0x544L) != 0L) {
                Pair address;
                if (deviceViewModel != null) {
                    address = deviceViewModel.address;
                } else {
                    address = null;
                }
                if ((mDirtyFlags & 0x504L) != 0L) {
                    if (address != null) {
                        addressString = (MutableLiveData) address.getFirst();
                    } else {
                        addressString = null;
                    }
                    // Registers the address text under local id 2, so its changes reach
                    // onFieldChange and set bit 4. Passing null drops whatever was registered in
                    // that slot before.
                    updateLiveDataRegistration(2, addressString);
                    if (addressString != null) {
                        addressString.getValue();
                    }
                } else {
                    addressString = null;
                }
                if ((mDirtyFlags & 0x540L) != 0L) {
                    if (address != null) {
                        addressValidity = (MutableLiveData) address.getSecond();
                    } else {
                        addressValidity = null;
                    }
                    // Address validity is registered as local id 6, which onFieldChange turns into
                    // bit 64.
                    updateLiveDataRegistration(6, addressValidity);
                    if (addressValidity != null) {
                        addressValidity.getValue();
                    }
                } else {
                    addressValidity = null;
                }
            } else {
                addressValidity = null;
                addressString = null;
            }
            // 0x500 is only the view model bit and the full-refresh bit. The device, both spinner
            // item lists and their listeners are therefore reread only when the model is replaced
            // or everything is invalidated.
            long deviceDirty = mDirtyFlags & 0x500L;
            if (deviceDirty != 0L) {
                if (deviceViewModel != null) {
                    deviceTypeListener = deviceViewModel.deviceTypeListener;
                    actionMethodItems = deviceViewModel.actionMethodTypes;
                    device = deviceViewModel.device;
                    deviceTypeItems = deviceViewModel.deviceTypes;
                    actionMethodListener = deviceViewModel.actionMethodListener;
                } else {
                    deviceTypeListener = null;
                    deviceTypeItems = null;
                    actionMethodListener = null;
                    actionMethodItems = null;
                    device = null;
                }
                hasDevice = device != null;
                // Records the chosen branch as derived bits. With a device, 4096 later selects the
                // device name as heading; without one, 2048 selects the translated new_device
                // text.
                if (deviceDirty != 0L) {
                    if (hasDevice) {
                        mDirtyFlags |= 4096L;
                        mDirtyFlags |= 65536L;
                    } else {
                        mDirtyFlags |= 2048L;
                        mDirtyFlags |= 32768L;
                    }
                }
                if (hasDevice) {
                    // The delete button appears only when
                    // editing an existing device.
                    deleteVisibility = View.VISIBLE;
                } else {
                    deleteVisibility = View.GONE;
                }
            } else {
                // Fallback when 0x500 is clear. This deleteVisibility is never applied, because
                // the visibility write below is also guarded by 0x500.
                deleteVisibility = View.VISIBLE;
                deviceTypeListener = null;
                deviceTypeItems = null;
                actionMethodListener = null;
                actionMethodItems = null;
                device = null;
                hasDevice = false;
            }
            // Bit 8 belongs to the selected device type LiveData, registered as local id 3. Its
            // Integer, which may be null, becomes the type spinner's initial index.
            if ((mDirtyFlags & 0x508L) != 0L) {
                LiveData selectedDeviceType;
                if (deviceViewModel != null) {
                    selectedDeviceType = deviceViewModel.selectedDeviceType;
                } else {
                    selectedDeviceType = null;
                }
                updateLiveDataRegistration(3, selectedDeviceType);
                if (selectedDeviceType != null) {
                    deviceTypeIndex = (Integer) selectedDeviceType.getValue();
                } else {
                    deviceTypeIndex = null;
                }
            } else {
                deviceTypeIndex = null;
            }
            // 0x590 groups the showActions flag (bit 16, id 4) and the action list (bit 128, id
            // 7), because both feed setActions and the add button together.
            long actionsDirty = mDirtyFlags & 0x590L;
            if (actionsDirty != 0L) {
                LiveData showActionsData;
                LiveData actionsData;
                if (deviceViewModel != null) {
                    showActionsData = deviceViewModel.showActions;
                    actionsData = deviceViewModel.actions;
                } else {
                    actionsData = null;
                    showActionsData = null;
                }
                updateLiveDataRegistration(4, showActionsData);
                updateLiveDataRegistration(7, actionsData);
                Boolean showActionsValue = showActionsData != null ? (Boolean) showActionsData.getValue() : null;
                if (actionsData != null) {
                    actionList = (ArrayList) actionsData.getValue();
                } else {
                    actionList = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the actions.
                showActions = ViewDataBinding.safeUnbox(showActionsValue);
                if (actionsDirty != 0L) {
                    // Bit 16384 marks that actions are shown; only then is the action count
                    // checked for the add button.
                    if (showActions) {
                        mDirtyFlags |= 16384L;
                    } else {
                        mDirtyFlags |= 8192L;
                    }
                }
            } else {
                actionList = null;
                showActions = false;
            }
            // Bit 32, from local id 5, carries the selected action method index for the second
            // spinner.
            if ((mDirtyFlags & 0x520L) != 0L) {
                LiveData selectedActionMethod;
                if (deviceViewModel != null) {
                    selectedActionMethod = deviceViewModel.selectedActionMethod;
                } else {
                    selectedActionMethod = null;
                }
                updateLiveDataRegistration(5, selectedActionMethod);
                if (selectedActionMethod != null) {
                    actionMethodIndex = (Integer) selectedActionMethod.getValue();
                } else {
                    actionMethodIndex = null;
                }
            } else {
                actionMethodIndex = null;
            }
            // 0x503 covers the name pair. Its validity takes id 0 (bit 1) and its text takes id 1
            // (bit 2), the reverse of how the address pair's ids are ordered.
            if ((mDirtyFlags & 0x503L) != 0L) {
                Pair name;
                if (deviceViewModel != null) {
                    name = deviceViewModel.name;
                } else {
                    name = null;
                }
                if ((mDirtyFlags & 0x501L) != 0L) {
                    if (name != null) {
                        nameValidity = (MutableLiveData) name.getSecond();
                    } else {
                        nameValidity = null;
                    }
                    updateLiveDataRegistration(0, nameValidity);
                    if (nameValidity != null) {
                        nameValidity.getValue();
                    }
                } else {
                    nameValidity = null;
                }
                if ((mDirtyFlags & 0x502L) != 0L) {
                    if (name != null) {
                        nameString = (MutableLiveData) name.getFirst();
                    } else {
                        nameString = null;
                    }
                    updateLiveDataRegistration(1, nameString);
                    if (nameString != null) {
                        nameString.getValue();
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
            actionMethodItems = null;
            showActions = false;
            addressValidity = null;
            addressString = null;
            deleteVisibility = View.VISIBLE;
            deviceTypeListener = null;
            deviceTypeItems = null;
            nameValidity = null;
            nameString = null;
            actionMethodIndex = null;
            hasDevice = false;
        }
        // Validators are chosen when bit 512 or 1024 is set and the holder is non-null. They come
        // from static FormValidators fields, so only the holder's presence matters. A dirty pass
        // with a null holder sets both validators to null.
        long validatorsDirty = mDirtyFlags & 0x600L;
        Validator addressValidator;
        Validator nameValidator;
        if (validatorsDirty != 0L && validatorHolder != null) {
            addressValidator = FormValidators.uri;
            nameValidator = FormValidators.nonEmpty;
        } else {
            nameValidator = null;
            addressValidator = null;
        }
        boolean showAddButton;
        // The list size is counted only while actions are shown. Fewer than three allows another
        // action: two actions show the add button, three hide it, and a null list counts as zero.
        if ((mDirtyFlags & 0x4000L) != 0L) {
            int size;
            if (actionList != null) {
                size = actionList.size();
            } else {
                size = 0;
            }
            showAddButton = size < 3;
        } else {
            showAddButton = false;
        }
        // Heading choice: without a device, bit 2048 yields the translated new_device text; with
        // one, bit 4096 yields the device's name, which replaces it below. For example, editing a
        // device named Lamp gives the heading Lamp.
        String titleText = (mDirtyFlags & 0x800L) != 0L && deviceViewModel != null ? deviceViewModel.translate("new_device") : null;
        String deviceName = (mDirtyFlags & 0x1000L) != 0L && device != null ? device.name : null;
        long titleDirty = mDirtyFlags & 0x500L;
        if (titleDirty != 0L) {
            if (hasDevice) {
                titleText = deviceName;
            }
        } else {
            // This null is never written to the view, because setText below runs only under the
            // same 0x500 mask.
            titleText = null;
        }
        long actionsDirty = mDirtyFlags & 0x590L;
        // Hides the add button unless actions are both refreshed in this pass and shown.
        if (actionsDirty == 0L || !showActions) {
            showAddButton = false;
        }
        if (actionsDirty != 0L) {
            BindingAdapters.setActions(this.contentContainer, actionList, showActions);
            BindingAdapters.setVisible(this.createAccountButton, showAddButton);
        }
        // Bit 1024 applies the constant setup on each full invalidation: string keys for titles,
        // hints, button labels, icon and styles, plus the input types. None of these depend on
        // model data.
        if ((mDirtyFlags & 0x400L) != 0L) {
            BindingAdapters.setIconButtonPrimary(this.createAccountButton, false);
            BindingAdapters.setIconButtonText(this.createAccountButton, "device_action_add");
            BindingAdapters.setIcon(this.createAccountButton, "icons/more");
            BindingAdapters.setInputTitle(this.usernameInput, "device_address");
            BindingAdapters.setInputHint(this.usernameInput, "device_address_hint");
            // The address input uses the URI text variation, in line with the uri validator
            // assigned to it.
            this.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            BindingAdapters.setButtonPrimary(this.remoteProvButton, true);
            BindingAdapters.setButtonText(this.remoteProvButton, "delete_device");
            BindingAdapters.setBackgroundColorKey(this.constraintLayout, "color_c");
            this.protocolSpinner.setTitlekey("action_method");
            BindingAdapters.setInputTitle(this.passwordInput, "device_name");
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
            BindingAdapters.setTextStyle(this.titleText, "section_title");
            BindingAdapters.setTextKey(this.titleText, "method_type_select", null);
            BindingAdapters.setTextStyle(this.subtitleText, "section_title");
            BindingAdapters.setTextKey(this.subtitleText, "device_type_select", null);
            BindingAdapters.setTextStyle(this.hintText, "view_main_title");
        }
        // Each remaining view write is guarded by the same mask that computed its value, so a
        // default left by a skipped branch is never pushed to a view.
        if ((mDirtyFlags & 0x504L) != 0L) {
            this.usernameInput.setLiveString(addressString);
        }
        if ((mDirtyFlags & 0x540L) != 0L) {
            this.usernameInput.setLiveValidity(addressValidity);
        }
        if (validatorsDirty != 0L) {
            this.usernameInput.setValidator(addressValidator);
            this.passwordInput.setValidator(nameValidator);
        }
        // Under 0x500, the delete button visibility, both spinners' items and listeners, and the
        // heading are set together, since all of them derive from the view model and its device.
        if (titleDirty != 0L) {
            this.remoteProvButton.setVisibility(deleteVisibility);
            this.transportSpinner.setListener(deviceTypeListener);
            this.transportSpinner.setItems(deviceTypeItems);
            this.protocolSpinner.setItems(actionMethodItems);
            this.protocolSpinner.setListener(actionMethodListener);
            TextViewBindingAdapter.setText(this.hintText, titleText);
        }
        if ((mDirtyFlags & 0x508L) != 0L) {
            this.transportSpinner.setInitialIndex(deviceTypeIndex);
        }
        if ((mDirtyFlags & 0x520L) != 0L) {
            this.protocolSpinner.setInitialIndex(actionMethodIndex);
        }
        if ((mDirtyFlags & 0x502L) != 0L) {
            this.passwordInput.setLiveString(nameString);
        }
        if ((mDirtyFlags & 0x501L) != 0L) {
            this.passwordInput.setLiveValidity(nameValidity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit in the mask is still waiting for executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        return false;
                                    }
                                    if (fieldId == 0) {
                                        synchronized (this) {
                                            this.mDirtyFlags |= 128;
                                        }
                                        return true;
                                    }
                                    return false;
                                } else {
                                    if (fieldId == 0) {
                                        synchronized (this) {
                                            this.mDirtyFlags |= 64;
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            } else {
                                if (fieldId == 0) {
                                    synchronized (this) {
                                        this.mDirtyFlags |= 32;
                                    }
                                    return true;
                                }
                                return false;
                            }
                        } else {
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 16;
                                }
                                return true;
                            }
                            return false;
                        }
                    } else {
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 8;
                            }
                            return true;
                        }
                        return false;
                    }
                } else {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4;
                        }
                        return true;
                    }
                    return false;
                }
            } else {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setSetupModel((DeviceViewModel) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            setAssistantModel((FormValidators.ValidatorHolder) variable);
        }
        return true;
    }

    @Override
    public void setSetupModel(DeviceViewModel deviceViewModel) {
        this.setupModel = deviceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setAssistantModel(FormValidators.ValidatorHolder validatorHolder) {
        this.assistantModel = validatorHolder;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
}
