/*
 * Backs the settings screen. The constructor reads IPv6, debug logs, a snapshot flag, media
 * encryption and codec states from the core into LiveData and bindings. Each switch row's
 * SettingsItem writes the current LiveData value back to the core; the encryption spinner writes
 * by position, and each codec row enables its payload type whenever the row's binding reports a
 * change. The screen's binding reads all of this through the getters.
 */
package app.views.settings;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import org.galvator.R;
import org.linphone.core.Core;
import org.linphone.core.MediaEncryption;
import org.linphone.core.PayloadType;

import java.util.ArrayList;

import app.databinding.SettingsSwitchBinding;
import app.main.texts.Strings;
import app.ui.settings.SettingsItem;

/**
 * The settings the screen shows, read from the core; a change made on the screen is written back to
 * the core through the row's item.
 */
public class SettingsViewModel {
    private final Core core;
    private final MutableLiveData<Boolean> ipv6Enabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> debugLogsEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> snapshotEnabled = new MutableLiveData<>();
    private final MutableLiveData<Integer> mediaEncryptionIndex = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<String>> mediaEncryptionItems = new MutableLiveData<>();
    private final SettingsItem ipv6Item;
    private final SettingsItem debugLogsItem;
    private final SettingsItem snapshotItem;
    private final SettingsItem mediaEncryptionItem;
    private final ArrayList<ViewDataBinding> audioCodecEntries;
    private final ArrayList<ViewDataBinding> videoCodecEntries;

    public SettingsViewModel(Core core, LayoutInflater inflater) {
        this.core = core;
        ipv6Enabled.setValue(core.ipv6Enabled());
        debugLogsEnabled.setValue(core.debugLogsEnabled());
        // The snapshot flag is not a core setting but an entry of the core's config, in section
        // app under key snapshot, and is off by default.
        snapshotEnabled.setValue(core.getConfig().getBool("app", "snapshot", false));
        ArrayList<String> encryptions = new ArrayList<>();
        // The items follow the enum's declaration order, so a spinner position equals the ordinal;
        // the index set below relies on this.
        for (MediaEncryption encryption : MediaEncryption.values()) {
            // The labels are the raw enum names, not text keys.
            encryptions.add(encryption.name());
        }
        mediaEncryptionItems.setValue(encryptions);
        mediaEncryptionIndex.setValue(core.getMediaEncryption().ordinal());
        // Each item writes whatever its LiveData holds when it runs, so the value must already
        // reflect the switch when onClick is called.
        ipv6Item = () -> core.enableIpv6(ipv6Enabled.getValue());
        debugLogsItem = () -> core.enableDebugLogs(debugLogsEnabled.getValue());
        snapshotItem = () -> core.getConfig().setBool("app", "snapshot", snapshotEnabled.getValue());
        // Tapping the spinner row does nothing; only choosing an item writes a value.
        mediaEncryptionItem = new SettingsItem() {
            @Override
            public void onClick() {
            }

            @Override
            public void onItemSelected(int position) {
                // position indexes values(), which is the same order the item list was built in,
                // so position 0 is the first constant.
                core.setMediaEncryption(MediaEncryption.values()[position]);
                // The index is updated after the core, so the shown choice follows what was
                // written.
                mediaEncryptionIndex.setValue(position);
            }
        };
        // The rows are built once, from the payload types the core returns at construction.
        audioCodecEntries = codecEntries(core.getAudioPayloadTypes(), inflater);
        videoCodecEntries = codecEntries(core.getVideoPayloadTypes(), inflater);
    }

    /** One switch row a codec: its name and rate, on while the codec is enabled. */
    private static ArrayList<ViewDataBinding> codecEntries(PayloadType[] payloadTypes, LayoutInflater inflater) {
        ArrayList<ViewDataBinding> entries = new ArrayList<>();
        for (PayloadType payloadType : payloadTypes) {
            // Inflated with no parent and not attached, so each row exists only as a binding until
            // it is placed somewhere.
            SettingsSwitchBinding entry = DataBindingUtil.inflate(inflater, R.layout.settings_widget_switch, null, false);
            // The label is the MIME type followed by the clock rate, for example "opus 48000 Hz".
            entry.setText(payloadType.getMimeType() + " " + payloadType.getClockRate() + " Hz");
            entry.setValue(payloadType.enabled());
            // The callback fires on any property change of the row, and each time it applies the
            // switch's value to the payload type again.
            entry.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // A null value disables the codec.
                    payloadType.enable(Boolean.TRUE.equals(entry.getValue()));
                }
            });
            entries.add(entry);
        }
        return entries;
    }

    public String getLabel(String key) {
        // Lets the layout look up text keys through this model.
        return Strings.get(key);
    }

    public MutableLiveData<Boolean> getIpv6Enabled() {
        return ipv6Enabled;
    }

    public MutableLiveData<Boolean> getDebugLogsEnabled() {
        return debugLogsEnabled;
    }

    public MutableLiveData<Boolean> getSnapshotEnabled() {
        return snapshotEnabled;
    }

    public MutableLiveData<Integer> getMediaEncryptionIndex() {
        return mediaEncryptionIndex;
    }

    public MutableLiveData<ArrayList<String>> getMediaEncryptionItems() {
        return mediaEncryptionItems;
    }

    public SettingsItem getIpv6Item() {
        return ipv6Item;
    }

    public SettingsItem getDebugLogsItem() {
        return debugLogsItem;
    }

    public SettingsItem getSnapshotItem() {
        return snapshotItem;
    }

    public SettingsItem getMediaEncryptionItem() {
        return mediaEncryptionItem;
    }

    public ArrayList<ViewDataBinding> getAudioCodecEntries() {
        return audioCodecEntries;
    }

    public ArrayList<ViewDataBinding> getVideoCodecEntries() {
        return videoCodecEntries;
    }
}
