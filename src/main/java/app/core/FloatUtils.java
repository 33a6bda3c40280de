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

    /** A touch delta that cannot be computed (NaN, no previous point on that axis) counts as no movement. */
    public static float sanitize(float delta) {
        return Float.isNaN(delta) ? 0.0f : delta;
    }

    /** As sanitize, for the swipe listener's deltas. */
    public static float normalize(float delta) {
        return sanitize(delta);
    }

    /** Rounds a pointer step to whole pixels. */
    public static float roundValue(double value) {
        return (float) Math.round(value);
    }
}
