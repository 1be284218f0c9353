/*
 * Shows the QR camera preview while the screen is resumed. onResume points the core's preview at
 * the qrcode view, registers the listener and turns QR preview on, and onPause undoes the three in
 * reverse order. A found code becomes the view model's URL text and is applied, and
 * RemoteUrlFragment.showResult handles the outcome.
 */
package org.galvator.ui.assistant.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.VideoCallBinding;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

/**
 * Remote provisioning from a QR code: while shown, the camera preview runs under the mask and
 * the core looks for a code; the code it finds is the URL of the configuration to apply.
 */
public class RemoteQrFragment extends Fragment {
    private final RemoteAnyAccountViewModel viewModel = new RemoteAnyAccountViewModel();

    private final CoreListenerStub listener = new CoreListenerStub() {
        @Override
        public void onQrcodeFound(Core core, String result) {
            viewModel.url.getFirst().setValue(result);
            // The validity flag is not consulted here, unlike on the URL screen, and each reported
            // code starts its own download.
            viewModel.apply(applied -> RemoteUrlFragment.showResult(RemoteQrFragment.this, applied));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoCallBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_remote_qr, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.fab.setOnClickListener(v -> binding.subtitleText.setVisibility(binding.subtitleText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Core core = CoreContext.instance.core;
        // requireView succeeds because onResume always follows onCreateView.
        core.setNativePreviewWindowId(requireView().findViewById(R.id.qrcode));
        core.addListener(listener);
        core.enableQrcodeVideoPreview(true);
    }

    @Override
    public void onPause() {
        Core core = CoreContext.instance.core;
        // Preview is switched off before the listener is removed, and the window id is cleared
        // last, before the fragment pauses.
        core.enableQrcodeVideoPreview(false);
        core.removeListener(listener);
        core.setNativePreviewWindowId(null);
        super.onPause();
    }
}
