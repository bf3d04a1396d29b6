// Stand-in for Material's SwipeDismissBehavior: swipe direction (d) and the can-dismiss check (r).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** 0 start to end, 1 end to start, 2 either way. */
    public int d = 2;

    /** Whether the view may be swiped away; any view may, as in the library. */
    public boolean r(View view) {
        return true;
    }
}
