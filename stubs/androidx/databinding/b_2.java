// Stand-in for androidx DataBindingUtil (shrunk name b_2) and the generated androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class b_2 {
    /** sMapper: the app's mapper and the mappers it lists as dependencies. */
    public static final MergedDataBinderMapper a = new MergedDataBinderMapper();

    static {
        a.addMapper(new com.dorbero.ronaldostats.DataBinderMapperImpl());
    }

    /** Binds the layout already set as the activity's content view. */
    public static ViewDataBinding a(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return a.b(content.getChildAt(0), layoutId);
    }
}
