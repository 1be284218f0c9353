/*
 * Base binding for the settings screen. The constructor stores the logs area and the included
 * send-logs row binding as final fields, and a subclass's setters fill the view model and fragment
 * fields that its rebinding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.views.settings.SettingsViewModel;

import org.galvator.ui.settings.SettingsFragment;

/**
 * Base of the settings screen: the logs area (shown while debug logs are on) with its send-logs row,
 * and the screen's two variables.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout logsLayout;
    public final SettingsItemBindingBase sendLogsItem;
    /**
     * Null until setViewModel is called.
     */
    public SettingsViewModel mViewModel;
    /**
     * Null until setFragment is called.
     */
    public SettingsFragment mFragment;

    public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout logsLayout,
            SettingsItemBindingBase sendLogsItem) {
        super(bindingComponent, root, localFieldCount);
        this.logsLayout = logsLayout;
        this.sendLogsItem = sendLogsItem;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setFragment(SettingsFragment fragment);
}
