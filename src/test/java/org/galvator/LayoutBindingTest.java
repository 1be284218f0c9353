/*
 * Checks the generated mapper against the layout resources under four configurations. For every
 * layout id the mapper lists, inflation must give a binding. Where a layout has folder variants,
 * the binding's class name must match. The root view must lead back to that same binding. A second
 * test gives the mapper views whose tag is missing or names another layout, and expects a refusal.
 * VARIANTS arrays are indexed by the same position as the qualifiers array, so both must keep one
 * order.
 */
package org.galvator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.galvator.linphonecore.CoreContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the mapper names, in each folder variant, inflates to the binding the mapper names for it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /** The layouts with folder variants: their binding on a phone, in landscape, on sw533dp, on sw533dp-land. */
    private static final Map<Integer, String[]> VARIANTS = new HashMap<>();

    static {
        VARIANTS.put(R.layout.activity_call_in_progress, new String[]{"CallInProgressBinding", "CallInProgressBinding", "CallInProgressBinding2", "CallInProgressBinding2"});
        VARIANTS.put(R.layout.activity_player, new String[]{"HistoryPlayerBinding", "PlayerViewBinding", "HistoryPlayerBinding", "PlayerViewBinding"});
        VARIANTS.put(R.layout.chunk_call_device_icon_or_video, new String[]{"VideoCollapsedBinding", "VideoCollapsedBinding", "VideoCollapsedBinding", "VideoCollapsedBinding2"});
        VARIANTS.put(R.layout.chunk_call_in_progress_controls, new String[]{"ChunkCallInProgressControlsBinding", "ChunkCallInProgressControlsBinding", "ChunkCallInProgressControlsSw533dpBinding", "ChunkCallInProgressControlsSw533dpBinding"});
        // Example: content_main under sw600dp-land is position 3, so its binding must be
        // FooterTabBarBinding, while port and land expect TabBarBinding.
        VARIANTS.put(R.layout.content_main, new String[]{"TabBarBinding", "TabBarBinding", "MainTabBarBinding", "FooterTabBarBinding"});
        VARIANTS.put(R.layout.fragment_assistant_remote_qr, new String[]{"QrCodeBinding", "QrCodeBinding", "QrCodeAssistantBinding", "QrCodeAssistantBinding"});
        VARIANTS.put(R.layout.fragment_device_edit, new String[]{"DeviceEditBinding", "DeviceEditBinding", "DeviceEditBinding2", "DeviceEditBinding3"});
        VARIANTS.put(R.layout.fragment_device_info, new String[]{"DeviceInfoBinding2", "DeviceInfoBinding2", "DeviceInfoBindingImpl", "DeviceInfoActionsBindingImpl"});
        VARIANTS.put(R.layout.fragment_devices, new String[]{"DevicesListBinding", "DevicesListBinding", "DeviceListBinding", "DeviceListBinding"});
        VARIANTS.put(R.layout.item_device, new String[]{"DeviceListItemBinding", "DeviceListItemBinding", "DeviceListItemBinding2", "DeviceGridItemBinding"});
        VARIANTS.put(R.layout.item_history, new String[]{"HistoryItemBinding", "HistoryItemBinding", "CallHistoryItemBinding", "CallHistoryItemBinding2"});
    }

    @Test
    public void everyLayoutInflatesToItsBindingInEachFolder() {
        // Built and dropped before anything is inflated, so whatever its constructor sets up is in
        // place when the bindings are created.
        new CoreContext(RuntimeEnvironment.getApplication());
        String[] qualifiers = {"port", "land", "sw600dp-port", "sw600dp-land"};
        for (int q = 0; q < qualifiers.length; q++) {
            // Changes the configuration for later resource lookups, which is why the inflater is
            // made inside the loop after the change. A 600dp smallest width also selects folders
            // qualified with a smaller sw value, such as sw533dp.
            RuntimeEnvironment.setQualifiers(qualifiers[q]);
            // The app theme is wrapped in so that theme attributes used by the layouts resolve.
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
            // Iterated by position, with keyAt giving the layout id, so each id is checked once
            // per configuration.
            for (int i = 0; i < DataBinderMapperImpl.LAYOUT_IDS.size(); i++) {
                int layoutId = DataBinderMapperImpl.LAYOUT_IDS.keyAt(i);
                // No parent and no attaching, so the binding owns a standalone root.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                // A label such as "land item_history" that names the configuration and the layout
                // in any failure message.
                String layout = qualifiers[q] + " " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
                assertNotNull(layout, binding);
                if (VARIANTS.containsKey(layoutId)) {
                    assertEquals(layout, VARIANTS.get(layoutId)[q], binding.getClass().getSimpleName());
                }
                // The binding must have registered itself on its root view, or lookups from the
                // view would miss it.
                assertEquals(layout, binding, DataBindingUtil.getBinding(binding.getRoot()));
            }
        }
    }

    @Test
    public void aViewWithAWrongTagIsRefused() {
        View view = new View(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A plain view carries no tag, so the mapper fails before matching any layout.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_about));
        // Tagged as another layout's root, the view is refused by name, and the message quotes the
        // expected layout and the tag received.
        view.setTag("layout/fragment_account_0");
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_about));
        assertEquals("The tag for fragment_about is invalid. Received: layout/fragment_account_0", refused.getMessage());
    }
}
