/*
 * Passes its root straight to ChunkCallInProgressControlsBinding, so the large-screen layout is
 * mapped and bound exactly as the default one, with the same slot order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The controls of a call in progress on a large screen: the same buttons as the default folder's.
 */
public class ChunkCallInProgressControlsSw533dpBinding extends ChunkCallInProgressControlsBinding {
    public ChunkCallInProgressControlsSw533dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
