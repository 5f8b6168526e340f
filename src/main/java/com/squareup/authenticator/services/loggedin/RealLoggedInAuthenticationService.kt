/*
 * Adapts the logged-in authentication interface to the server endpoint. The unit-selection and
 * two-factor calls each read the session ID from the provider at call time, wrap it as a secret
 * string and pass it ahead of the caller's arguments. The session-status call passes no session
 * ID. selectableUnits makes no endpoint call and builds its list from the latest account status
 * instead.
 */
package com.squareup.authenticator.services.loggedin

import com.squareup.account.toSecretString
import com.squareup.account.SessionIdPIIProvider
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService.SelectableUnit
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.server.account.status.MerchantUnit
import com.squareup.util.mapIfPresentObservable
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Real implementation which hits the server
 */
class RealLoggedInAuthenticationService @Inject constructor(
  private val accountStatusProvider: AccountStatusProvider,
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint,
  private val sessionIdPIIProvider: SessionIdPIIProvider
) : LoggedInAuthenticationService {

  override suspend fun selectableUnits(): AuthenticationCallResult<List<SelectableUnit>> {

    // Suspends until the first account status value that passes mapIfPresentObservable arrives.
    val status = accountStatusProvider.latest()
      .compose(mapIfPresentObservable())
      .awaitFirst() // suspend

    // A unit with no active flag falls back to MerchantUnit.DEFAULT_ACTIVE. Units with a null
    // token, or with the signed-in user's token, are dropped, so the later !! cannot fail.
    val units = status.merchant_units
      // Only active merchant units can be switched to
      .filter { it.active ?: MerchantUnit.DEFAULT_ACTIVE }
      // Prevent switching to the current merchant unit
      .filter { it.token != status.user?.token && it.token != null }
      .map {
        // Every unit built here keeps the default Selectable display and a null subtitle.
        SelectableUnit(
          nickname = it.nickname ?: "",
          token = it.token!!.toSecretString()
        )
      }

    // Always Success; if awaitFirst throws, the exception escapes instead of becoming a failure
    // result.
    return AuthenticationCallResult.Success(units)
  }

  override fun selectUnit(selectUnitRequest: SelectUnitRequest) =
    authenticationServiceEndpoint.selectUnit(
      sessionIdPIIProvider.sessionIdPII.toSecretString(),
      selectUnitRequest
    )

  override fun enrollTwoFactor(
    twoFactorDetails: TwoFactorDetails,
    idempotenceToken: String?
  ) =
    authenticationServiceEndpoint.enrollTwoFactor(
      sessionIdPIIProvider.sessionIdPII.toSecretString(),
      twoFactorDetails,
      idempotenceToken
    )

  override fun sendVerificationCode(
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean,
    idempotenceToken: String?
  ) =
    authenticationServiceEndpoint.sendVerificationCode(
      sessionIdPIIProvider.sessionIdPII.toSecretString(),
      twoFactorDetails,
      throttle,
      idempotenceToken
    )

  override fun upgradeSession(
    twoFactorDetails: TwoFactorDetails
  ) =
    authenticationServiceEndpoint.upgradeSession(
      sessionIdPIIProvider.sessionIdPII.toSecretString(),
      twoFactorDetails
    )

  /**
   * Unlike the other endpoint calls here, no session ID is passed.
   */
  override fun sessionStatus() =
    authenticationServiceEndpoint.sessionStatus()
}
