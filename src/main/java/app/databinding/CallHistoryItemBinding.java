/*
 * Adds nothing to HistoryItemBinding: the constructor passes the root straight through, so all
 * mapping and binding for this layout happen in the parent class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * A call-history row on a large screen (layout-sw533dp/item_history): its layout has the default
 * row's slots, so it binds as HistoryItemBinding does.
 */
public class CallHistoryItemBinding extends HistoryItemBinding {
    public CallHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
