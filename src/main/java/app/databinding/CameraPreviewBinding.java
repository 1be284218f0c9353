/*
 * Abstract binding base for a camera preview layout: a subclass passes in the root constraint
 * layout and the fullscreen button, which are kept in final fields, and must implement setting the
 * call view model.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    /**
     * Left public and mutable, unlike the view fields, so it can change after construction.
     */
    public CallViewModel previewModel;
    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fullscreenButton;

    public CameraPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextureView preview
        , FloatingActionButton fullscreenButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fullscreenButton = fullscreenButton;
    }

    public abstract void setPreviewModel(CallViewModel PreviewModel);
}
