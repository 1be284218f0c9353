/*
 * Binds a settings spinner row. The setters store the title, the item list, the selected index or
 * the item, and each raises its own dirty bit. executeBindings applies only what changed: it
 * rebuilds the adapter when the list changes and then reapplies the selection. The spinner's
 * listener passes the user's choices to the item's onItemSelected and skips the position the
 * binding itself selected. Styling the title and hiding the icon and subtitle run only on a full
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galvator.R;

import java.util.ArrayList;

import app.ui.settings.SettingsItem;
import app.utils.binding.BindingAdapters;

/**
 * A settings row with a title and a spinner. A choice the user makes goes to the row's item, the
 * spinner having no two-way binding.
 */
public class SettingsWidgetSpinnerBinding extends SpinnerFormBinding {
    public final LinearLayout rootLayout;
    // Dirty bits: 0x1 title, 0x2 items, 0x4 selected index, 0x8 view model, 0x10 full rebind.
    public long mDirtyFlags = -1L;

    public SettingsWidgetSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots with no includes: the root, the icon, the title, the subtitle and the
        // spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SettingsWidgetSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so every change comes through a setter.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Spinner) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.spinner.setTag(null);
        // The listener is set once here rather than in executeBindings.
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedIndex is unboxed for the comparison. For example, with a bound index of
                // 2, setSelection(2) fires position 2 and is skipped, while a user pick of 3 goes
                // to the item. A null index lets every position through.
                if (viewModel != null && (selectedIndex == null || selectedIndex != position)) {
                    viewModel.onItemSelected(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13 and 29 map to the item and the title; the items and the index have no id and are
        // set only through their setters.
        if (13 == variableId) {
            setViewModel((SettingsItem) variable);
        } else if (29 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItems(ArrayList<String> items) {
        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedIndex(Integer index) {
        this.selectedIndex = index;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SettingsItem item) {
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Property 13 matches the id setVariable takes for the item.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Full rebind only: the row shows no icon and no subtitle.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setTextStyle(this.titleView, "settings_title");
            this.icon.setVisibility(View.GONE);
            this.subtitleView.setVisibility(View.GONE);
        }
        // 0x11 is title or full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A new adapter is built on each list change, and a null list clears the adapter.
            this.spinner.setAdapter(items == null ? null : new ArrayAdapter<>(this.spinner.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, items));
        }
        // 0x16 is index, items or full rebind, so after a list change the selection is put back on
        // the new adapter. For example, index 4 with a list of three items fails the size check,
        // and no selection is set.
        if ((dirtyFlags & 0x16L) != 0 && selectedIndex != null && items != null && selectedIndex < items.size()) {
            this.spinner.setSelection(selectedIndex);
        }
    }
}
