package views;

import java.util.WeakHashMap;

/**
 * ViewCompat's per-view map, kept without holding the views alive; the callers only read the field.
 */
public final class ViewState {
    public static final WeakHashMap registry = new WeakHashMap();
}
