/*
 * Names a setting with a default value and a KeyUpdater that writes the setting into a digest.
 * Options uses instances as map keys, and equality and hashing use only the key string, so two
 * instances with the same key but different defaults count as the same entry.
 */
package app.image;

import android.text.TextUtils;

import app.reflect.DisplayText;

import id.ContextUtils;

public final class Option {
    public static final ContextUtils NO_OP_UPDATER = new ContextUtils();
    public final Object defaultValue;
    /**
     * Options.updateDiskCacheKey fills this lazily with the key's UTF-8 bytes. It is volatile so
     * other threads see the stored array.
     */
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final KeyUpdater updater;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty rejects both a null key and an empty key.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = obj;
        this.updater = keyUpdater;
    }

    /**
     * Uses NO_OP_UPDATER. The default value comes first and the key second.
     */
    public static Option of(Object obj, String key) {
        return new Option(key, obj, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    public final String toString() {
        return DisplayText.concat(new StringBuilder("Option{key='"), key, "'}");
    }
}
