/*
 * Abstract base that holds the views of a call layout and a call-state variable for subclasses to
 * bind. The constructor passes bindingComponent, root and the observed-field count to
 * ViewDataBinding. It keeps the layouts, the video view and the floating button as public final
 * fields, and setCallState() is left to subclasses.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;

public abstract class CallLayoutBinding extends ViewDataBinding {
    public CallLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout iconLayout, LinearLayout controlsLayout, LinearLayout bottomLayout, LinearLayout actionsLayout, LinearLayout chunkSomeText, RelativeLayout mainLayout, TextureView videoView, FloatingActionButton fabButton) {
        super(bindingComponent, root, localFieldCount);
        this.iconLayout = iconLayout;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.actionsLayout = actionsLayout;
        this.mainLayout = mainLayout;
        this.videoView = videoView;
        this.fabButton = fabButton;
    }

    public abstract void setCallState(CallViewModel callState);

    public final LinearLayout actionsLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout controlsLayout;
    public final FloatingActionButton fabButton;
    public final LinearLayout iconLayout;
    public final RelativeLayout mainLayout;

    /**
     * Public and non-final so a subclass can assign it; it starts null.
     */
    public CallViewModel callState;
    public final TextureView videoView;
}
