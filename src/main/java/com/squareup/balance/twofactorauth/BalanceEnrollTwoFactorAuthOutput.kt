package com.squareup.balance.twofactorauth

/**
 * Outputs emitted by enrolling in two-factor authentication.
 */
sealed interface BalanceEnrollTwoFactorAuthOutput {
  /**
   * Stateless objects, so a `when` over both needs no else branch.
   */
  object BackFromEnrollTwoFactorAuth : BalanceEnrollTwoFactorAuthOutput

  object EnrollTwoFactorEnrolledSuccessfully : BalanceEnrollTwoFactorAuthOutput
}
