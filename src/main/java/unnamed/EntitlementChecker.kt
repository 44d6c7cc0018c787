package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

enum class PlanTier { FREE, PRO }

enum class EntitlementFeature { BATCH_MODE, ENCRYPTED_VAULT }

/**
 * Billing is not part of this build: this stand-in answers unpaid (FREE). Only a test sets PRO,
 * through [tier].
 */
class BillingConfig {
    @JvmField val tier = MutableStateFlow<PlanTier?>(PlanTier.FREE)
}

/** Which plan the user is on, and what it allows. */
class EntitlementChecker(@JvmField val config: BillingConfig = BillingConfig()) {
    /** The plan tier; null while billing has not answered yet. */
    val planTier: Flow<PlanTier?> = config.tier

    /** Every feature there is (batch mode, the encrypted vault) needs PRO. */
    fun isEntitled(feature: EntitlementFeature): Boolean = config.tier.value == PlanTier.PRO
}
