// Stand-in for androidx ContentInfoCompat.BuilderCompat (also named contentinfo.ContentBuilder in the callers).
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentCompat buildOne();

    void setExtras(Bundle extras);

    void setUri(Uri linkUri);

    void setFlags(int flags);
}
