/*
 * Binds the device list screen: it observes the list model's devices LiveData and shows the
 * recycler when the list has entries, or the empty-list text when it has none, and applies fixed
 * theme keys on the first binding. Setters and the LiveData change callback set bits in dirtyFlags
 * under the object's lock; executeBindings then takes and clears those bits and updates only the
 * views they cover.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.devices.DeviceListViewModel;
import app.utils.binding.BindingAdapters;

import java.util.ArrayList;

import org.galvator.R;

public class DevicesListBinding extends ListFragmentBinding {

    // dirty flags: 0x1 device list, 0x2 list model, 0x4 initial binding
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DevicesListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the layout: 0 root, 1 counter text, 2 recycler, 3 add
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private DevicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , null
            , null
            , (FloatingActionButton) bindings[3]
            , null
            , (TextView) bindings[1]
        );
        this.mRecycler.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mAddButton.setTag(null);
        this.mCounterText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value of dirtyFlags with 0x4 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceListViewModel listModel = mListModel;
        int mRecyclerVisibility = 0;
        int mCounterTextVisibility;

        // Mask 0x7 covers a devices change, a new list model or the initial binding; any of them
        // recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData devicesLiveData = null;
                if (listModel != null) {
                    devicesLiveData = listModel.devices;
                }
            // Moves the observation at local id 0 to the current model's devices; with no model,
            // null is passed.
            updateLiveDataRegistration(0, devicesLiveData);
                ArrayList devices = null;
                if (devicesLiveData != null) {
                    devices = (ArrayList) devicesLiveData.getValue();
                }
                // A missing model, a missing LiveData and a null value all count as size 0: null
                // devices give listEmpty true, so the recycler is GONE and the counter text
                // VISIBLE, while three devices give the reverse.
                int size = 0;
                if (devices != null) {
                    size = devices.size();
                }
                boolean listNotEmpty = size > 0;
                boolean listEmpty = size == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(listNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(listEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // the list shows when there are devices, the empty text when there are none
                mRecyclerVisibility = ((listNotEmpty) ? (View.VISIBLE) : (View.GONE));
                mCounterTextVisibility = ((listEmpty) ? (View.VISIBLE) : (View.GONE));
        } else {
                // This value is not applied, since the setVisibility calls below check the same
                // 0x7 mask.
                mCounterTextVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mRecycler.setVisibility(mRecyclerVisibility);
            this.mCounterText.setVisibility(mCounterTextVisibility);
        }
        // Bit 0x4 is set only by invalidateAll, so the fixed style keys are applied on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_c");
            BindingAdapters.setBackgroundTint(this.mAddButton, "primary_color");
            BindingAdapters.setIconTint(this.mAddButton, "color_c");
            BindingAdapters.setIcon(this.mAddButton, "icons/more");
            BindingAdapters.setTextStyle(this.mCounterText, "view_sub_title");
            BindingAdapters.setTextKey(this.mCounterText, "devices_empty_list_title", null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops other pending bits, which is harmless because
                // 0x4 alone passes every mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListModelDevices((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListModelDevices(MutableLiveData devices, int fieldId) {
        // Only field id 0, a change to the whole value, marks the list dirty and reports the
        // change handled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
            // Id 13 is the list model; any other id is reported as not set.
            if (13 == variableId) {
                setListModel((DeviceListViewModel) variable);
                variableSet = true;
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
            // Bit 0x2 passes the 0x7 mask, so the next pass re-registers the devices LiveData of
            // the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
