/*
 * Keeps a TextInputLayout in step with edits to its EditText. After each change it refreshes the
 * label, the counter and the placeholder, and it tracks the line count so the minimum height can
 * be reset when lines are removed. The before and during callbacks do nothing.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextWatcher implements TextWatcher {
   public final TextInputLayout textInputLayout;
   public final EditText editText;
   public int lastLineCount;

   public EditTextWatcher(TextInputLayout layout, EditText editText) {
      this.textInputLayout = layout;
      this.editText = editText;
      // The starting line count is taken at construction, so the first edit is compared against
      // the state at that moment.
      this.lastLineCount = editText.getLineCount();
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      TextInputLayout layout = this.textInputLayout;
      // The label is animated only when the layout is not restoring saved state.
      layout.updateLabelState(!layout.restoringSavedState, false);
      // The counter and the placeholder are each updated only when enabled on the layout.
      if (layout.counterEnabled) {
         layout.updateCounter(editable);
      }

      if (layout.placeholderEnabled) {
         layout.updatePlaceholderText(editable);
      }

      EditText editText = this.editText;
      int lineCount = editText.getLineCount();
      int previousLineCount = this.lastLineCount;
      if (lineCount != previousLineCount) {
         // Only a drop in line count resets the minimum height to layout.editTextMinHeight. Growth
         // just records the new count.
         if (lineCount < previousLineCount) {
            int minimumHeight = editText.getMinimumHeight();
            int layoutMinimumHeight = layout.editTextMinHeight;
            if (minimumHeight != layoutMinimumHeight) {
               editText.setMinimumHeight(layoutMinimumHeight);
            }
         }

         // The count is stored only on change, so equal counts skip the whole block.
         this.lastLineCount = lineCount;
      }

   }
}
