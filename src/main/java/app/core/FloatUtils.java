package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Number helpers for drawing code. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** Converts density-independent pixels to whole screen pixels for this context. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
