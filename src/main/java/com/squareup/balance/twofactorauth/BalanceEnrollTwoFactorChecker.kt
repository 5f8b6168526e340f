/*
 * Decides whether balance enrollment needs two-factor setup, giving either a definite answer or a
 * retrieval failure.
 */
package com.squareup.balance.twofactorauth

interface BalanceEnrollTwoFactorChecker {
  suspend fun isRequired(): TwoFactorCheckResult

  sealed class TwoFactorCheckResult {
    data class SuccessResult(val isRequired: Boolean) : TwoFactorCheckResult()
    object ErrorRetrievingResult : TwoFactorCheckResult()
  }
}
