/*
 * Small static helpers for thread checks, bitmap sizing, hashing, null filtering and size checks,
 * plus one lazily created main-thread Handler shared by all callers.
 */
package app.util2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

public abstract class CoreUtils {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /**
     * 256 / 4 gives a single shared 64-char array.
     */
    public static final char[] scratchBuffer = new char[256 / 4];

    public static void assertMainThread() {
        // Compares loopers, so a background thread with its own Looper still fails; the exception
        // thrown is IllegalArgumentException, not IllegalStateException.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int getBitmapByteCount(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                // If getAllocationByteCount throws NullPointerException, the size falls back to
                // height times row bytes, so 100 rows of 400 bytes give 40000.
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException ignored) {
                // Fall back to row bytes times height
                return bitmap.getHeight() * bitmap.getRowBytes();
            }
        } else {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap
                    + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
    }

    public static ArrayList toNonNullList(Set set) {
        // Capacity is the full set size even though nulls are dropped, and the order follows the
        // set's iteration.
        ArrayList result = new ArrayList(set.size());
        for (Object obj : set) {
            if (obj != null) {
                result.add(obj);
            }
        }

        return result;
    }

    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built Handler, and the lock ensures only one is created.
        if (mainHandler == null) {
            synchronized (CoreUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mainHandler;
    }

    public static int combineHash(int hash, Object item) {
        // Example: combineHash(1, null) gives 31, since a null item always adds 0.
        return 31 * hash + (item == null ? 0 : item.hashCode());
    }

    public static int combineHashBool(int hash, boolean bool) {
        return 31 * hash + (bool ? 1 : 0);
    }

    public static boolean areBothValidSizes(int width, int height) {
        // Integer.MIN_VALUE passes alongside positive values, while zero and other negatives fail,
        // so (100, Integer.MIN_VALUE) is true and (0, 50) is false.
        return (width > 0 || width == Integer.MIN_VALUE)
                && (height > 0 || height == Integer.MIN_VALUE);
    }
}
