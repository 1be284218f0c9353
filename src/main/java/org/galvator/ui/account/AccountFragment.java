/*
 * Binds a fresh AccountViewModel to the account layout and routes its four buttons either to the
 * view model or, for the password change, to the SIP login form through MainActivity.navigateTo.
 */
package org.galvator.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.DialogButtonsBinding;
import app.ui.account.AccountViewModel;

import org.galvator.R;
import org.galvator.ui.MainActivity;
import org.galvator.ui.assistant.SipLoginFragment;

/**
 * The account screen: the configured account and its four actions (change password, refresh
 * registrations, delete, disconnect), which show only while an account exists.
 */
public class AccountFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // A new view model is made for each created view, so its state does not outlive the view.
        AccountViewModel viewModel = new AccountViewModel();
        binding.setModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The password is entered again in the SIP account form.
        binding.positiveButton.setOnClickListener(v -> ((MainActivity) requireActivity()).navigateTo(new SipLoginFragment()));
        binding.closeButton.setOnClickListener(v -> viewModel.refreshRegisters());
        binding.negativeButton.setOnClickListener(v -> {
            viewModel.deleteAccount();
            // Setting the same model again makes the binding evaluate its expressions anew, so the
            // screen reflects the deleted account.
            binding.setModel(viewModel);
        });
        binding.neutralButton.setOnClickListener(v -> viewModel.disconnect());
        return binding.getRoot();
    }
}
