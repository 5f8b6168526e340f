package com.squareup.settings

import javax.inject.Qualifier

/** Qualifies the preference that says the loyalty redeem-rewards tutorial was seen. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyRedeemRewardsTutorialViewed
