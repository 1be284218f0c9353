/*
 * Binds the shared device list model to a RecyclerView whose rows are all redrawn whenever the
 * devices value changes. Tapping a row stores that device as the selection; in the single-pane
 * layout it also navigates to the info screen, while in the side-by-side layout the embedded info
 * pane follows the selection instead. The add buttons clear the selection first, so the edit
 * screen starts a new device.
 */
package org.galvator.ui.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.ui.MainActivity;

import app.databinding.DeviceListBinding;
import app.databinding.ListFragmentBinding;
import app.ui.devices.DeviceListViewModel;

/**
 * The start screen: the user's devices, each with its call button, and the add button. Selecting
 * a device opens its info; on a large screen (DeviceListBinding) its info shows beside the list.
 */
public class DevicesFragment extends Fragment {
    private DeviceListViewModel listModel;

    /** The activity's device list model, shared by the device screens. */
    static DeviceListViewModel listModel(Fragment fragment) {
        // Scoped to the activity, so every device screen calling this gets the same instance while
        // the activity lives; NewInstanceFactory needs DeviceListViewModel to have a public
        // no-argument constructor.
        return new ViewModelProvider(fragment.requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(DeviceListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listModel = listModel(this);
        ListFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false);
        binding.setListModel(listModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The inflated layout variant tells the adapter whether a tap must also navigate: only the
        // side-by-side variant is a DeviceListBinding.
        RowAdapter adapter = new RowAdapter(binding instanceof DeviceListBinding);
        binding.mRecycler.setAdapter(adapter);
        listModel.devices.observe(getViewLifecycleOwner(), devices -> adapter.notifyDataSetChanged());
        View.OnClickListener add = v -> {
            // Cleared before navigating, because the edit screen reads the selection when it
            // builds its model; without this it would change the last device picked.
            listModel.selectedDevice.setValue(null);
            ((MainActivity) requireActivity()).navigateTo(new DeviceEditFragment());
        };
        binding.mAddButton.setOnClickListener(add);
        if (binding instanceof DeviceListBinding) {
            binding.mEditButton.setOnClickListener(add);
            ((DeviceListBinding) binding).deviceInfo.editButton.setOnClickListener(
                    v -> ((MainActivity) requireActivity()).navigateTo(new DeviceEditFragment()));
        }
        return binding.getRoot();
    }

    /** One item_device binding a row: the device as variable 6, the selected device as 19. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean sideBySide;

        RowAdapter(boolean sideBySide) {
            this.sideBySide = sideBySide;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_device, parent, false);
            row.setLifecycleOwner(getViewLifecycleOwner());
            // Set once per row view, not per bind: the selection is one LiveData shared by every
            // row, so recycled rows keep it.
            row.setVariable(19, listModel.selectedDevice);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The adapter keeps no copy of the list; it reads devices here and in getItemCount, so
            // that value must hold a list whenever rows are laid out.
            Device device = listModel.devices.getValue().get(position);
            ViewDataBinding row = DataBindingUtil.getBinding(holder.itemView);
            row.setVariable(6, device);
            row.executePendingBindings();
            holder.itemView.setOnClickListener(v -> {
                listModel.selectedDevice.setValue(device);
                if (!sideBySide) {
                    ((MainActivity) requireActivity()).navigateTo(new DeviceInfoFragment());
                }
            });
        }

        @Override
        public int getItemCount() {
            return listModel.devices.getValue().size();
        }
    }
}
