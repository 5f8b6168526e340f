package com.squareup.balance.core.twofactorauth.qualifiers

import javax.inject.Qualifier

/** Marks the two-factor check that guards resetting a Square card's passcode. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ResetPasswordTwoFactor
