// Stand-in for androidx AccessibilityViewCommand (the "dismiss" action).
package accessibility;

import android.view.View;

public interface Sink {
    boolean swipeDismiss(View view);
}
