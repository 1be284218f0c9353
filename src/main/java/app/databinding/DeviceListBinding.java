/*
 * Binds a DeviceListViewModel to a device list screen that embeds an included device-information
 * layout. Two LiveData fields of the model are observed: the device list and the selected device,
 * each with its own local field id and dirty bit. The list size drives the visibility of the
 * list-related views, and the selected device is handed to the included binding. That binding is
 * attached as a contained child, so invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to it. Constant colors, icons, text style and text key are applied once per
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.ui.devices.DeviceListViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.entities.Device;

/**
 * Binding for the device list screen with the selected device's information.
 */
public class DeviceListBinding extends ListFragmentBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eight slots, one per bound item. The layout in slot 4 includes fragment_device_info,
        // whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[] {"fragment_device_info"}, new int[] {6}, new int[] {R.layout.fragment_device_info});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // device_list is located by id into slot 7, which the parent constructor receives as its
        // RecyclerView.
        sViewsWithIds.put(R.id.device_list, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final DeviceItemBindingBase deviceInfo;
    // Dirty bits: 0x1 devices, 0x2 selectedDevice, 0x4 listModel, 0x8 constant attributes;
    // higher bits record taken branches.
    public long mDirtyFlags = -1L;

    public DeviceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 for the device list and id 1 for the selected device.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (FloatingActionButton) bindings[3]
                , (FloatingActionButton) bindings[5]
                , (TextView) bindings[1]
        );
        this.mEmptyState.setTag(null);
        this.mLoadingState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 holds the included layout's binding object, built by mapBindings from sIncludes,
        // rather than a plain view.
        this.deviceInfo = (DeviceItemBindingBase) bindings[6];
        // Registering the child makes this binding its container, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.deviceInfo);
        this.mAddButton.setTag(null);
        this.mEditButton.setTag(null);
        this.mCounterText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind here also reapplies the included
        // layout's own bindings.
        this.deviceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the child
        // at its end.
        if (this.deviceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData observers follow the same
        // lifecycle.
        this.deviceInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setListModel((DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(DeviceListViewModel ListModel) {
        this.mListModel = ListModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new model rebinds both the list-driven
            // views and the selected device.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the ids given to updateLiveDataRegistration: 0 for devices and 1 for
        // selectedDevice.
        switch (localFieldId) {
            case 0 :
                return onChangeListModelDevices((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeListModelSelectedDevice((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListModelDevices(MutableLiveData devices, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelSelectedDevice(MutableLiveData selectedDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means changes during this pass are
            // kept for the next one.
            mDirtyFlags = 0L;
        }
        DeviceListViewModel listModel = this.mListModel;
        // Starts VISIBLE and becomes GONE only when the selected-device branch finds no device.
        int selectedDeviceVisibility = View.VISIBLE;
        int devicesVisibility;
        int emptyListVisibility;
        Device selectedDevice;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is devices (0x1), model (0x4) and constant (0x8).
            long devicesFlags = dirtyFlags & 0xdL;
            boolean hasSelectedDevice = true;
            if (devicesFlags != 0L) {
                LiveData<ArrayList<Device>> devicesData;
                if (listModel != null) {
                    devicesData = listModel.devices;
                } else {
                    devicesData = null;
                }
                // Moves the observer for id 0 to the current model's list LiveData, or drops it
                // when there is none.
                updateLiveDataRegistration(0, devicesData);
                ArrayList<Device> devices;
                if (devicesData != null) {
                    devices = devicesData.getValue();
                } else {
                    devices = null;
                }
                int size;
                // A null list counts as size 0, whether the model, the LiveData or its value is
                // missing.
                if (devices != null) {
                    size = devices.size();
                } else {
                    size = 0;
                }
                // hasDevices and isEmpty are always complementary. With size 3, devicesVisibility
                // is VISIBLE and emptyListVisibility GONE. With size 0, it is the other way round.
                boolean hasDevices = size > 0;
                boolean isEmpty = size == 0;
                if (devicesFlags != 0L) {
                    // Branch bits 0x40 to 0x200 are set only on the local copy and never stored
                    // back.
                    dirtyFlags |= hasDevices ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= isEmpty ? 0x200L : 0x100L;
                }
                if (hasDevices) {
                    devicesVisibility = View.VISIBLE;
                } else {
                    devicesVisibility = View.GONE;
                }
                if (isEmpty) {
                    emptyListVisibility = View.VISIBLE;
                } else {
                    emptyListVisibility = View.GONE;
                }
            } else {
                // These fallback values are never applied, because the views that use them are
                // gated by the same 0xd mask.
                devicesVisibility = View.VISIBLE;
                emptyListVisibility = View.VISIBLE;
            }
            // 0xe is selectedDevice (0x2), model and constant.
            long selectedFlags = dirtyFlags & 0xeL;
            if (selectedFlags != 0L) {
                LiveData<Device> selectedDeviceData;
                if (listModel != null) {
                    selectedDeviceData = listModel.selectedDevice;
                } else {
                    selectedDeviceData = null;
                }
                updateLiveDataRegistration(1, selectedDeviceData);
                if (selectedDeviceData != null) {
                    selectedDevice = selectedDeviceData.getValue();
                } else {
                    selectedDevice = null;
                }
                // hasSelectedDevice starts true and is cleared only here.
                if (selectedDevice == null) {
                    hasSelectedDevice = false;
                }
                if (selectedFlags != 0L) {
                    dirtyFlags |= hasSelectedDevice ? 0x20L : 0x10L;
                }
                if (!hasSelectedDevice) {
                    selectedDeviceVisibility = View.GONE;
                }
            } else {
                selectedDevice = null;
            }
        } else {
            selectedDevice = null;
            devicesVisibility = View.VISIBLE;
            emptyListVisibility = View.VISIBLE;
        }
        // Both the empty-state visibility and the child's device are set under the selected-device
        // mask, so a list-only change leaves the child's device untouched.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mEmptyState.setVisibility(selectedDeviceVisibility);
            // The device is passed before executeBindingsOn runs at the end of this method, so the
            // child can bind it in the same pass.
            this.deviceInfo.setDevice(selectedDevice);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setBackgroundColorKey(this.mLoadingState, "color_d");
            BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_c");
            BindingAdapters.setBackgroundTint(this.mAddButton, "primary_color");
            BindingAdapters.setIconTint(this.mAddButton, "color_c");
            BindingAdapters.setIcon(this.mAddButton, "icons/more");
            BindingAdapters.setBackgroundTint(this.mEditButton, "primary_color");
            BindingAdapters.setIconTint(this.mEditButton, "color_c");
            BindingAdapters.setIcon(this.mEditButton, "icons/more");
            BindingAdapters.setTextStyle(this.mCounterText, "view_sub_title");
            BindingAdapters.setTextKey(this.mCounterText, "devices_empty_list_title", null);
        }
        // With 3 devices, mLoadingState and mAddButton are VISIBLE and mEditButton and
        // mCounterText are GONE. With 0 devices, each of these is reversed.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.mLoadingState.setVisibility(devicesVisibility);
            this.mAddButton.setVisibility(devicesVisibility);
            this.mEditButton.setVisibility(emptyListVisibility);
            this.mCounterText.setVisibility(emptyListVisibility);
        }
        // The included binding runs after this binding's own views, so it works with the values
        // set above in this pass.
        executeBindingsOn(this.deviceInfo);
    }
}
