/*
 * Answers the two-factor question by first checking a feature flag, then fetching the logged-in
 * session status and deriving the answer from two flags on the response.
 */
package com.squareup.balance.twofactorauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorChecker.TwoFactorCheckResult
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.StatusResponse
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBalanceEnrollTwoFactorChecker @Inject constructor(
  private val features: Features,
  private val loggedInAuthenticationService: LoggedInAuthenticationService
) : BalanceEnrollTwoFactorChecker {
  override suspend fun isRequired(): TwoFactorCheckResult {
    // With the flag off, no network call is made and the result is a success saying setup is not
    // required.
    if (!isFeatureEnabled(features)) {
      return TwoFactorCheckResult.SuccessResult(isRequired = false)
    }

    // The session-status call is awaited as a coroutine; any result other than Success becomes
    // ErrorRetrievingResult rather than a false answer.
    return when (val statusResult = loggedInAuthenticationService.sessionStatus().await()) {
      is AuthenticationCallResult.Success ->
        TwoFactorCheckResult.SuccessResult(isTwoFaRequired(statusResult.response))
      else ->
        TwoFactorCheckResult.ErrorRetrievingResult
    }
  }

  private fun isFeatureEnabled(features: Features): Boolean {
    return features.isEnabled(
      Features.Feature.BIZBANK_ALLOW_2FA_CHECKING_ONBOARDING
    )
  }

  private fun isTwoFaRequired(statusResponse: StatusResponse): Boolean {
    // Example: requires_two_factor false and can_use_sms true gives true; requires_two_factor
    // true, or can_use_sms false, gives false.
    return !statusResponse.requires_two_factor && statusResponse.can_use_sms
  }
}
