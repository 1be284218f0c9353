/*
 * Adds nothing to HistoryPlayerBinding; the landscape layout's views map into the same slots, so
 * the parent constructor binds them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The recording player in landscape (layout-land/activity_player): its layout has the default
 * one's slots, so it binds as HistoryPlayerBinding does.
 */
public class PlayerViewBinding extends HistoryPlayerBinding {
    public PlayerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
