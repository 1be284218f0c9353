/*
 * Inflates the remote-provisioning root layout and sends its URL and QR buttons through
 * MainActivity.navigateTo, so back returns here. Each press of the info button toggles the info
 * text's visibility.
 */
package org.galvator.ui.assistant.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.RemoteAssistantInfoBinding;

import org.galvator.R;
import org.galvator.ui.MainActivity;

/**
 * Remote provisioning: choose to fetch the settings from a URL or from a QR code; the info
 * button shows or hides the info bubble.
 */
public class RemoteRootFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RemoteAssistantInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_remote_root, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        MainActivity activity = (MainActivity) requireActivity();
        binding.urlButton.setOnClickListener(v -> activity.navigateTo(new RemoteUrlFragment()));
        binding.qrButton.setOnClickListener(v -> activity.navigateTo(new RemoteQrFragment()));
        // GONE, not INVISIBLE, so the hidden bubble takes no space. Any state other than VISIBLE
        // counts as hidden and is shown on the next press.
        binding.infoButton.setOnClickListener(v -> binding.infoText.setVisibility(binding.infoText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        return binding.getRoot();
    }
}
