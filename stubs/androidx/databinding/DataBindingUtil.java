// Stand-in for androidx DataBindingUtil and the generated androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The app's mapper and the mappers it lists as dependencies. */
    public static final MergedDataBinderMapper sMapper = new MergedDataBinderMapper();

    static {
        sMapper.addMapper(new com.dorbero.ronaldostats.DataBinderMapperImpl());
    }

    /** Binds the layout already set as the activity's content view. */
    public static ViewDataBinding bindToAddedViews(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds child 0 alone, while androidx binds several added roots together.
        return sMapper.getDataBinder(content.getChildAt(0), layoutId);
    }
}
