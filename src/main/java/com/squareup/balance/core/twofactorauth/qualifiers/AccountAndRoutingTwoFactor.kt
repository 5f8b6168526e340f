package com.squareup.balance.core.twofactorauth.qualifiers

import javax.inject.Qualifier

/** Marks the two-factor check that guards showing the balance's direct deposit account number. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountAndRoutingTwoFactor
