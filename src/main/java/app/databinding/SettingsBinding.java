/*
 * Binds a settings screen to a SettingsViewModel and a SettingsFragment. The screen has a scroll
 * view, a container with four included switch and spinner rows, two expandable codec sections and
 * a logs area with two included item rows. Setters and observed LiveData OR bits into mDirtyFlags.
 * executeBindings clears them under the lock, re-reads what the masks select, pushes the values
 * into the included bindings and then runs those bindings' own pending work. The three switches
 * are two-way: inverse listeners attached on a full pass (bit 0x200) copy each switch value back
 * into its view model LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.utils.binding.BindingAdapters;
import app.ui.settings.SettingsItem;
import app.views.settings.SettingsViewModel;

import org.galvator.R;
import org.galvator.ui.settings.SettingsFragment;
import org.galvator.ui.widgets.LExpandableSettingsSection;

/**
 * Bit 0x200 marks a full pass, and every mask in executeBindings contains it, so invalidateAll
 * needs to set nothing else. Invalidation, pending checks, lifecycle owner and execution are also
 * passed on to the six included bindings.
 */
public class SettingsBinding extends SettingsBindingBase   {

    /**
     * Describes eleven binding slots, the same count mapBindings fills. The static block records
     * which include layouts fill slots 5 to 10.
     */
    public static final  ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    static {
        // Includes inside the view at index 1, the sections container: a switch, a spinner and two
        // more switches at indexes 5, 6, 7 and 10. The constructor casts these to ipv6Switch,
        // mediaEncryptionSpinner, debugLogsSwitch and snapshotSwitch, so order and indexes must
        // match those casts.
        sIncludes.setIncludes(1,
            new String[] {"settings_widget_switch", "settings_widget_spinner", "settings_widget_switch", "settings_widget_switch"},
            new int[] {5, 6, 7, 10},
            new int[] {R.layout.settings_widget_switch,
                R.layout.settings_widget_spinner, R.layout.settings_widget_switch,
                R.layout.settings_widget_switch});
        // Includes inside the view at index 4, the LinearLayout handed to the base, fill indexes 8
        // and 9 with basic item rows. Index 8 becomes clearLogsButton and index 9 is the second
        // binding passed to the base.
        sIncludes.setIncludes(4,
            new String[] {"settings_widget_basic", "settings_widget_basic"},
            new int[] {8, 9},
            new int[] {R.layout.settings_widget_basic,
                R.layout.settings_widget_basic});
    }
    // views
    public final SettingsSwitchBinding ipv6Switch;
    public final SpinnerFormBinding mediaEncryptionSpinner;
    public final SettingsSwitchBinding debugLogsSwitch;
    public final SettingsSwitchBinding snapshotSwitch;
    /**
     * The two codec sections get fixed titles on a full pass and their entry lists whenever the
     * view model is re-read.
     */
    public final LExpandableSettingsSection audioCodecsSection;
    public final LExpandableSettingsSection videoCodecsSection;
    public final ScrollView scrollView;
    public final LinearLayout sectionsContainer;
    /**
     * Included row at index 8; it takes its label from the view model and its item from the
     * fragment's clear logs listener.
     */
    public final SettingsItemBindingBase clearLogsButton;
    // listeners
    public  InverseBindingListener snapshotListenerRef;

    /**
     * Each Ref field holds the listener last attached to its switch. It is null until the first
     * full pass, and executeBindings updates it only after setBindingInverseListener has been
     * given the old value.
     */
    public  InverseBindingListener ipv6ListenerRef;

    public  InverseBindingListener debugLogsListenerRef;

