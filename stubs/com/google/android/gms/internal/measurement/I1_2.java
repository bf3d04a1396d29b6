// Stand-in for Material's MaterialResources helpers (merged class).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.ColorStateList;

import appcompat.StyledAttributes;

public final class I1_2 {
    /** Whether the font scale is at least 1.3. */
    public static boolean p(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** The colour list at index of the attributes. */
    public static ColorStateList l(Context context, StyledAttributes attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
