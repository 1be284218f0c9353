/*
 * Abstract binding base for a titled three-segment control with an error text. It forwards the
 * binding arguments to ViewDataBinding and keeps the title, the error text, the container and the
 * three MaterialButton segments. Subclasses implement setControl to accept an LSegmentedControl.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.galvator.ui.widgets.LSegmentedControl;

abstract public class SegmentedControlBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorText;
    @NonNull
    public final MaterialButton firstSegment;
    @NonNull
    public final MaterialButton secondSegment;
    @NonNull
    public final MaterialButton thirdSegment;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    public SegmentedControlBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButtonToggleGroup buttons, TextView errorText, MaterialButton firstSegment, MaterialButton secondSegment, MaterialButton thirdSegment, LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.firstSegment = firstSegment;
        this.secondSegment = secondSegment;
        this.thirdSegment = thirdSegment;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * A subclass's setVariable calls this for the control variable, and each subclass decides how
     * the control is applied.
     */
    public abstract void setControl(@Nullable LSegmentedControl control);

}
