// Stand-in for androidx ContentInfoCompat.BuilderCompatImpl (below API 31).
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;

/**
 * Unlike androidx, no constructor here takes clip and source, so they stay null and 0 until set.
 */
public final class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public ContentCompat buildOne() {
        return new ContentCompat(this);
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
