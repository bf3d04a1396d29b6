/*
 * Holds a single fragment reference, typed as Object, for a listener to write into.
 */
package callbacks;

/**
 * The fragment a database listener writes into (TaskHolder role 12).
 */
public class FragmentCallback {
    public Object fragment;
}
