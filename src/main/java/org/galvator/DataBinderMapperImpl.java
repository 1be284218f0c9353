/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding object for the AndroidX data binding runtime. A static SparseIntArray first
 * folds each known layout id to a small index from 1 to 49. The single-view getDataBinder switches
 * on that index, then compares the view's tag string against the resource folders that layout has
 * a branch for: the default folder, layout-land, sw533dp or sw533dp-land. The table is filled once
 * in the static initializer before any lookup, and the methods shown only read it afterwards.
 * collectDependencies names one further mapper, and the view-array overload checks only the first
 * view's tag and builds no binding.
 */
package org.galvator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AccountFormBinding;
import app.databinding.AccountInfoBinding;
import app.databinding.AboutBindingImpl;
import app.databinding.ActionCodeBinding;
import app.databinding.AssistantWelcomeBinding;
import app.databinding.CallActionBinding;
import app.databinding.CallBindingImpl;
import app.databinding.CallButtonBinding;
import app.databinding.CallControlsBinding3;
import app.databinding.CallHistoryItemBinding;
import app.databinding.CallHistoryItemBinding2;
import app.databinding.CallInProgressBinding;
import app.databinding.CallInProgressBinding2;
import app.databinding.CallNameAddressBinding;
import app.databinding.ChunkCallInProgressActionsBinding;
import app.databinding.ChunkCallInProgressControlsBinding;
import app.databinding.ChunkCallInProgressControlsSw533dpBinding;
import app.databinding.LogoBinding;
import app.databinding.CreateAccountBinding;
import app.databinding.DeviceActionsBinding;
import app.databinding.DeviceEditBinding;
import app.databinding.DeviceEditBinding2;
import app.databinding.DeviceEditBinding3;
import app.databinding.DeviceGridItemBinding;
import app.databinding.DeviceInfoActionsBindingImpl;
import app.databinding.DeviceInfoBinding2;
import app.databinding.DeviceInfoBinding3;
import app.databinding.DeviceInfoBindingImpl;
import app.databinding.DeviceListBinding;
import app.databinding.DeviceListItemBinding;
import app.databinding.DeviceListItemBinding2;
import app.databinding.DevicesListBinding;
import app.databinding.DrawerBinding;
import app.databinding.DropdownItemBindingImpl;
import app.databinding.DropdownListBinding;
import app.databinding.FooterTabBarBinding;
import app.databinding.FormSpinnerBinding;
import app.databinding.FragmentHistoryBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.HistoryPlayerBinding;
import app.databinding.IconButtonBinding;
import app.databinding.IncomingCallBinding;
import app.databinding.LoginFormBinding;
import app.databinding.MainBinding;
import app.databinding.MainTabBarBinding;
import app.databinding.PlayerBinding;
import app.databinding.PlayerViewBinding;
import app.databinding.QrCodeAssistantBinding;
import app.databinding.QrCodeBinding;
import app.databinding.RemoteAnyAccountBinding2;
import app.databinding.RemoteAssistantInfoBinding;
import app.databinding.RoundRectButtonBinding;
import app.databinding.SegmentedControlFormBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.SettingsWidgetSpinnerBinding;
import app.databinding.SettingsWidgetSwitchBinding;
import app.databinding.SidemenuListBinding;
import app.databinding.SideMenuOptionBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.TabBarBinding;
import app.databinding.TextInputBinding2;
import app.databinding.VideoCollapsedBinding;
import app.databinding.VideoCollapsedBinding2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a layout resource and its root view's tag to the binding class generated for that
 * layout and resource qualifier. Layouts absent from LAYOUT_IDS get null from both getDataBinder methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource to the local index used by the switch in getDataBinder
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(49);

    static {
        // Adding a layout takes three steps: a put with the next free index, a case with that
        // number in getDataBinder, and a binding class for every qualified folder the layout exists in.
        LAYOUT_IDS.put(R.layout.activity_call_in_progress, 1);
        // Index 0 is never handed out because SparseIntArray.get returns 0 for a key it lacks, and
        // getDataBinder reads 0 as an unknown layout. Numbering therefore starts at 1, and every
        // index must stay positive or its layout would be silently ignored.
        LAYOUT_IDS.put(R.layout.activity_call_incoming, 2);
        LAYOUT_IDS.put(R.layout.activity_call_outgoing, 3);
        LAYOUT_IDS.put(R.layout.activity_main, 4);
        LAYOUT_IDS.put(R.layout.activity_player, 5);
        LAYOUT_IDS.put(R.layout.activity_splash, 6);
        LAYOUT_IDS.put(R.layout.app_bar_main, 7);
        LAYOUT_IDS.put(R.layout.chunk_call_device_icon_or_video, 8);
        LAYOUT_IDS.put(R.layout.chunk_call_in_progress_actions, 9);
        LAYOUT_IDS.put(R.layout.chunk_call_in_progress_controls, 10);
        LAYOUT_IDS.put(R.layout.chunk_call_incoming_buttons, 11);
        LAYOUT_IDS.put(R.layout.chunk_call_name_address, 12);
        LAYOUT_IDS.put(R.layout.chunk_call_outgoing_buttons, 13);
        LAYOUT_IDS.put(R.layout.chunk_call_top, 14);
        LAYOUT_IDS.put(R.layout.chunk_device_infos_actions, 15);
        LAYOUT_IDS.put(R.layout.chunk_player_controls, 16);
        LAYOUT_IDS.put(R.layout.content_main, 17);
        LAYOUT_IDS.put(R.layout.fragment_about, 18);
        LAYOUT_IDS.put(R.layout.fragment_account, 19);
        LAYOUT_IDS.put(R.layout.fragment_assistant_create_galvator, 20);
        LAYOUT_IDS.put(R.layout.fragment_assistant_login_galvator, 21);
        LAYOUT_IDS.put(R.layout.fragment_assistant_login_sip, 22);
        LAYOUT_IDS.put(R.layout.fragment_assistant_remote_qr, 23);
        LAYOUT_IDS.put(R.layout.fragment_assistant_remote_root, 24);
        LAYOUT_IDS.put(R.layout.fragment_assistant_remote_url, 25);
        LAYOUT_IDS.put(R.layout.fragment_assistant_root, 26);
        LAYOUT_IDS.put(R.layout.fragment_device_edit, 27);
        LAYOUT_IDS.put(R.layout.fragment_device_info, 28);
        // A second put for the same layout id replaces the earlier index. Giving two different
        // layouts the same index would send both into one switch case, where the tag strings of
        // one of them would fail to match and throw IllegalArgumentException.
        LAYOUT_IDS.put(R.layout.fragment_devices, 29);
        LAYOUT_IDS.put(R.layout.fragment_history, 30);
        LAYOUT_IDS.put(R.layout.fragment_settings, 31);
        LAYOUT_IDS.put(R.layout.fragment_sidemenu, 32);
        LAYOUT_IDS.put(R.layout.item_action_edit, 33);
        LAYOUT_IDS.put(R.layout.item_action_info, 34);
        LAYOUT_IDS.put(R.layout.item_device, 35);
        LAYOUT_IDS.put(R.layout.item_history, 36);
        LAYOUT_IDS.put(R.layout.item_sidemenu, 37);
        LAYOUT_IDS.put(R.layout.item_spinner, 38);
        LAYOUT_IDS.put(R.layout.settings_widget_basic, 39);
        LAYOUT_IDS.put(R.layout.settings_widget_expandable, 40);
        LAYOUT_IDS.put(R.layout.settings_widget_spinner, 41);
        LAYOUT_IDS.put(R.layout.settings_widget_switch, 42);
        LAYOUT_IDS.put(R.layout.widget_call_button, 43);
        LAYOUT_IDS.put(R.layout.widget_device_action_info_tablet_button, 44);
        LAYOUT_IDS.put(R.layout.widget_round_rect_button, 45);
        LAYOUT_IDS.put(R.layout.widget_round_rect_button_with_icon, 46);
        LAYOUT_IDS.put(R.layout.widget_segmented_control, 47);
        LAYOUT_IDS.put(R.layout.widget_spinner, 48);
        // The indices run 1 to 49 with no gaps or repeats, and 49 is also the initial capacity
        // passed to the array, so these puts never make it grow. An entry numbered 50 would still
        // be stored, at the cost of a resize.
        LAYOUT_IDS.put(R.layout.widget_text_input, 49);
    }

    /**
     * Lists the other mappers this one depends on. Here there is exactly one, the data binding
     * library's base adapters mapper. A new list and a new mapper object are created on every
     * call, so nothing is shared between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single element added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * First looks up the local index for layoutId. An id missing from the table yields 0, so the
     * view is never touched and null is returned. For a known layout, the root view must carry a
     * tag equal to one of the strings listed under that layout's case, otherwise the method
     * throws. Example: R.layout.activity_player gives 5. A tag of "layout-land/activity_player_0"
     * then returns a PlayerViewBinding, and "layout/activity_player_0" returns a
     * HistoryPlayerBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The lookup cannot tell "absent" from a stored 0, which is why the check below is > 0
        // rather than a containment test.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known. A null view with a known id fails
            // here with NullPointerException, while a null view with an unknown id never gets this
            // far and yields null.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag gets a plain RuntimeException. A tag that is present but matches
                // no branch gets an IllegalArgumentException instead, so the two failures can be
                // told apart.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so none falls through into the next.
            // Tags are compared with String.equals on a literal, so a non-String tag never
            // matches; it ends in the case's IllegalArgumentException, whose message embeds the
            // tag's toString.
            switch(localizedLayoutId) {
                case  1: {
                    // Each tag gives the resource folder, a slash, the layout name, then "_0".
                    // Here the sw533dp folder yields CallInProgressBinding2 and the default folder
                    // yields CallInProgressBinding.
                    if ("layout-sw533dp/activity_call_in_progress_0".equals(tag)) {
                        return new CallInProgressBinding2(bindingComponent, view);
                    }
                    if ("layout/activity_call_in_progress_0".equals(tag)) {
                        return new CallInProgressBinding(bindingComponent, view);
                    }
                    // Any other folder lands here. For example, a
                    // "layout-sw533dp-land/activity_call_in_progress_0" tag throws, because only
                    // sw533dp and the default folder are listed.
                    throw new IllegalArgumentException("The tag for activity_call_in_progress is invalid. Received: " + tag);
                }
                // Single-branch cases like this one accept only the default folder's tag. A tag
                // naming any qualified folder for activity_call_incoming would reach the throw
                // below.
                case  2: {
                    if ("layout/activity_call_incoming_0".equals(tag)) {
                        return new IncomingCallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_incoming is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_call_outgoing_0".equals(tag)) {
                        return new CallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_outgoing is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  5: {
                    // activity_player is the only layout here with a plain layout-land branch.
                    // Every other qualified branch uses sw533dp, alone or combined with -land.
                    if ("layout-land/activity_player_0".equals(tag)) {
                        return new PlayerViewBinding(bindingComponent, view);
                    }
                    if ("layout/activity_player_0".equals(tag)) {
                        return new HistoryPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                // chunk_call_device_icon_or_video has a branch for the combined sw533dp-land
                // folder but none for plain sw533dp, so a
                // "layout-sw533dp/chunk_call_device_icon_or_video_0" tag throws.
                case  8: {
                    if ("layout-sw533dp-land/chunk_call_device_icon_or_video_0".equals(tag)) {
                        return new VideoCollapsedBinding2(bindingComponent, view);
                    }
                    if ("layout/chunk_call_device_icon_or_video_0".equals(tag)) {
                        return new VideoCollapsedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_device_icon_or_video is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/chunk_call_in_progress_actions_0".equals(tag)) {
                        return new ChunkCallInProgressActionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_in_progress_actions is invalid. Received: " + tag);
                }
                // The default-folder tag is tested first here, unlike case 1. Because each string
                // appears once per case and matching is exact, the order of the if checks never
                // changes which binding is returned.
                case  10: {
                    if ("layout/chunk_call_in_progress_controls_0".equals(tag)) {
                        return new ChunkCallInProgressControlsBinding(bindingComponent, view);
                    }
                    if ("layout-sw533dp/chunk_call_in_progress_controls_0".equals(tag)) {
                        return new ChunkCallInProgressControlsSw533dpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_in_progress_controls is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/chunk_call_incoming_buttons_0".equals(tag)) {
                        return new CallControlsBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_incoming_buttons is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/chunk_call_name_address_0".equals(tag)) {
                        return new CallNameAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_name_address is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/chunk_call_outgoing_buttons_0".equals(tag)) {
                        return new CallButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_outgoing_buttons is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/chunk_call_top_0".equals(tag)) {
                        return new LogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_call_top is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/chunk_device_infos_actions_0".equals(tag)) {
                        return new DeviceActionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_device_infos_actions is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/chunk_player_controls_0".equals(tag)) {
                        return new PlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chunk_player_controls is invalid. Received: " + tag);
                }
                // content_main has three branches: sw533dp gives MainTabBarBinding, the default
                // folder gives TabBarBinding, and sw533dp-land gives FooterTabBarBinding. The
                // "layout-sw533dp/" check cannot catch a "layout-sw533dp-land/" tag, because
                // equals compares whole strings, not prefixes.
                case  17: {
                    if ("layout-sw533dp/content_main_0".equals(tag)) {
                        return new MainTabBarBinding(bindingComponent, view);
                    }
                    if ("layout/content_main_0".equals(tag)) {
                        return new TabBarBinding(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/content_main_0".equals(tag)) {
                        return new FooterTabBarBinding(bindingComponent, view);
                    }
                    // A tag for content_main from, say, layout-land would end here, since only the
                    // three folders above are listed.
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new AccountInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_assistant_create_galvator_0".equals(tag)) {
                        return new CreateAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_create_galvator is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_assistant_login_galvator_0".equals(tag)) {
                        return new LoginFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_login_galvator is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_assistant_login_sip_0".equals(tag)) {
                        return new AccountFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_login_sip is invalid. Received: " + tag);
                }
                // fragment_assistant_remote_qr splits between sw533dp, giving
                // QrCodeAssistantBinding, and the default folder, giving QrCodeBinding. There is
                // no sw533dp-land branch.
                case  23: {
                    if ("layout-sw533dp/fragment_assistant_remote_qr_0".equals(tag)) {
                        return new QrCodeAssistantBinding(bindingComponent, view);
                    }
                    if ("layout/fragment_assistant_remote_qr_0".equals(tag)) {
                        return new QrCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_remote_qr is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_assistant_remote_root_0".equals(tag)) {
                        return new RemoteAssistantInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_remote_root is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_assistant_remote_url_0".equals(tag)) {
                        return new RemoteAnyAccountBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_remote_url is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_assistant_root_0".equals(tag)) {
                        return new AssistantWelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assistant_root is invalid. Received: " + tag);
                }
                // fragment_device_edit has one binding class per folder. Adding a layout file for
                // it in a new qualified folder needs a matching branch here, or inflating that
                // file will throw.
                case  27: {
                    if ("layout/fragment_device_edit_0".equals(tag)) {
                        return new DeviceEditBinding(bindingComponent, view);
                    }
                    if ("layout-sw533dp/fragment_device_edit_0".equals(tag)) {
                        return new DeviceEditBinding2(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/fragment_device_edit_0".equals(tag)) {
                        return new DeviceEditBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_edit is invalid. Received: " + tag);
                }
                // The default folder maps to DeviceInfoBinding2, sw533dp to DeviceInfoBindingImpl,
                // and sw533dp-land to DeviceInfoActionsBindingImpl. The class names do not follow
                // the folder names, so check this case before renaming or swapping any of them.
                case  28: {
                    if ("layout/fragment_device_info_0".equals(tag)) {
                        return new DeviceInfoBinding2(bindingComponent, view);
                    }
                    if ("layout-sw533dp/fragment_device_info_0".equals(tag)) {
                        return new DeviceInfoBindingImpl(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/fragment_device_info_0".equals(tag)) {
                        return new DeviceInfoActionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
                }
                // fragment_devices covers sw533dp, giving DeviceListBinding, and the default
                // folder, giving DevicesListBinding. Those two names differ by one letter.
                case  29: {
                    if ("layout-sw533dp/fragment_devices_0".equals(tag)) {
                        return new DeviceListBinding(bindingComponent, view);
                    }
                    if ("layout/fragment_devices_0".equals(tag)) {
                        return new DevicesListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_sidemenu_0".equals(tag)) {
                        return new SidemenuListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sidemenu is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/item_action_edit_0".equals(tag)) {
                        return new ActionCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action_edit is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/item_action_info_0".equals(tag)) {
                        return new DropdownListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action_info is invalid. Received: " + tag);
                }
                // item_device uses the same three folders as fragment_device_edit. The
                // sw533dp-land folder is the one that yields DeviceGridItemBinding.
                case  35: {
                    if ("layout/item_device_0".equals(tag)) {
                        return new DeviceListItemBinding(bindingComponent, view);
                    }
                    if ("layout-sw533dp/item_device_0".equals(tag)) {
                        return new DeviceListItemBinding2(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/item_device_0".equals(tag)) {
                        return new DeviceGridItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
                }
                // item_history returns CallHistoryItemBinding for sw533dp, HistoryItemBinding for
                // the default folder, and CallHistoryItemBinding2 for sw533dp-land.
                case  36: {
                    if ("layout-sw533dp/item_history_0".equals(tag)) {
                        return new CallHistoryItemBinding(bindingComponent, view);
                    }
                    if ("layout/item_history_0".equals(tag)) {
                        return new HistoryItemBinding(bindingComponent, view);
                    }
                    if ("layout-sw533dp-land/item_history_0".equals(tag)) {
                        return new CallHistoryItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/item_sidemenu_0".equals(tag)) {
                        return new SideMenuOptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sidemenu is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/item_spinner_0".equals(tag)) {
                        return new DropdownItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
                }
                // settings_widget_basic maps to SettingsItemBinding, and the next case maps
                // settings_widget_expandable to SettingItemBinding. The names differ by one letter
                // and are easy to swap.
                case  39: {
                    if ("layout/settings_widget_basic_0".equals(tag)) {
                        return new SettingsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_basic is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/settings_widget_expandable_0".equals(tag)) {
                        return new SettingItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_expandable is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/settings_widget_spinner_0".equals(tag)) {
                        return new SettingsWidgetSpinnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_spinner is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/settings_widget_switch_0".equals(tag)) {
                        return new SettingsWidgetSwitchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_widget_switch is invalid. Received: " + tag);
                }
                // From here to the end of the switch, each widget layout has a single
                // default-folder branch.
                case  43: {
                    if ("layout/widget_call_button_0".equals(tag)) {
                        return new CallActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_call_button is invalid. Received: " + tag);
                }
                // Even though its layout name mentions a tablet, this case lists only the default
                // folder; a tag from any sw533dp folder would throw.
                case  44: {
                    if ("layout/widget_device_action_info_tablet_button_0".equals(tag)) {
                        return new DeviceInfoBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_device_action_info_tablet_button is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/widget_round_rect_button_0".equals(tag)) {
                        return new RoundRectButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_round_rect_button is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/widget_round_rect_button_with_icon_0".equals(tag)) {
                        return new IconButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_round_rect_button_with_icon is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/widget_segmented_control_0".equals(tag)) {
                        return new SegmentedControlFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_segmented_control is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/widget_spinner_0".equals(tag)) {
                        return new FormSpinnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_spinner is invalid. Received: " + tag);
                }
                // This is the last index in the table. A layout put at index 50 without a matching
                // case would find no case here, drop out of the switch and make the method return
                // null, even for a valid tag.
                case  49: {
                    if ("layout/widget_text_input_0".equals(tag)) {
                        return new TextInputBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_text_input is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from the table, since every case returns or throws.
        // A null result therefore means this mapper does not know the layout.
        return null;
    }

    /**
     * Accepts several views for one layout id. A null or empty array gives null at once. For a
     * known layout, only the first view's tag is checked, and a null tag throws. No binding is
     * ever built, so every path that does not throw returns null. For an unknown layout the views
     * are not inspected at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // These checks run before views[0] is read, which would otherwise throw
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined, so the remaining elements may be null or untagged without
            // any effect. A null views[0] for a known layout still ends in NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Known layouts whose first view has a tag end here too, exactly like unknown layouts.
        return null;
    }
}
