package com.squareup.balance.core.twofactorauth

/** How a two-factor check ended: the seller left it, or entered the right code. */
sealed class BalanceTwoFactorAuthResult {
  object Back : BalanceTwoFactorAuthResult()
  object TwoFactorCompleted : BalanceTwoFactorAuthResult()
}
