// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding for a layout. Each module's generated DataBinderMapperImpl extends it. */
public abstract class DataBinderMapper {

    /** Returns a new binding for a root view inflated from layoutId, or null if not listed. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns a new binding for a layout with several root views, or null if not listed. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** Returns the layout id for a root tag such as "layout/name_0", or 0 if not listed. */
    public abstract int getLayoutId(String tag);

    /** Returns the field name of a BR id, or null if not listed. */
    public abstract String convertBrIdToString(int id);

    /** Returns the mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
