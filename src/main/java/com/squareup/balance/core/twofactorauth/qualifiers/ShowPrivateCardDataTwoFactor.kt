package com.squareup.balance.core.twofactorauth.qualifiers

import javax.inject.Qualifier

/** Marks the two-factor check that guards showing a Square card's number and security code. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowPrivateCardDataTwoFactor
