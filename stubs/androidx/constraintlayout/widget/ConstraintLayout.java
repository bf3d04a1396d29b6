// Stand-in for androidx ConstraintLayout: the app's screens only stack their parts, so a LinearLayout does.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Ignores layout constraints, which androidx ConstraintLayout positions its children by.
 */
public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
