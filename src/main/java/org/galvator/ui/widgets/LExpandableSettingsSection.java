/*
 * Inflates a header and an entry container into itself, starting collapsed. Each header tap flips
 * the container between shown and gone and turns the icon by 180 degrees to match. setEntries
 * replaces the container's children with the roots of the given bindings.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;

import java.util.ArrayList;

import app.databinding.SettingItemBinding;
import app.main.texts.Strings;

/** A settings section: a header that expands and collapses the list of its entries. */
public class LExpandableSettingsSection extends LinearLayout {
    private final SettingItemBinding header;
    private final LinearLayout items;

    public LExpandableSettingsSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings_widget_expandable, this, true);
        items = header.getRoot().findViewById(R.id.items);
        items.setVisibility(GONE);
        header.container.setOnClickListener(v -> {
            // The container's visibility is the only state kept, so the first tap expands it.
            boolean expand = items.getVisibility() != VISIBLE;
            items.setVisibility(expand ? VISIBLE : GONE);
            header.icon.setRotation(expand ? 180 : 0);
        });
    }

    public void setTitle(String key) {
        header.setPrimaryText(Strings.get(key));
    }

    public void setEntries(ArrayList<ViewDataBinding> entries) {
        // Cleared first so repeated calls replace the entries rather than add to them; a null list
        // leaves the section empty.
        items.removeAllViews();
        if (entries != null) {
            for (ViewDataBinding entry : entries) {
                items.addView(entry.getRoot());
            }
        }
    }
}
