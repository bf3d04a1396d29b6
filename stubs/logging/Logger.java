// Stand-in for two merged library roles: InputContentInfoCompat's pre-25 implementation and the database LogWrapper.
package logging;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;

import inputcontent.InputContentWrapper;

public final class Logger implements InputContentWrapper {
    private final Uri contentUri;
    private final ClipDescription description;
    private final Uri linkUri;
    public final int kind;

    public Logger(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    public void log(String message, Object arg) {
        Log.d("Logger", arg == null ? message : message + " " + arg);
    }

    /** Before API 25 there is no permission to take. */
    @Override
    public void requestPermission() {
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }
}
