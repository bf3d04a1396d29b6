// Stand-in for androidx ContentInfoCompat: the content payload handed to a view.
package viewcompat;

public final class ContentCompat {
    /** A wrappers.ContentInfoWrapper from API 31, a contentinfo.CompatContentBuilder below. */
    public final Object impl;

    public ContentCompat(Object impl) {
        this.impl = impl;
    }
}
