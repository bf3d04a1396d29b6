// Stand-in for an AppCompat edit text that accepts content from the keyboard.
package widgets;

import android.content.Context;
import android.widget.EditText;

public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
