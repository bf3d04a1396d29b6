// Stand-in for AndroidX's AccessibilityNodeInfoCompat.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public static final String BOOLEAN_PROPERTY_KEY = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }

    public void setHintText(CharSequence hintText) {
        // Always the platform call; AndroidX below API 26 keeps the hint in extras.
        info.setHintText(hintText);
    }

    /** Sets or clears a property bit in the node's extras. */
    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = info.getExtras();
        int bits = extras.getInt(BOOLEAN_PROPERTY_KEY, 0) & ~property;
        extras.putInt(BOOLEAN_PROPERTY_KEY, value ? bits | property : bits);
    }
}
