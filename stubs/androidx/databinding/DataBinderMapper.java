// Stand-in for androidx DataBinderMapper: layout id -> binding, plus the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of one root view; null for a layout this mapper does not know. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a layout inflated as several root views. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
