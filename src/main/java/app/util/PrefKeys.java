package app.util;

/**
 * isReady always returns true. enabled starts true and pending starts false.
 */
public final class PrefKeys {

    public static final PrefKeys sharedConfig = getInstance();
    /** The same instance, under the name the Apps tab's favourite gate passes to DisplayText. */
    public static final PrefKeys featureKey = sharedConfig;
    public static PrefKeys instance;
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
}
