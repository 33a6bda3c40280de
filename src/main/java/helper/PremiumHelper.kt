package helper

import app.util.PrefKeys

/** The user's premium state: the feature flag that billing stores in PrefKeys. */
class PremiumHelper private constructor() {

    fun isPremium(): Boolean = PrefKeys.getInstance()!!.isFeatureEnabled()

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance(): PremiumHelper? = instance

        @JvmStatic
        fun isPremiumUser(): Boolean = instance.isPremium()
    }
}
