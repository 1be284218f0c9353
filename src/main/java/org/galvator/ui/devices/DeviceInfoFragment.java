/*
 * Shows the device currently selected in the shared list model and opens the edit screen, which
 * reads the same selection to know what it changes.
 */
package org.galvator.ui.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.galvator.R;
import org.galvator.ui.MainActivity;

import app.databinding.DeviceItemBindingBase;

/**
 * The selected device: its image, type and actions, its call button and its edit button.
 */
public class DeviceInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_info, container, false);
        // Read once when the view is made, not observed: a later change of the selection does not
        // rebind this screen.
        binding.setDevice(DevicesFragment.listModel(this).selectedDevice.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.editButton.setOnClickListener(v -> ((MainActivity) requireActivity()).navigateTo(new DeviceEditFragment()));
        return binding.getRoot();
    }
}
