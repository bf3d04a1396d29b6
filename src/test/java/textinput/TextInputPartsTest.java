/*
 * Exercises parts of TextInputLayout under Robolectric: the start area with icon and prefix, the
 * watcher that restores the field's minimum height, and the accessibility text built for the
 * field. addField gives the EditText a 40 px minimum height before adding it. The layout records
 * that value as editTextMinHeight, which the second test expects to be restored.
 */
package textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorbero.ronaldostats.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
     */
    private EditText addField(TextInputLayout layout) {
        EditText editText = new EditText(context);
        editText.setMinimumHeight(40);
        layout.addView(editText, new LinearLayout.LayoutParams(-1, -2));
        return editText;
    }

    @Test
    public void startLayoutShowsPrefixAndIconUntilBothAreGone() {
        TextInputLayout layout = new TextInputLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefixText, "$")
                .addAttribute(R.attr.startIconDrawable, "@drawable/ic_notification").build());
        StartIconLayout start = layout.startLayout;
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, start.startIconView.getVisibility());
        assertEquals(View.VISIBLE, start.prefixTextView.getVisibility());
        assertEquals("$", start.prefixTextView.getText().toString());
        // Unspecified specs, so getStartWidth reflects the icon's own size.
        start.measure(0, 0);
        // 24dp icon plus its 4dp end margin at mdpi
        assertEquals(28, start.getStartWidth());

        start.setStartIconDrawable(null);
        assertEquals(View.GONE, start.startIconView.getVisibility());
        assertEquals(0, start.getStartWidth());
        assertEquals(View.VISIBLE, start.getVisibility());
        // With no icon, the area stays visible for the prefix. Suppressing the prefix too must
        // hide both the prefix view and the whole area once updateVisibility runs.
        start.suppressPrefix = true;
        start.updateVisibility();
        assertEquals(View.GONE, start.prefixTextView.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
    }

    @Test
    public void watcherResetsMinimumHeightWhenLinesAreRemoved() {
        TextInputLayout layout = new TextInputLayout(context, null);
        EditText editText = addField(layout);
        assertEquals(40, layout.editTextMinHeight);
        editText.setText("a\nb\nc");
        // Laid out 300 px wide so the text wraps into lines. The minimum height, raised to 90,
        // must hold at four lines and fall back to the stored 40 at one line.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        editText.setMinimumHeight(90);
        editText.setText("a\nb\nc\nd");
        assertEquals(4, editText.getLineCount());
        assertEquals(90, editText.getMinimumHeight());
        editText.setText("a");
        assertEquals(40, editText.getMinimumHeight());
    }

    @Test
    public void delegateDescribesTextHintPlaceholderAndError() {
        TextInputLayout layout = new TextInputLayout(context, null);
        EditText editText = addField(layout);
        layout.hint = "City";
        layout.placeholderText = "Paris";
        layout.error = "Required";
        // Before focus the node text is only the hint. After focus, while the field is empty, the
        // placeholder follows the hint, comma separated.
        AccessibilityNodeInfo node = editText.createAccessibilityNodeInfo();
        assertEquals("City", node.getText().toString());

        editText.requestFocus();
        node = editText.createAccessibilityNodeInfo();
        assertEquals("City, Paris", node.getText().toString());
        assertEquals("City", node.getHintText().toString());
        assertEquals("Required", node.getError().toString());
        assertTrue(node.isShowingHintText());

        // Once there is text, the node shows it and no longer reports hint text as shown.
        editText.setText("abc");
        node = editText.createAccessibilityNodeInfo();
        assertEquals("abc", node.getText().toString());
        assertEquals(false, node.isShowingHintText());
    }
}
