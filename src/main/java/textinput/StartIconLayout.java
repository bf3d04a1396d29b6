/*
 * A horizontal strip shown at the start of a TextInputLayout. It holds a checkable start icon
 * followed by an optional prefix text. The constructor reads icon tint, drawable, size, scale type
 * and prefix styling from the styled attributes. Then it adds both children. setStartIconDrawable,
 * setStartIconVisible, updatePrefixPadding and updateVisibility call each other so that icon
 * visibility, prefix padding and strip visibility stay consistent. Each visibility change ends in
 * updateDummyDrawables on the owning layout. getStartWidth reports the horizontal space the strip
 * takes.
 */
package textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorbero.ronaldostats.R;

import appcompat.StyledAttributes;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

import icons.LogUtil;

import tint.TintModes;

import widget.CompatTextView;

public final class StartIconLayout extends LinearLayout {
   public final CheckableImageButton startIconView;
   public final CompatTextView prefixTextView;
   public final TextInputLayout textInputLayout;
   public View.OnLongClickListener startIconLongClickListener;
   public ColorStateList startIconTintList;
   public PorterDuff.Mode startIconTintMode;
   public int startIconMinSize;
   public ImageView.ScaleType startIconScaleType;
   public CharSequence prefixText;
   public boolean suppressPrefix;

   public StartIconLayout(TextInputLayout layout, StyledAttributes attributes) {
      super(layout.getContext());
      this.textInputLayout = layout;
      // Hidden at first. updateVisibility at the end of the constructor decides the real state.
      this.setVisibility(8);
      this.setOrientation(0);
      this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
      // Inflated without attaching, then added as the first child near the end of the constructor.
      this.startIconView = (CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(R.layout.textinput_start_icon, this, false);
      this.prefixTextView = new CompatTextView(this.getContext(), null);
      // At large font scales the icon's end margin is dropped, which also changes getStartWidth.
      if (MaterialResources.isFontScaleAtLeast1_3(this.getContext())) {
         ((ViewGroup.MarginLayoutParams)this.startIconView.getLayoutParams()).setMarginEnd(0);
      }

      // clear the start icon's click and long-click listeners
      View.OnLongClickListener longClickListener = this.startIconLongClickListener;
      this.startIconView.setOnClickListener((View.OnClickListener)null);
      LogUtil.setCompatClickListener(this.startIconView, longClickListener);
      this.startIconLongClickListener = null;
      this.startIconView.setOnLongClickListener((View.OnLongClickListener)null);
      LogUtil.setCompatClickListener(this.startIconView, (View.OnLongClickListener)null);
      TypedArray typedArray = (TypedArray)attributes.typedArray;
      // The tint is read before the drawable, because setStartIconDrawable applies
      // startIconTintList and startIconTintMode when it sets the image.
      if (typedArray.hasValue(69)) {
         this.startIconTintList = MaterialResources.getColorStateList(this.getContext(), attributes, 69);
      }

      if (typedArray.hasValue(70)) {
         this.startIconTintMode = TintModes.parseTintMode(typedArray.getInt(70, -1), (PorterDuff.Mode)null);
      }

      // Content description and checkable are read only when a start icon drawable is given.
      // Checkable defaults to true.
      if (typedArray.hasValue(66)) {
         this.setStartIconDrawable(attributes.getDrawable(66));
         if (typedArray.hasValue(65)) {
            CharSequence description = typedArray.getText(65);
            if (this.startIconView.getContentDescription() != description) {
               this.startIconView.setContentDescription(description);
            }
         }

         this.startIconView.setCheckable(typedArray.getBoolean(64, true));
      }

      int defaultSize = this.getResources().getDimensionPixelSize(R.dimen.textinput_icon_size);
      int iconSize = typedArray.getDimensionPixelSize(67, defaultSize);
      // Rejects negative sizes from the attributes.
      if (iconSize < 0) {
         throw new IllegalArgumentException("startIconSize cannot be less than 0");
      }

      // The field starts at 0, so a size of 0 leaves the view's minimum width and height
      // untouched. Any other size sets both.
      if (iconSize != this.startIconMinSize) {
         this.startIconMinSize = iconSize;
         this.startIconView.setMinimumWidth(iconSize);
         this.startIconView.setMinimumHeight(iconSize);
      }

      if (typedArray.hasValue(68)) {
         this.startIconView.setScaleType(this.startIconScaleType = LogUtil.toScaleType(typedArray.getInt(68, -1)));
      }

      this.prefixTextView.setVisibility(8);
      this.prefixTextView.setId(R.id.textinput_prefix_text);
      this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      this.prefixTextView.setAccessibilityLiveRegion(1);
      // A missing text appearance resource falls back to id 0.
      this.prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
      if (typedArray.hasValue(61)) {
         this.prefixTextView.setTextColor(attributes.getColorStateList(61));
      }

      CharSequence prefix = typedArray.getText(59);
      // An empty or missing prefix is stored as null, so updateVisibility keeps the prefix view
      // hidden.
      this.prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
      this.prefixTextView.setText(prefix);
      // Runs before the children are added. The icon's visibility was already set by
      // setStartIconDrawable if a drawable was present.
      this.updateVisibility();
      this.addView(this.startIconView);
      this.addView(this.prefixTextView);
   }

   /**
    * Adds the icon's measured width and end margin (only while the icon is visible) to both start
    * paddings. For example, a visible 48px icon with a 16px margin and zero paddings gives 64.
    */
   public final int getStartWidth() {
      CheckableImageButton iconView = this.startIconView;
      int iconWidth;
      if (iconView.getVisibility() == 0) {
         iconWidth = iconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams)iconView.getLayoutParams()).getMarginEnd();
      } else {
         iconWidth = 0;
      }

