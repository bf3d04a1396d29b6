// Stand-in for androidx InputContentInfoCompat's implementation interface.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentWrapper {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
