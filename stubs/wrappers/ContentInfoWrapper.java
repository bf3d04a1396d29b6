// Stand-in for androidx ContentInfoCompat.Compat31Impl over the platform ContentInfo.
package wrappers;

import android.view.ContentInfo;

public final class ContentInfoWrapper {
    public final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }
}
