// Stand-in for AndroidX's AccessibilityDelegateCompat: bridge is what a view is given.
package viewsupport;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

public class AccessibilityDelegateSupport {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();
    /**
     * Forwards only these two calls; AndroidX's bridge also routes others, such as
     * performAccessibilityAction, to the compat delegate.
     */
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            onInitializeNodeInfo(host, new NodeInfoWrapper(info));
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            onPopulateEvent(host, event);
        }
    };

    public void onInitializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
    }

    public void onPopulateEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
