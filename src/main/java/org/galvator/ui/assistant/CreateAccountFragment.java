/*
 * Binds a new CreateAccountViewModel and validator holder to the account-creation form. The create
 * button calls create() synchronously and shows a long toast with the text for the returned
 * status.
 */
package org.galvator.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.linphone.core.AccountCreator;

import app.databinding.CreateAccountBaseBinding;
import app.main.texts.Strings;
import app.ui.assistant.account.CreateAccountViewModel;
import app.ui.validators.FormValidators;

import org.galvator.R;

/**
 * Create a Galvator account: username, email, password and its confirmation, validated, then
 * sent to the account service, whose answer is shown.
 */
public class CreateAccountFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CreateAccountBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_create_galvator, container, false);
        CreateAccountViewModel viewModel = new CreateAccountViewModel();
        binding.setViewModel(viewModel);
        binding.setFormViewModel(new FormValidators.ValidatorHolder());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.createAccountButton.setOnClickListener(v -> {
            // create() runs on the main thread and its status is used at once; a null status shows
            // no toast.
            AccountCreator.Status status = viewModel.create();
            if (status != null) {
                // The text key is "account_creator_" followed by the status constant's exact name,
                // so renaming a constant changes which text is looked up.
                Toast.makeText(requireContext(), Strings.get("account_creator_" + status.name()), Toast.LENGTH_LONG).show();
            }
        });
        return binding.getRoot();
    }
}
