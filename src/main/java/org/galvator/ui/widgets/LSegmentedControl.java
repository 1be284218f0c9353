/*
 * Keeps three buttons in a toggle group and a MutableLiveData index in step both ways. A button
 * the user checks writes its position in the group to the live index, and setLiveIndex checks the
 * button for the value it holds. setDefaultSelected acts only while no live index is set, so the
 * live value wins when both are given.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.galvator.R;

import app.databinding.SegmentedControlBinding;
import app.main.texts.Strings;

/**
 * A titled choice of three options (widget_segmented_control): one is selected at a time and its
 * index is written to the live index.
 */
public class LSegmentedControl extends LinearLayout {
    private final SegmentedControlBinding binding;
    private final MaterialButton[] segments;
    private MutableLiveData<Integer> liveIndex;

    public LSegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_segmented_control, this, true);
        binding.setControl(this);
        segments = new MaterialButton[] {binding.firstSegment, binding.secondSegment, binding.thirdSegment};
        MaterialButtonToggleGroup buttons = binding.getRoot().findViewById(R.id.buttons);
        buttons.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // The index is the button's position among the group's children, so the order of the
            // segments in the layout decides what 0, 1 and 2 mean.
            int index = group.indexOfChild(group.findViewById(checkedId));
            // Writes only for a newly checked button and a changed value, so checking from
            // setLiveIndex does not echo the same value back, and the unchecked event of the
            // previous button is ignored.
            if (isChecked && liveIndex != null && !Integer.valueOf(index).equals(liveIndex.getValue())) {
                liveIndex.setValue(index);
            }
        });
    }

    public TextView getTitleTextView() {
        return binding.titleText;
    }

    public void setOption1TextKey(String key) {
        binding.firstSegment.setText(Strings.get(key));
    }

    public void setOption2TextKey(String key) {
        binding.secondSegment.setText(Strings.get(key));
    }

    public void setOption3TextKey(String key) {
        binding.thirdSegment.setText(Strings.get(key));
    }

    /** Selects the option at this index until a live index is given. */
    public void setDefaultSelected(int index) {
        if (liveIndex == null) {
            segments[index].setChecked(true);
        }
    }

    /** The index of the selected option, both ways: its value (when set) selects the option. */
    public void setLiveIndex(MutableLiveData<Integer> liveIndex) {
        this.liveIndex = liveIndex;
        Integer index = liveIndex != null ? liveIndex.getValue() : null;
        // A null or out-of-range value selects nothing and leaves the current button checked.
        if (index != null && index >= 0 && index < segments.length) {
            segments[index].setChecked(true);
        }
    }
}
