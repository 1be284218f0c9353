/*
 * Binds a new AccountState and validator holder to the SIP login form. The login button calls
 * AccountState.login() and pushes the account screen through navigateTo only when it returns true.
 * On false the form stays as it is.
 */
package org.galvator.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FormBindingBase;
import app.main.ui.account.form.AccountState;
import app.ui.validators.FormValidators;

import org.galvator.R;
import org.galvator.ui.MainActivity;
import org.galvator.ui.account.AccountFragment;

/**
 * Use a SIP account: username, domain, password and, under "more settings", transport, proxy and
 * registration expiration. A valid form adds the account, which registers, and the account screen
 * shows it.
 */
public class SipLoginFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_login_sip, container, false);
        AccountState accountState = new AccountState();
        binding.setAccountState(accountState);
        binding.setFormValidators(new FormValidators.ValidatorHolder());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Only opens the advanced settings; nothing on this screen sets the flag back to false.
        binding.moreSettingsButton.setOnClickListener(v -> accountState.getAdvancedVisible().setValue(true));
        binding.loginButton.setOnClickListener(v -> {
            // The account screen is pushed on top, so back returns to this form.
            if (accountState.login()) {
                ((MainActivity) requireActivity()).navigateTo(new AccountFragment());
            }
        });
        return binding.getRoot();
    }
}
