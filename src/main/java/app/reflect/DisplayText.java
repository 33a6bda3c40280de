package app.reflect;

import app.util.PrefKeys;

/** A static form of PrefKeys' premium check, as its callers outside app.util call it. */
public final class DisplayText {

    private DisplayText() {
    }

    /** The stored premium state ("upgraded_premium") of the given PrefKeys. */
    public static boolean isEnabledFor(PrefKeys keys) {
        return keys.isFeatureEnabled();
    }

    /** The name the Casts tab's tiles call isEnabledFor by. */
    public static boolean isEnabled(PrefKeys keys) {
        return isEnabledFor(keys);
    }

    /** R8's string-concatenation outline: the two parts joined. */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
