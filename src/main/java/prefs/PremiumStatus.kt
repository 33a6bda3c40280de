package prefs

/**
 * The premium state in memory, as the last purchase check (ProcessPurchasesCoroutine) decided it:
 * loaded once a check has run, premium when it found a verified purchase.
 */
class PremiumStatus {
    @JvmField
    var loaded: Boolean = false
    @JvmField
    var premium: Boolean = false

    companion object {
        private var instance: PremiumStatus? = null

        /** The shared state, created on first use. */
        @Synchronized
        fun getInstance(): PremiumStatus? {
            if (instance == null) instance = PremiumStatus()
            return instance
        }
    }
}
