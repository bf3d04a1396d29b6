// Stand-in for AppCompat's TintTypedArray: reads drawables and colours from a TypedArray.
package appcompat;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class StyledAttributes {
    public final Object typedArray;

    public StyledAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public Drawable getDrawable(int index) {
        // Plain TypedArray read, while TintTypedArray loads resource ids via AppCompatResources.
        return ((TypedArray) typedArray).getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        return ((TypedArray) typedArray).getColorStateList(index);
    }
}
