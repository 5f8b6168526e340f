package com.squareup.loyalty.impl

import javax.inject.Qualifier

/** The device's choice: whether the loyalty screens show at the end of a sale. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScreensEnabled

/** The device's choice: whether a sale that earns no points still shows the loyalty screen. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowNonQualifyingLoyaltyEvents

/** The device's choice: how many seconds the loyalty screen stays up. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScreenTimeoutSeconds

/** The device's choice: whether rewards can be redeemed by the card the customer pays with. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyCardLinkedRedemptionEnabled
