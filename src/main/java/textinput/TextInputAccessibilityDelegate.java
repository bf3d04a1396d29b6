/*
 * Builds accessibility info for a TextInputLayout. Node text comes from the entered text, falling
 * back to the hint and placeholder. It also sets hint, error and max length, and orders the node
 * after the start prefix or icon. The end icon's delegate gets the last word on both node info and
 * populated events.
 */
package textinput;

import accessibility.NodeInfoWrapper;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import viewsupport.AccessibilityDelegateSupport;

import widget.CompatTextView;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateSupport {
   public final TextInputLayout textInputLayout;

   public TextInputAccessibilityDelegate(TextInputLayout layout) {
      this.textInputLayout = layout;
   }

   @Override
   public final void onInitializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.info;
      // The base delegate fills the node first. Everything below overrides or adds to its values.
      this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info);
      TextInputLayout layout = this.textInputLayout;
      EditText editText = layout.getEditText();
      CharSequence text;
      if (editText != null) {
         text = editText.getText();
      } else {
         text = null;
      }

      CharSequence hint = layout.getHint();
      CharSequence error = layout.getError();
      CharSequence placeholderText = layout.getPlaceholderText();
      int counterMaxLength = layout.getCounterMaxLength();
      CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
      boolean textEmpty = TextUtils.isEmpty(text);
      boolean hintEmpty = TextUtils.isEmpty(hint);
      // While the hint is expanded, the placeholder is left out of the node text.
      boolean suppressPlaceholder = layout.hintExpanded;
      boolean errorEmpty = TextUtils.isEmpty(error);
      // An error is reported if there is error text or a counter overflow description.
      boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
      String hintText;
      if (!hintEmpty) {
         hintText = hint.toString();
      } else {
         hintText = "";
      }

      StartIconLayout startLayout = layout.startLayout;
      CompatTextView prefixView = startLayout.prefixTextView;
      // A visible prefix becomes both the label and the traversal predecessor. Otherwise traversal
      // follows the start icon.
      if (prefixView.getVisibility() == 0) {
         info.setLabelFor(prefixView);
         info.setTraversalAfter(prefixView);
      } else {
         info.setTraversalAfter(startLayout.startIconView);
      }

      // Text wins, then the hint. For example, with empty text, hint "City", placeholder "Lisbon"
      // and the hint not expanded, the node reads "City, Lisbon".
      if (!textEmpty) {
         nodeInfo.setText(text);
      } else if (!TextUtils.isEmpty(hintText)) {
         nodeInfo.setText(hintText);
         if (!suppressPlaceholder && placeholderText != null) {
            nodeInfo.setText(hintText + ", " + placeholderText);
         }
      } else if (placeholderText != null) {
         nodeInfo.setText(placeholderText);
      }

      if (!TextUtils.isEmpty(hintText)) {
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 26) {
            nodeInfo.setHintText(hintText);
         } else {
            nodeInfo.setText(!textEmpty ? text + ", " + hintText : hintText);
         }

         if (sdkInt >= 26) {
            info.setShowingHintText(textEmpty);
         } else {
            // On old APIs the showing-hint state is stored through a boolean property instead.
            nodeInfo.setBooleanProperty(4, textEmpty);
         }
      }

      // The maximum is exposed only when the text length equals counterMaxLength. With a maximum
      // of 10, a length of 10 reports 10 and a length of 9 reports -1.
      info.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
      if (showError) {
         // The error text takes priority. The overflow description is used only when the error is
         // empty.
         info.setError(errorEmpty ? counterOverflowDescription : error);
      }

      CompatTextView labelView = layout.indicatorViewController.labelView;
      if (labelView != null) {
         info.setLabelFor(labelView);
      }

      // Runs last, so the end icon delegate can override anything set above.
      layout.endLayout.getIconDelegate().onInitializeNodeInfo(nodeInfo);
   }

   @Override
   public final void onPopulateEvent(View host, AccessibilityEvent event) {
      super.onPopulateEvent(host, event);
      // The base class populates the event first, then the end icon delegate adds to it.
      this.textInputLayout.endLayout.getIconDelegate().onPopulateEvent(event);
   }
}
