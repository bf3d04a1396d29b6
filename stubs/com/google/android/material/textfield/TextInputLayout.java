// Stand-in for Material's TextInputLayout: holds the field state its text-field parts read.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import accessibility.NodeInfoWrapper;
import appcompat.StyledAttributes;
import com.dorbero.ronaldostats.R;
import textinput.EditTextWatcher;
import textinput.StartIconLayout;
import textinput.TextInputAccessibilityDelegate;
import widget.CompatTextView;

public class TextInputLayout extends LinearLayout {
    /** Helper-text area; labelView is the helper text, none here. */
    public static class Indicators {
        public CompatTextView labelView;
    }

    /** End-icon area with no end icon: its delegate adds nothing to the node or event. */
    public static class EndIcons {
        public EndIcons getIconDelegate() {
            return this;
        }

        public void onInitializeNodeInfo(NodeInfoWrapper nodeInfo) {
        }

        public void onPopulateEvent(AccessibilityEvent event) {
        }
    }

    public final FrameLayout inputFrame;
    public final StartIconLayout startLayout;
    public final Indicators indicatorViewController = new Indicators();
    public final EndIcons endLayout = new EndIcons();
    public EditText editText;
    public boolean restoringSavedState, counterEnabled, placeholderEnabled, hintExpanded;
    /** The edit text's own minimum height. */
    public int editTextMinHeight;
    public int counterMaxLength = -1;
    public CharSequence hint, error, placeholderText, counterOverflowDescription;
    private Drawable startDummy;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setAddStatesFromChildren(true);
        inputFrame = new FrameLayout(context);
        inputFrame.setAddStatesFromChildren(true);
        super.addView(inputFrame, -1, new LayoutParams(-1, -2));
        // Index 0 is android:hint, 59-70 the prefix and start-icon attributes.
        int[] ids = new int[71];
        ids[0] = android.R.attr.hint;
        int[] named = {R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, 0, 0,
                R.attr.startIconCheckable, R.attr.startIconContentDescription, R.attr.startIconDrawable,
                R.attr.startIconMinSize, R.attr.startIconScaleType, R.attr.startIconTint, R.attr.startIconTintMode};
        System.arraycopy(named, 0, ids, 59, named.length);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        hint = a.getText(0);
        startLayout = new StartIconLayout(this, new StyledAttributes(a));
        a.recycle();
        inputFrame.addView(startLayout);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof EditText)) {
            super.addView(child, index, params);
            return;
        }
        inputFrame.addView(child, new FrameLayout.LayoutParams(params));
        EditText editText = (EditText) child;
        this.editText = editText;
        editTextMinHeight = editText.getMinimumHeight();
        if (TextUtils.isEmpty(hint)) {
            hint = editText.getHint();
        } else {
            // Material moves the hint to its own collapsing label and clears the edit text's hint;
            // this stub leaves the hint on the edit text.
            editText.setHint(hint);
        }
        editText.addTextChangedListener(new EditTextWatcher(this, editText));
        editText.setAccessibilityDelegate(new TextInputAccessibilityDelegate(this).bridge);
        updateLabelState(false, true);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getError() {
        return error;
    }

    public CharSequence getPlaceholderText() {
        return placeholderText;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }

    public CharSequence getCounterOverflowDescription() {
        return counterOverflowDescription;
    }

    /** Label state: the hint stays expanded while the field is empty and unfocused. */
    public void updateLabelState(boolean animate, boolean force) {
        // Only records the flag; Material also draws the collapsing label and animates it when
        // asked.
        hintExpanded = editText != null && editText.length() == 0 && !editText.hasFocus();
    }

    /** Counter: describes the overflow when the text is longer than the maximum. */
    public void updateCounter(Editable editable) {
        int length = editable == null ? 0 : editable.length();
        // Material builds this description from a string resource and also updates a counter view;
        // this stub formats fixed English text.
        counterOverflowDescription = counterMaxLength != -1 && length > counterMaxLength
                ? "Character limit exceeded " + length + " of " + counterMaxLength : null;
    }

    /** Placeholder: shown in the empty field once the hint has collapsed. */
    public void updatePlaceholderText(Editable editable) {
        // Material shows the placeholder in a separate text view; this stub puts it into the edit
        // text's hint instead.
        editText.setHint(editable.length() == 0 && !hintExpanded ? placeholderText : hint);
    }

    /** Puts a blank start drawable as wide as the start layout so the text begins after it. */
    public boolean updateDummyDrawables() {
        if (editText == null) {
            return false;
        }
        Drawable[] d = editText.getCompoundDrawablesRelative();
        Drawable start = d[0];
        int width = startLayout.getMeasuredWidth() - editText.getPaddingLeft();
        if (startLayout.getVisibility() == VISIBLE && width > 0) {
            if (start != null && start == startDummy && start.getBounds().right == width) {
                return false;
            }
            start = startDummy = new ColorDrawable();
            start.setBounds(0, 0, width, 1);
        } else if (start != null && start == startDummy) {
            start = startDummy = null;
        } else {
            return false;
        }
        editText.setCompoundDrawablesRelative(start, d[1], d[2], d[3]);
        return true;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateLabelState(true, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (updateDummyDrawables()) {
            editText.post(editText::requestLayout);
        }
    }
}
