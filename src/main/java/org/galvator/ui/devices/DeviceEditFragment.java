/*
 * Builds the device form around a new DeviceViewModel fed by the activity-wide device list model,
 * so the selection made on the list or info screen decides which device is edited. The form's own
 * buttons call the model directly, while saving goes through the activity's app bar. onCreateView
 * borrows the app bar's right button and footer listener, and onDestroyView hands both back, so
 * the two must stay paired. A delete pops this screen and, when the info screen lies under it,
 * that one too.
 */
package org.galvator.ui.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.galvator.R;
import org.galvator.ui.MainActivity;

import app.databinding.AccountSetupBinding;
import app.main.texts.Strings;
import app.ui.devices.edit.DeviceViewModel;
import app.ui.validators.FormValidators;

/**
 * Creates the selected device (a new one when none is selected) or changes it: the app bar's right
 * button saves, the form's buttons add an action and delete the device.
 */
public class DeviceEditFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        // Built anew on each view creation from the shared list model, whose selected device is
        // the one the form works on.
        DeviceViewModel model = new DeviceViewModel(DevicesFragment.listModel(this));
        AccountSetupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_edit, container, false);
        binding.setSetupModel(model);
        binding.setAssistantModel(new FormValidators.ValidatorHolder());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // createAccountButton adds an action, remoteProvButton deletes the device
        binding.createAccountButton.setOnClickListener(v -> model.addAction());
        binding.remoteProvButton.setOnClickListener(v -> {
            model.delete();
            leave();
        });
        activity.binding.appBarMain.mSubtitleText.setText(Strings.get("device_save"));
        activity.binding.appBarMain.mFooter.setOnClickListener(v -> {
            // Only a true result pops back; when save() reports false the form stays open with
            // what the user typed.
            if (model.save()) {
                requireActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        // Shows the right button whose footer listener was set just above; onDestroyView hides it
        // and clears the listener, so later screens do not inherit this save action.
        activity.mainViewModel.rightButtonVisible.setValue(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainActivity activity = (MainActivity) requireActivity();
        activity.mainViewModel.rightButtonVisible.setValue(false);
        activity.binding.appBarMain.mFooter.setOnClickListener(null);
    }

    /** Back to the list, past the deleted device's info. */
    private void leave() {
        FragmentManager fragments = requireActivity().getSupportFragmentManager();
        // Popped immediately, so the check below sees the fragment now under this one: the info
        // screen when the edit was reached from it, and not after the add button or the
        // side-by-side edit button.
        fragments.popBackStackImmediate();
        if (fragments.findFragmentById(R.id.content_container) instanceof DeviceInfoFragment) {
            fragments.popBackStackImmediate();
        }
    }
}
