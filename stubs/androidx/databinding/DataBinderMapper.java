// Stand-in for the data-binding runtime's DataBinderMapper, written from the app's mapper that extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding of a layout from its inflated root. */
public abstract class DataBinderMapper {
    /** The mappers this one relies on (other modules' layouts). */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Unlike the library's DataBinderMapper, this class declares no getLayoutId or
     * convertBrIdToString.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);
}
