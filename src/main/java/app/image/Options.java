/*
 * Holds option values in an ArrayMap keyed by Option, and is itself a Key. get returns a stored
 * value, or else the option's default. updateDiskCacheKey walks the entries in map order and lets
 * each option's updater hash its key bytes and value. Equality and hash come from the map
 * contents.
 */
package app.image;

import app.util2.ArrayMap;

import collection.SimpleMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap values = new ArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleMap values = this.values;
            if (i >= values.size) {
                return;
            }
            Option option = (Option) values.keyAt(i);
            Object value = this.values.valueAt(i);
            KeyUpdater updater = option.updater;
            // The key bytes are computed once per Option and then reused by every later digest
            // that includes it.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
            i++;
        }
    }

    public final Object get(Option option) {
        SimpleMap simpleMap = this.values;
        // containsKey tells a stored null, which is returned as null, apart from an absent entry,
        // which gives the option's default.
        if (simpleMap.containsKey(option)) {
            return simpleMap.getOrDefault(option, null);
        }
        return option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
