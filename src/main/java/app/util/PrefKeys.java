package app.util;

/**
 * isReady always returns true. enabled starts true and pending starts false.
 */
public final class PrefKeys {

    public static final PrefKeys sharedConfig = getInstance();
    public static PrefKeys instance;
    /**
     * Whether ads are removed for a paid user; the purchase check (ProcessPurchasesCoroutine)
     * sets it together with the premium state.
     */
    public static boolean isAdsRemove;
    public boolean pending;
    public boolean enabled = true;

    public final boolean isReady() {
        return true;
    }

    /** The shared instance, created on first use. */
    public static synchronized PrefKeys getInstance() {
        if (instance == null) {
            instance = new PrefKeys();
        }
        return instance;
    }

    /**
     * The premium state last stored by the purchase check ("upgraded_premium"); false until a
     * verified purchase was seen.
     */
    public final boolean isFeatureEnabled() {
        Object upgraded = PreferenceStore.instance.getValue(boolean.class, "upgraded_premium");
        return Boolean.TRUE.equals(upgraded);
    }

    /** The remote-config holder that ads read their settings from. */
    public static ConnectionState getConfig() {
        return ConnectionState.instance;
    }
}
