// Stand-in for Material's MaterialResources helpers.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;

import appcompat.StyledAttributes;

public final class MaterialResources {
    public static boolean isFontScaleAtLeast1_3(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** The colour list at index of the attributes. */
    public static ColorStateList getColorStateList(Context context, StyledAttributes attributes, int index) {
        // Reads the list directly; Material first resolves a resource id through
        // AppCompatResources.
        return attributes.getColorStateList(index);
    }
}