      int paddingStart = this.getPaddingStart();
      return this.prefixTextView.getPaddingStart() + paddingStart + iconWidth;
   }

   /**
    * A non-null drawable is tinted and shown. Null hides the icon and strips its listeners and
    * content description.
    */
   public final void setStartIconDrawable(Drawable drawable) {
      CheckableImageButton iconView = this.startIconView;
      iconView.setImageDrawable(drawable);
      if (drawable != null) {
         ColorStateList tintList = this.startIconTintList;
         PorterDuff.Mode tintMode = this.startIconTintMode;
         TextInputLayout layout = this.textInputLayout;
         LogUtil.applyIconTint(layout, iconView, tintList, tintMode);
         this.setStartIconVisible(true);
         LogUtil.refreshIconState(layout, iconView, this.startIconTintList);
      } else {
         this.setStartIconVisible(false);
         View.OnLongClickListener longClickListener = this.startIconLongClickListener;
         iconView.setOnClickListener((View.OnClickListener)null);
         LogUtil.setCompatClickListener(iconView, longClickListener);
         this.startIconLongClickListener = null;
         iconView.setOnLongClickListener((View.OnLongClickListener)null);
         LogUtil.setCompatClickListener(iconView, (View.OnLongClickListener)null);
         if (iconView.getContentDescription() != null) {
            iconView.setContentDescription((CharSequence)null);
         }

      }
   }

   /**
    * Acts only when the visibility actually changes, and then recomputes the prefix padding and
    * the strip visibility.
    */
   public final void setStartIconVisible(boolean visible) {
      CheckableImageButton iconView = this.startIconView;
      if ((iconView.getVisibility() == 0) != visible) {
         iconView.setVisibility(visible ? 0 : 8);
         this.updatePrefixPadding();
         this.updateVisibility();
      }
   }

   /**
    * With the icon shown, the prefix starts flush. Otherwise it copies the edit text's start
    * padding. Top and bottom match the edit text's compound paddings. This does nothing until the
    * layout has an edit text.
    */
   public final void updatePrefixPadding() {
      EditText editText = this.textInputLayout.editText;
      if (editText != null) {
         int paddingStart;
         if (this.startIconView.getVisibility() == 0) {
            paddingStart = 0;
         } else {
            paddingStart = editText.getPaddingStart();
         }

         int paddingTop = editText.getCompoundPaddingTop();
         int paddingEnd = this.getContext().getResources().getDimensionPixelSize(R.dimen.textinput_prefix_end_padding);
         int paddingBottom = editText.getCompoundPaddingBottom();
         this.prefixTextView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
      }
   }

   /**
    * The strip is visible if either child is. For example, a prefix of "$" with suppressPrefix
    * true and the icon hidden makes the whole strip gone.
    */
   public final void updateVisibility() {
      int prefixVisibility;
      if (this.prefixText != null && !this.suppressPrefix) {
         prefixVisibility = 0;
      } else {
         prefixVisibility = 8;
      }

      this.setVisibility(this.startIconView.getVisibility() == 0 || prefixVisibility == 0 ? 0 : 8);
      this.prefixTextView.setVisibility(prefixVisibility);
      this.textInputLayout.updateDummyDrawables();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Re-reads the edit text paddings after each measure pass, so the prefix padding follows
      // their current values.
      this.updatePrefixPadding();
   }
}
