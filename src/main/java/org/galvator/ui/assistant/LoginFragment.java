/*
 * Binds a new LoginViewModel and validator holder to the login form. The login button calls
 * login() synchronously and shows a long toast with the text for the returned status, as the
 * account-creation screen does.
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

import app.databinding.LoginFormBindingBase;
import app.main.texts.Strings;
import app.ui.validators.FormValidators;
import app.views.assistant.login.LoginViewModel;

import org.galvator.R;

/**
 * Use a Galvator account: username and password, validated, then sent to the account service,
 * whose answer is shown.
 */
public class LoginFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginFormBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_login_galvator, container, false);
        LoginViewModel viewModel = new LoginViewModel();
        binding.setViewModel(viewModel);
        binding.setFormValidator(new FormValidators.ValidatorHolder());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.loginButton.setOnClickListener(v -> {
            // login() runs on the main thread; a null status leaves the screen without a toast.
            AccountCreator.Status status = viewModel.login();
            if (status != null) {
                // The key scheme is the same as for account creation: "account_creator_" plus the
                // status constant's name.
                Toast.makeText(requireContext(), Strings.get("account_creator_" + status.name()), Toast.LENGTH_LONG).show();
            }
        });
        return binding.getRoot();
    }
}