    // Inverse Binding Event Handlers
        public  ViewDataBinding.PropertyChangedInverseListener ipv6Listener = new ViewDataBinding.PropertyChangedInverseListener(4) {
            // Copies the ipv6 switch value into viewModel.ipv6Enabled. With no view model, or a
            // null LiveData, the value is dropped without error. Once written, the LiveData
            // observed in slot 1 can report the change as bit 0x2, which pushes the same value
            // back through ipv6Switch.setValue.
            @Override
            public void onChange() {
                // Inverse of: viewModel.ipv6Enabled
                // is viewModel.ipv6Enabled = checked
                int viewModelIpv6EnabledJavaLangObjectNull = 0;
                boolean viewModelJavaLangObjectNull = false;
                Boolean checked = ipv6Switch.getValue();
                MutableLiveData<Boolean> viewModelIpv6Enabled = null;
                boolean viewModelIpv6EnabledJavaLangObjectNull1 = false;
                SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // is viewModel.ipv6Enabled
                if (viewModelJavaLangObjectNull) {
                    viewModelIpv6Enabled = viewModel.getIpv6Enabled();
                    viewModelIpv6EnabledJavaLangObjectNull1 = (viewModelIpv6Enabled) != (null);
                }
                // is viewModel.ipv6Enabled != null
                if (viewModelIpv6EnabledJavaLangObjectNull1) {
                    viewModelIpv6EnabledJavaLangObjectNull = 1;
                }

                // viewModel.ipv6Enabled = checked
                if (viewModelIpv6EnabledJavaLangObjectNull != 0) {



                    viewModelIpv6Enabled.setValue(checked);
                }
            }
        };
        /**
         * Same pattern for the debug logs switch and viewModel.debugLogsEnabled. A write here can
         * also change the logs layout visibility through the 0x250 block once slot 4 reports it.
         */
        public  ViewDataBinding.PropertyChangedInverseListener debugLogsListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
            @Override
            public void onChange() {
                // Inverse of: viewModel.debugLogsEnabled
                // is viewModel.debugLogsEnabled = checked
                int viewModelDebugLogsEnabledJavaLangObjectNull = 0;
                boolean viewModelJavaLangObjectNull = false;
                Boolean checked = debugLogsSwitch.getValue();
                MutableLiveData<Boolean> viewModelDebugLogsEnabled = null;
                boolean viewModelDebugLogsEnabledJavaLangObjectNull1 = false;
                SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // is viewModel.debugLogsEnabled
                if (viewModelJavaLangObjectNull) {
                    viewModelDebugLogsEnabled = viewModel.getDebugLogsEnabled();
                    viewModelDebugLogsEnabledJavaLangObjectNull1 = (viewModelDebugLogsEnabled) != (null);
                }
                // is viewModel.debugLogsEnabled != null
                if (viewModelDebugLogsEnabledJavaLangObjectNull1) {
                    viewModelDebugLogsEnabledJavaLangObjectNull = 1;
                }

                // viewModel.debugLogsEnabled = checked
                if (viewModelDebugLogsEnabledJavaLangObjectNull != 0) {



                    viewModelDebugLogsEnabled.setValue(checked);
                }
            }
        };
        /**
         * Same pattern for the snapshot switch and viewModel.snapshotEnabled, whose slot 5 maps
         * back to bit 0x20.
         */
        public  ViewDataBinding.PropertyChangedInverseListener snapshotListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
            @Override
            public void onChange() {
                // Inverse of: viewModel.snapshotEnabled
                // is viewModel.snapshotEnabled = checked
                int viewModelSnapshotEnabledJavaLangObjectNull = 0;
                boolean viewModelJavaLangObjectNull = false;
                Boolean checked = snapshotSwitch.getValue();
                MutableLiveData<Boolean> viewModelSnapshotEnabled = null;
                boolean viewModelSnapshotEnabledJavaLangObjectNull1 = false;
                SettingsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // is viewModel.snapshotEnabled
                if (viewModelJavaLangObjectNull) {
                    viewModelSnapshotEnabled = viewModel.getSnapshotEnabled();
                    viewModelSnapshotEnabledJavaLangObjectNull1 = (viewModelSnapshotEnabled) != (null);
                }
                // is viewModel.snapshotEnabled != null
                if (viewModelSnapshotEnabledJavaLangObjectNull1) {
                    viewModelSnapshotEnabledJavaLangObjectNull = 1;
                }

                // viewModel.snapshotEnabled = checked
                if (viewModelSnapshotEnabledJavaLangObjectNull != 0) {



                    viewModelSnapshotEnabled.setValue(checked);
                }
            }
        };

    /**
     * Maps all eleven slots, including the layouts that sIncludes describes. The 6 given to the
     * base in the private constructor matches the six slots, 0 to 5, that onFieldChange handles.
     */
    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Plain views have their tags cleared, while included bindings are registered with
        // setContainedBinding, including sendLogsItem from the base. invalidateAll runs last: it
        // replaces the all-ones field initializer value with 0x200 and invalidates every child.
        super(bindingComponent, root, 6, (LinearLayout) bindings[4], (SettingsItemBindingBase) bindings[9]);
        this.logsLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.sectionsContainer = (LinearLayout) bindings[1];
        this.sectionsContainer.setTag(null);
        this.ipv6Switch = (SettingsSwitchBinding) bindings[5];
        setContainedBinding(this.ipv6Switch);
        this.mediaEncryptionSpinner = (SpinnerFormBinding) bindings[6];
        setContainedBinding(this.mediaEncryptionSpinner);
        this.debugLogsSwitch = (SettingsSwitchBinding) bindings[7];
        setContainedBinding(this.debugLogsSwitch);
        this.snapshotSwitch = (SettingsSwitchBinding) bindings[10];
        setContainedBinding(this.snapshotSwitch);
        this.audioCodecsSection = (LExpandableSettingsSection) bindings[2];
        this.audioCodecsSection.setTag(null);
        this.videoCodecsSection = (LExpandableSettingsSection) bindings[3];
        this.videoCodecsSection.setTag(null);
        this.clearLogsButton = (SettingsItemBindingBase) bindings[8];
        setContainedBinding(this.clearLogsButton);
        setContainedBinding(this.sendLogsItem);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x200, so the next pass redoes every read, re-registers the five LiveData slots
     * and reattaches the inverse listeners. Each included binding is invalidated too, so its own
     * pass also runs in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        ipv6Switch.invalidateAll();
        mediaEncryptionSpinner.invalidateAll();
        debugLogsSwitch.invalidateAll();
        clearLogsButton.invalidateAll();
        sendLogsItem.invalidateAll();
        snapshotSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the six included bindings
     * reports pending work; the checks run in the order invalidateAll uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ipv6Switch.hasPendingBindings()) {
            return true;
        }
        if (mediaEncryptionSpinner.hasPendingBindings()) {
            return true;
        }
        if (debugLogsSwitch.hasPendingBindings()) {
            return true;
        }
        if (clearLogsButton.hasPendingBindings()) {
            return true;
        }
        if (sendLogsItem.hasPendingBindings()) {
            return true;
        }
        if (snapshotSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 13 goes to setViewModel and 33 to setFragment, the same ids those setters notify. 21 returns
     * true without storing anything, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (21 == variableId) {
            // accepted, but not bound in this layout
        }
        else if (33 == variableId) {
            setFragment((SettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 re-runs every view model read, including the items, labels and codec entry lists.
     * Those are not observed, so they refresh only here or on a full pass.
     */
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the 0x300 blocks, which read the fragment's two listeners into the
     * clear logs and send logs rows.
     */
    @Override
    public void setFragment(@Nullable SettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The six included bindings get the same owner as this one, so the LiveData they observe
     * follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ipv6Switch.setLifecycleOwner(lifecycleOwner);
        mediaEncryptionSpinner.setLifecycleOwner(lifecycleOwner);
        debugLogsSwitch.setLifecycleOwner(lifecycleOwner);
        clearLogsButton.setLifecycleOwner(lifecycleOwner);
        sendLogsItem.setLifecycleOwner(lifecycleOwner);
        snapshotSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot to bit: 0 sendLogsItem to 0x1, 1 ipv6Enabled to 0x2, 2 mediaEncryptionIndex to 0x4, 3
     * mediaEncryptionItems to 0x8, 4 debugLogsEnabled to 0x10, 5 snapshotEnabled to 0x20. Slots 1
     * to 5 must match the ids given to updateLiveDataRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendLogsItem((SettingsItemBindingBase) object, fieldId);
            case 1 :
                return onChangeViewModelIpv6Enabled((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMediaEncryptionIndex((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelMediaEncryptionItems((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDebugLogsEnabled((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSnapshotEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Here, as in each handler below, only fieldId 0 marks a change; any other id returns false
     * without touching the flags.
     */
    private boolean onChangeSendLogsItem(SettingsItemBindingBase SendLogsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpv6Enabled(MutableLiveData ViewModelIpv6Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaEncryptionIndex(MutableLiveData ViewModelMediaEncryptionIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaEncryptionItems(MutableLiveData ViewModelMediaEncryptionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugLogsEnabled(MutableLiveData ViewModelDebugLogsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnapshotEnabled(MutableLiveData ViewModelSnapshotEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value is computed first, then the views and included bindings are updated.
     * executeBindingsOn then flushes the children so they apply the new values in the same pass.
     * For example, toggling snapshotEnabled sets only 0x20, which passes 0x27e and 0x260 and no
     * other mask. The pass re-reads snapshotEnabled, re-registers slot 5 and calls only
     * snapshotSwitch.setValue.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.ipv6Enabled
        MutableLiveData ViewModelIpv6Enabled = null;
        // viewModel.mediaEncryptionIndex
        MutableLiveData ViewModelMediaEncryptionIndex = null;
        // viewModel.mediaEncryptionIndex.value
        Integer ViewModelMediaEncryptionIndexValue = null;
        // viewModel.mediaEncryptionItems
        MutableLiveData ViewModelMediaEncryptionItems = null;
        // viewModel.ipv6Enabled.value
        Boolean ViewModelIpv6EnabledValue = null;
        // viewModel
        SettingsViewModel ViewModel = mViewModel;
        // viewModel.debugLogsEnabled
        MutableLiveData ViewModelDebugLogsEnabled = null;
        // viewModel.debugLogsEnabled.value
        Boolean ViewModelDebugLogsEnabledValue = null;
        // viewModel.snapshotEnabled
        MutableLiveData ViewModelSnapshotEnabled = null;
        // viewModel.mediaEncryptionItems.value
        ArrayList ViewModelMediaEncryptionItemsValue = null;
        // viewModel.snapshotEnabled.value
        Boolean ViewModelSnapshotEnabledValue = null;
        // fragment
        SettingsFragment Fragment = mFragment;
        // fragment.clearLogsListener
        SettingsItem FragmentClearLogsListener = null;
        // fragment.sendLogsListener
        SettingsItem FragmentSendLogsListener = null;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;
        // safeUnbox(viewModel.debugLogsEnabled.value)
        boolean ViewModelDebugLogsEnabledValueUnboxed = false;
        // viewModel.debugLogsEnabled.value ? View.VISIBLE : View.GONE
        int viewModelDebugLogsEnabledValueViewVISIBLEViewGONE = 0;
        // viewModel.ipv6Item
        SettingsItem ViewModelIpv6Item = null;
        // viewModel.mediaEncryptionItem
        SettingsItem ViewModelMediaEncryptionItem = null;
        // viewModel.debugLogsItem
        SettingsItem ViewModelDebugLogsItem = null;
        // viewModel.snapshotItem
        SettingsItem ViewModelSnapshotItem = null;
        // viewModel.videoCodecEntries
        ArrayList<ViewDataBinding> ViewModelVideoCodecEntries = null;
        // viewModel.audioCodecEntries
        ArrayList<ViewDataBinding> ViewModelAudioCodecEntries = null;
        // viewModel.getLabel("enable_ipv6")
        String viewModelGetLabelEnableIpv6 = null;
        // viewModel.getLabel("media_encryption")
        String viewModelGetLabelMediaEncryption = null;
        // viewModel.getLabel("enable_debuglogs")
        String viewModelGetLabelEnableDebuglogs = null;
        // viewModel.getLabel("settings_device_show_latest_snapshot")
        String viewModelGetLabelSettingsDeviceShowLatestSnapshot = null;
        // viewModel.getLabel("send_logs")
        String viewModelGetLabelSendLogs = null;
        // viewModel.getLabel("clear_logs")
        String viewModelGetLabelClearLogs = null;

        // 0x27e is bits 1 to 6 plus 0x200: any of the five observed LiveData, a new view model or
        // a full pass.
        if ((dirtyFlags & 0x27eL) != 0) {


            // With a null view model every item, label and entry list stays null and is pushed to
            // the rows and sections as null.
            if ((dirtyFlags & 0x240L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.ipv6Item
                        ViewModelIpv6Item = ViewModel.getIpv6Item();
                        // read viewModel.mediaEncryptionItem
                        ViewModelMediaEncryptionItem = ViewModel.getMediaEncryptionItem();
                        // read viewModel.debugLogsItem
                        ViewModelDebugLogsItem = ViewModel.getDebugLogsItem();
                        // read viewModel.snapshotItem
                        ViewModelSnapshotItem = ViewModel.getSnapshotItem();
                        // read viewModel.videoCodecEntries
                        ViewModelVideoCodecEntries = ViewModel.getVideoCodecEntries();
                        // read viewModel.audioCodecEntries
                        ViewModelAudioCodecEntries = ViewModel.getAudioCodecEntries();
                        // read viewModel.getLabel("enable_ipv6")
                        viewModelGetLabelEnableIpv6 = ViewModel.getLabel("enable_ipv6");
                        // read viewModel.getLabel("media_encryption")
                        viewModelGetLabelMediaEncryption = ViewModel.getLabel("media_encryption");
                        // read viewModel.getLabel("enable_debuglogs")
                        viewModelGetLabelEnableDebuglogs = ViewModel.getLabel("enable_debuglogs");
                        // read viewModel.getLabel("settings_device_show_latest_snapshot")
                        viewModelGetLabelSettingsDeviceShowLatestSnapshot = ViewModel.getLabel("settings_device_show_latest_snapshot");
                        // read viewModel.getLabel("send_logs")
                        viewModelGetLabelSendLogs = ViewModel.getLabel("send_logs");
                        // read viewModel.getLabel("clear_logs")
                        viewModelGetLabelClearLogs = ViewModel.getLabel("clear_logs");
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.ipv6Enabled
                        ViewModelIpv6Enabled = ViewModel.getIpv6Enabled();
                    }
                    // Registering even when the LiveData is null keeps slot 1 pointing at the
                    // current view model's LiveData and drops any earlier one.
                    updateLiveDataRegistration(1, ViewModelIpv6Enabled);


                    if (ViewModelIpv6Enabled != null) {
                        // read viewModel.ipv6Enabled.value
                        ViewModelIpv6EnabledValue = (Boolean) ViewModelIpv6Enabled.getValue();
                    }
            }
            // Index and item list are observed in separate slots, 2 and 3. A new selection does
            // not resend the list, and a new list does not resend the index.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.mediaEncryptionIndex
                        ViewModelMediaEncryptionIndex = ViewModel.getMediaEncryptionIndex();
                    }
                    updateLiveDataRegistration(2, ViewModelMediaEncryptionIndex);


                    if (ViewModelMediaEncryptionIndex != null) {
                        // read viewModel.mediaEncryptionIndex.value
                        ViewModelMediaEncryptionIndexValue = (Integer) ViewModelMediaEncryptionIndex.getValue();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.mediaEncryptionItems
                        ViewModelMediaEncryptionItems = ViewModel.getMediaEncryptionItems();
                    }
                    updateLiveDataRegistration(3, ViewModelMediaEncryptionItems);


                    if (ViewModelMediaEncryptionItems != null) {
                        // read viewModel.mediaEncryptionItems.value
                        ViewModelMediaEncryptionItemsValue = (ArrayList) ViewModelMediaEncryptionItems.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so an unset debugLogsEnabled hides the
            // logs layout: null or FALSE gives View.GONE, and TRUE gives View.VISIBLE.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.debugLogsEnabled
                        ViewModelDebugLogsEnabled = ViewModel.getDebugLogsEnabled();
                    }
                    updateLiveDataRegistration(4, ViewModelDebugLogsEnabled);


                    if (ViewModelDebugLogsEnabled != null) {
                        // read viewModel.debugLogsEnabled.value
                        ViewModelDebugLogsEnabledValue = (Boolean) ViewModelDebugLogsEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.debugLogsEnabled.value)
                    ViewModelDebugLogsEnabledValueUnboxed = ViewDataBinding.safeUnbox(ViewModelDebugLogsEnabledValue);
                if((dirtyFlags & 0x250L) != 0) {
                    if(ViewModelDebugLogsEnabledValueUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.debugLogsEnabled.value ? View.VISIBLE : View.GONE
                    viewModelDebugLogsEnabledValueViewVISIBLEViewGONE = ((ViewModelDebugLogsEnabledValueUnboxed)) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.snapshotEnabled
                        ViewModelSnapshotEnabled = ViewModel.getSnapshotEnabled();
                    }
                    // Slot 5 pairs with case 5 in onFieldChange and bit 0x20.
                    updateLiveDataRegistration(5, ViewModelSnapshotEnabled);


                    if (ViewModelSnapshotEnabled != null) {
                        // read viewModel.snapshotEnabled.value
                        ViewModelSnapshotEnabledValue = (Boolean) ViewModelSnapshotEnabled.getValue();
                    }
            }
        }
        // 0x300 is the fragment bit plus a full pass. With no fragment, both listener locals stay
        // null and both log rows get a null item.
        if ((dirtyFlags & 0x300L) != 0) {

                // read fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);

                    if (FragmentJavaLangObjectNull) {
                            // read fragment.clearLogsListener
                            FragmentClearLogsListener = Fragment.getClearLogsListener();
                            // read fragment.sendLogsListener
                            FragmentSendLogsListener = Fragment.getSendLogsListener();
                    }
        }

        // One debug logs value drives two views: the logs layout visibility and the switch state.
        if ((dirtyFlags & 0x250L) != 0) {

            this.logsLayout.setVisibility(viewModelDebugLogsEnabledValueViewVISIBLEViewGONE);
            this.debugLogsSwitch.setValue(ViewModelDebugLogsEnabledValue);
        }
        // Full pass only. It sets the fixed background and section titles, forces both log rows
        // visible, and attaches the inverse listeners. Each attach call gets the previously
        // attached Ref so that listener can be swapped out.
        if ((dirtyFlags & 0x200L) != 0) {

            BindingAdapters.setBackgroundColorKey(this.scrollView, "color_c");
                setBindingInverseListener(this.ipv6Switch, ipv6ListenerRef, ipv6Listener);
                setBindingInverseListener(this.debugLogsSwitch, debugLogsListenerRef, debugLogsListener);
                setBindingInverseListener(this.snapshotSwitch, snapshotListenerRef, snapshotListener);
            this.audioCodecsSection.setTitle("audio_codecs");
            this.videoCodecsSection.setTitle("video_codecs");
            this.clearLogsButton.setVisible(Boolean.TRUE);
            this.sendLogsItem.setVisible(Boolean.TRUE);
        }
        // Pushes the unobserved view model data into the included rows and codec sections; this
        // happens only under 0x240.
        if ((dirtyFlags & 0x240L) != 0) {

            this.ipv6Switch.setText(viewModelGetLabelEnableIpv6);
            this.ipv6Switch.setItem(ViewModelIpv6Item);
            this.mediaEncryptionSpinner.setTitle(viewModelGetLabelMediaEncryption);
            this.mediaEncryptionSpinner.setViewModel(ViewModelMediaEncryptionItem);
            this.debugLogsSwitch.setText(viewModelGetLabelEnableDebuglogs);
            this.debugLogsSwitch.setItem(ViewModelDebugLogsItem);
            this.snapshotSwitch.setText(viewModelGetLabelSettingsDeviceShowLatestSnapshot);
            this.snapshotSwitch.setItem(ViewModelSnapshotItem);
            this.audioCodecsSection.setEntries(ViewModelAudioCodecEntries);
            this.videoCodecsSection.setEntries(ViewModelVideoCodecEntries);
            this.clearLogsButton.setText(viewModelGetLabelClearLogs);
            this.sendLogsItem.setText(viewModelGetLabelSendLogs);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.ipv6Switch.setValue(ViewModelIpv6EnabledValue);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // A null index or item list is passed to the spinner as is; no default is substituted.
            this.mediaEncryptionSpinner.setSelectedIndex(ViewModelMediaEncryptionIndexValue);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            this.mediaEncryptionSpinner.setItems(ViewModelMediaEncryptionItemsValue);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            this.snapshotSwitch.setValue(ViewModelSnapshotEnabledValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.clearLogsButton.setItem(FragmentClearLogsListener);
            this.sendLogsItem.setItem(FragmentSendLogsListener);
        }
        // Recorded after the attach calls, so on the next full pass setBindingInverseListener
        // receives the listener now attached as the old one.
        if ((dirtyFlags & 0x200L) != 0) {

                this.ipv6ListenerRef = ipv6Listener;

                this.debugLogsListenerRef = debugLogsListener;

                this.snapshotListenerRef = snapshotListener;
        }
        // Included bindings run their pending updates after this binding has set their values, in
        // the same order invalidateAll uses.
        executeBindingsOn(this.ipv6Switch);
        executeBindingsOn(this.mediaEncryptionSpinner);
        executeBindingsOn(this.debugLogsSwitch);
        executeBindingsOn(this.clearLogsButton);
        executeBindingsOn(this.sendLogsItem);
        executeBindingsOn(this.snapshotSwitch);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendLogsItem
        flag 1 (0x2L): viewModel.ipv6Enabled
        flag 2 (0x4L): viewModel.mediaEncryptionIndex
        flag 3 (0x8L): viewModel.mediaEncryptionItems
        flag 4 (0x10L): viewModel.debugLogsEnabled
        flag 5 (0x20L): viewModel.snapshotEnabled
        flag 6 (0x40L): viewModel
        flag 8 (0x100L): fragment
        flag 9 (0x200L): null
    flag mapping end*/
}
