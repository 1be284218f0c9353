/*
 * Inflates the settings layout with a SettingsViewModel over the shared core and passes the
 * fragment itself to the layout, which reaches the two log actions through the getters. Clearing
 * resets the core's log collection, and sending shares the collected text.
 */
package org.galvator.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;

import app.databinding.SettingsBinding;
import app.main.texts.Strings;
import app.ui.settings.SettingsItem;
import app.views.settings.SettingsViewModel;

/** The settings screen; it holds what its two log rows do. */
public class SettingsFragment extends Fragment {
    /**
     * Created once with the fragment and returned by the getters, so every binding of the layout
     * receives the same instances.
     */
    private final SettingsItem clearLogsListener = () -> CoreContext.instance.core.resetLogCollection();
    private final SettingsItem sendLogsListener = this::sendLogs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(new SettingsViewModel(CoreContext.instance.core, inflater));
        binding.setFragment(this);
        return binding.getRoot();
    }

    /** Hands the collected logs, as text, to the app the user picks. */
    private void sendLogs() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, CoreContext.instance.core.getLogCollectionText());
        // A chooser asks the user each time instead of using a default app; its title comes from a
        // text key.
        startActivity(Intent.createChooser(send, Strings.get("send_logs")));
    }

    public SettingsItem getClearLogsListener() {
        return clearLogsListener;
    }

    public SettingsItem getSendLogsListener() {
        return sendLogsListener;
    }
}
