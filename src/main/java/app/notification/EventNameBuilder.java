/*
 * Static lookup helpers for int-coded values, plus small string utilities. Each code starts at 1.
 * The name lookups return the literal string "null" for an unknown code, while the boolean and
 * number lookups reach throw null and so throw a NullPointerException. The four substring helpers
 * all go through substringChecked, and the append helpers build a string from a prefix, an int and
 * a suffix.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventNameBuilder {
    /**
     * Returns a new array of the codes 1 through 8 on every call, the same range that
     * layoutAttrName names.
     */
    public static int[] createValues() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    }

    /**
     * True only for codes 4 and 6; every other value, including 0, gives false.
     */
    public static final boolean isValidMode(int i) {
        return i == 6 || i == 4;
    }

    public static void touch() {}

    /**
     * Code 0 stands for a missing value: the Kotlin check is handed null, so it throws with
     * expression in its message. Any other code returns normally.
     */
    public static void requireNonNull(int i, String expression) {
        if (i == 0) {
            Intrinsics.checkNotNullExpressionValue(null, expression);
        }
    }

    public static void prime() {}

    /**
     * Follows the same rule as requireNonNull, but fails through the parameter check, so the
     * message names paramName as a parameter.
     */
    public static void requireNonNullLegacy(int i, String paramName) {
        if (i == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    /**
     * Maps codes 1 to 4 to names; any other value, 0 included, yields the four-character string
     * "null" rather than a null reference.
     */
    public static String whitespaceModeName(int i) {
        if (i == 1) {
            return "PRESERVE";
        }
        if (i == 2) {
            return "TRIM";
        }
        if (i == 3) {
            return "NORMALIZE";
        }
        if (i == 4) {
            return "TRIM_FULL_WHITE";
        }
        return "null";
    }

    /**
     * Covers codes 1 to 8, matching createValues; outside that range the result is "null".
     */
    public static String layoutAttrName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }

    /**
     * Knows three codes: 3 gives "TrueColor", and 4 gives "null".
     */
    public static String colorDepthName(int i) {
        if (i == 1) {
            return "Colors16";
        }
        if (i == 2) {
            return "Colors256";
        }
        if (i == 3) {
            return "TrueColor";
        }
        return "null";
    }

    public static String stripModeName(int i) {
        if (i == 1) {
            return "Strip";
        }
        if (i == 2) {
            return "Default";
        }
        if (i == 3) {
            return "Force";
        }
        return "null";
    }

    public static String terminalTypeName(int i) {
        if (i == 1) {
            return "Native";
        }
        if (i == 2) {
            return "Unsupported";
        }
        if (i == 3) {
            return "VirtualTerminal";
        }
        if (i == 4) {
            return "Emulation";
        }
        if (i == 5) {
            return "Redirected";
        }
        return "null";
    }

    /**
     * Codes 1 and 2 give true, 3 and 4 give false; any other code reaches throw null, which throws
     * a NullPointerException.
     */
    public static boolean isEnabledFlag(int i) {
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Unlike isEnabledFlag, odd codes give true and even codes give false (1 and 3 true, 2 and 4
     * false); other codes throw.
     */
    public static boolean isOtherFlag(int i) {
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return true;
        }
        if (i == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Codes 1, 2 and 3 give 10, 11 and 50; any other code throws a NullPointerException.
     */
    public static int toDelayMs(int i) {
        if (i == 1) {
            return 10;
        }
        if (i == 2) {
            return 11;
        }
        if (i == 3) {
            return 50;
        }
        throw null;
    }

    /**
     * Codes 1 to 4 give 128, 0, 192 and 64; any other code throws.
     */
    public static int toAlphaValue(int i) {
        if (i == 1) {
            return 128;
        }
        if (i == 2) {
            return 0;
        }
        if (i == 3) {
            return 192;
        }
        if (i == 4) {
            return 64;
        }
        throw null;
    }

    /** The id of AppService's foreground notification; the service cancels it by this id (50). */
    public static int notificationId(int type) {
        // The argument is ignored, so every type yields the same id.
        return 50;
    }

    /**
     * Sums the first three arguments, multiplies by 31, then adds the last two: (1+2+3)*31+4+5 =
     * 195. Large inputs wrap around as int arithmetic does.
     */
    public static int computeOffset(int first, int second, int third, int fourth, int fifth) {
        return (first + second + third) * 31 + fourth + fifth;
    }

    /**
     * Cuts receiver from start up to the smaller of the two limits: "notification" with start 0
     * and limits 5 and 8 gives "notif". String.substring throws if start exceeds that end, or if
     * the end exceeds the length. The tag only labels the null check.
     */
    public static String substringChecked(int limit, int otherLimit, String receiver, int start, String tag) {
        String result = receiver.substring(start, Math.min(limit, otherLimit));
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }

    /**
     * buildEventName, build, truncate and truncatedSubstring all pass their arguments unchanged to
     * substringChecked.
     */
    public static String buildEventName(int limit, int otherLimit, String receiver, int start, String tag) {
        return substringChecked(limit, otherLimit, receiver, start, tag);
    }

    public static String build(int limit, int otherLimit, String receiver, int start, String tag) {
        return substringChecked(limit, otherLimit, receiver, start, tag);
    }

    public static String truncate(int limit, int otherLimit, String receiver, int start, String tag) {
        return substringChecked(limit, otherLimit, receiver, start, tag);
    }

    public static String truncatedSubstring(int limit, int otherLimit, String receiver, int start, String tag) {
        return substringChecked(limit, otherLimit, receiver, start, tag);
    }

    /**
     * Returns a new string and leaves receiver as it was: ("id", 7, "x") gives "id7x".
     */
    public static String appendWith(String receiver, int i, String text) {
        StringBuilder sb = new StringBuilder(receiver);
        sb.append(i);
        sb.append(text);
        return sb.toString();
    }

    /**
     * Unlike appendWith, this changes the caller's builder, so the int and the text stay appended
     * after it returns.
     */
    public static String appendAndBuild(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static java.lang.StringBuilder concatPair(String first, String second) {
        return new java.lang.StringBuilder().append(first).append(second);
    }

    /**
     * Starts from first and appends the other four in argument order.
     */
    public static java.lang.StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
