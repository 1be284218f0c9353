/*
 * Abstract binding base whose constructor only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

abstract public class ChunkCallTopBinding extends ViewDataBinding {

    public ChunkCallTopBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout callInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
