// Stand-in for androidx ContextCompat.getNoBackupFilesDir.
package filesystem;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
