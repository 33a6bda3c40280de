package app.util;

import com.bumptech.glide.manager.m_2;

/**
 * isReady always returns true. enabled starts true and pending starts false.
 */
public final class PrefKeys {

    public static final m_2 sharedConfig = new m_2(12, 0);
    public static PrefKeys instance;
    public boolean pending;
    public boolean enabled = true;

    public final boolean isReady() {
        return true;
    }
}
