/*
 * Binds the remote view model to the URL form and applies the configuration only when the form has
 * marked the URL valid. The outcome is reported through showResult, which the QR screen reuses.
 */
package org.galvator.ui.assistant.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.RemoteAnyAccountBinding;
import app.main.texts.Strings;
import app.ui.validators.FormValidators;

import org.galvator.R;
import org.galvator.ui.MainActivity;
import org.galvator.ui.account.AccountFragment;

/**
 * Remote provisioning from a URL: Apply fetches the configuration at a valid URL and applies it.
 */
public class RemoteUrlFragment extends Fragment {
    /**
     * Kept as a field, so the URL text survives the view being rebuilt while the fragment lives.
     */
    private final RemoteAnyAccountViewModel viewModel = new RemoteAnyAccountViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RemoteAnyAccountBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_remote_url, container, false);
        binding.setViewModel(viewModel);
        binding.setRemoteAccount(new FormValidators.ValidatorHolder());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.actionButton.setOnClickListener(v -> {
            // Boolean.TRUE.equals treats a validity not yet written (null) as invalid, so a press
            // does nothing until the form validator sets true.
            if (Boolean.TRUE.equals(viewModel.url.getSecond().getValue())) {
                viewModel.apply(applied -> showResult(this, applied));
            }
        });
        return binding.getRoot();
    }

    /**
     * An applied configuration leads to the account screen; a failure shows why and stays. A screen
     * left meanwhile shows nothing.
     */
    static void showResult(Fragment fragment, boolean applied) {
        // The result arrives after a download, when the user may have left the screen; without
        // this check requireActivity and requireContext would throw.
        if (!fragment.isAdded()) {
            return;
        }
        if (applied) {
            ((MainActivity) fragment.requireActivity()).navigateTo(new AccountFragment());
        } else {
            Toast.makeText(fragment.requireContext(), Strings.get("assistant_remote_prov_failed"), Toast.LENGTH_LONG).show();
        }
    }
}
