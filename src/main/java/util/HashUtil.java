package util;

/** R8's ordinal of the mirror mode: CastManager.displayMode 1, 2, 3 (direct, web, Miracast) are 0, 1, 2. */
public final class HashUtil {
    private HashUtil() {
    }

    public static int ordinalOf(int displayMode) {
        return displayMode - 1;
    }
}
