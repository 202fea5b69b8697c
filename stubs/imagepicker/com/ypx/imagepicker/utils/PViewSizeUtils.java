// Stand-in for the ypx image picker: size helper.
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.util.TypedValue;

public final class PViewSizeUtils {
    private PViewSizeUtils() {}

    /** dp in pixels for this context's display. */
    public static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
