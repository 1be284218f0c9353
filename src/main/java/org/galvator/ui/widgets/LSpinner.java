/*
 * Wraps an Android Spinner whose adapter reads the items field directly, so setItems swaps the
 * list and then notifies the adapter. The initial index is remembered and applied again after
 * every setItems, so it works whether it is set before or after the items. Each selection the
 * spinner reports goes to the listener when one is set.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import org.galvator.R;

import java.util.ArrayList;

import app.databinding.DropdownItemBinding;
import app.databinding.SpinnerBinding;
import app.main.texts.Strings;
import app.ui.spinner.ItemListener;
import app.ui.spinner.SpinnerItem;
import app.utils.binding.BindingAdapters;

/**
 * A titled dropdown (widget_spinner) whose rows are item_spinner: shows its items, starts on the
 * initial index and tells its listener of each choice.
 */
public class LSpinner extends LinearLayout {
    private final SpinnerBinding binding;
    /**
     * Never null: setItems turns null into an empty list, so the adapter and setInitialIndex can
     * always ask its size.
     */
    private ArrayList<SpinnerItem> items = new ArrayList<>();
    private Integer initialIndex;
    private ItemListener listener;

    public LSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_spinner, this, true);
        binding.setSpinner(this);
        // adapter is a field initialiser, and these run before the constructor body, so it is
        // already set here though declared further down.
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setTitlekey(String key) {
        binding.labelText.setText(Strings.get(key));
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<SpinnerItem> items) {
        this.items = items != null ? items : new ArrayList<>();
        adapter.notifyDataSetChanged();
        // Applies the remembered index to the new list; an index past its end is kept but selects
        // nothing until a long enough list arrives.
        setInitialIndex(initialIndex);
    }

    /** Selects this item (kept until the items are there). */
    public void setInitialIndex(Integer index) {
        initialIndex = index;
        if (index != null && index >= 0 && index < items.size()) {
            binding.spinner.setSelection(index);
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id names a different item after setItems.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row already carries its binding; otherwise item_spinner is inflated against
            // the parent without attaching, since the spinner adds the row itself.
            DropdownItemBinding row = convertView != null ? DataBindingUtil.getBinding(convertView)
                    : DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_spinner, parent, false);
            SpinnerItem item = items.get(position);
            row.label.setText(Strings.get(item.textKey));
            ImageView itemIcon = row.getRoot().findViewById(R.id.icon);
            // Set both ways, because a reused row may come from an item that had an icon.
            itemIcon.setVisibility(item.iconPath != null ? View.VISIBLE : View.GONE);
            if (item.iconPath != null) {
                BindingAdapters.setIcon(itemIcon, item.iconPath);
            }
            // Styled now: the spinner makes a new row on each layout, and a later rebind would lay it out again.
            row.executePendingBindings();
            return row.getRoot();
        }
    };
}
