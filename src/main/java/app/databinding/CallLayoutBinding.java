package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;

/**
 * Abstract call layout binding. Subclasses receive the CallViewModel through setCallState.
 */
public abstract class CallLayoutBinding extends ViewDataBinding {
    /**
     * Parameter names do not match what they hold. Each value goes to the field named in its
     * assignment, for example parent goes to mainLayout.
     */
    public CallLayoutBinding(Object localFieldCount, View otherLocalFieldId, int root, LinearLayout device, LinearLayout presenter, LinearLayout position, LinearLayout oldPosition, LinearLayout newPosition, RelativeLayout parent, TextureView target, FloatingActionButton button) {
        super(localFieldCount, otherLocalFieldId, root);
        this.iconLayout = device;
        this.controlsLayout = presenter;
        this.bottomLayout = position;
        this.actionsLayout = oldPosition;
        this.mainLayout = parent;
        this.videoView = target;
        this.fabButton = button;
    }

    public abstract void setCallState(CallViewModel volatiles);

    public final LinearLayout actionsLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout controlsLayout;
    public final FloatingActionButton fabButton;
    public final LinearLayout iconLayout;
    public final RelativeLayout mainLayout;

    public CallViewModel callState;
    public final TextureView videoView;
}
