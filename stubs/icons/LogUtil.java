// Stand-in for Material's IconHelper: click, scale-type and tint helpers for text-field icons.
package icons;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class LogUtil {
    /** Makes the icon clickable, long-clickable and focusable as its listeners allow. */
    public static void setCompatClickListener(CheckableImageButton icon, View.OnLongClickListener longClickListener) {
        boolean hasClick = icon.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        icon.setFocusable(hasClick || hasLongClick);
        // Unlike Material's IconHelper, pressable is not set to follow clickable.
        icon.setClickable(hasClick);
        icon.setLongClickable(hasLongClick);
        icon.setImportantForAccessibility(hasClick || hasLongClick ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.CENTER;
        }
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null && (tintList != null || tintMode != null)) {
            drawable = drawable.mutate();
            // A stateful list is set as it is. IconHelper resolves it against the layout's state
            // first.
            drawable.setTintList(tintList);
            if (tintMode != null) {
                drawable.setTintMode(tintMode);
            }
            icon.setImageDrawable(drawable);
        }
    }

    /** Tints the icon with the colour for the layout's current state. */
    public static void refreshIconState(TextInputLayout layout, CheckableImageButton icon, ColorStateList tintList) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null && tintList != null && tintList.isStateful()) {
            drawable = drawable.mutate();
            // Only the layout's state is used. IconHelper also merges in the icon's checked state.
            drawable.setTint(tintList.getColorForState(layout.getDrawableState(), tintList.getDefaultColor()));
            icon.setImageDrawable(drawable);
        }
    }
}
