package util;

/** The string joins that the data-binding mapper's error messages use. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
