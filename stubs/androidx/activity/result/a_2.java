// Stand-in for androidx ActivityResult (shrunk name a_2): result code and data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int w;
    public final Intent x;

    public a_2(int resultCode, Intent data) {
        this.w = resultCode;
        this.x = data;
    }
}
