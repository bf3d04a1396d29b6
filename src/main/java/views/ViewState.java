package views;

import java.util.WeakHashMap;

/**
 * Per-view state kept without holding the views alive: the insets listener set on each view.
 */
public final class ViewState {
    public static final WeakHashMap registry = new WeakHashMap();
}
