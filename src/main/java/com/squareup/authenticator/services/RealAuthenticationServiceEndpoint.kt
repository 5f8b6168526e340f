/*
 * Wraps the authentication, session and password HTTP services behind
 * AuthenticationServiceEndpoint and turns their raw replies into AuthenticationCallResult or
 * SuccessOrFailure values. Each call builds or adjusts a request proto, sends it (with the session
 * token turned into an authorization header where one is needed), converts the received response,
 * and maps a failure body into an alert or warning. Every method except resetPassword moves
 * delivery onto mainScheduler at the end. The class keeps no mutable state, so calls are
 * independent and may be made in any order.
 */
package com.squareup.authenticator.services

import com.squareup.account.SecretString
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.services.AuthenticationCallResult.Failure
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.AccountStatusErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Success
import com.squareup.authenticator.services.PasswordService.ForgotPasswordBody
import com.squareup.authenticator.services.PasswordService.ForgotPasswordResponse
import com.squareup.dagger.AppScope
import com.squareup.http.AuthorizationHeaders
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorRequest
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorRequest
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.thread.Main
import com.squareup.util.Optional
import com.squareup.util.rx2.delayEmission
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject

/**
 * Anvil binds this as the AuthenticationServiceEndpoint implementation in AppScope, and Dagger
 * injects the three services and the main-thread scheduler.
 */
@ContributesBinding(AppScope::class)
class RealAuthenticationServiceEndpoint @Inject constructor(
  private val authenticationService: AuthenticationService,
  private val sessionService: SessionService,
  private val passwordService: PasswordService,
  @Main val mainScheduler: Scheduler
) : AuthenticationServiceEndpoint {

  override fun login(
    loginRequest: LoginRequest
  ): Single<out AuthenticationCallResult<LoginResponse>> {
    // A request without an idempotence token gets a fresh random UUID. A token the caller already
    // set is passed through unchanged.
    val idempotentLoginRequest = if (loginRequest.idempotence_token == null) {
      loginRequest.newBuilder()
          .idempotence_token(UUID.randomUUID().toString())
          .build()
    } else {
      loginRequest
    }

    // The rejectIfNot predicate accepts a login response only when error_alert is null and
    // error_title is null or blank. For example, a reply with no alert and the title "   " is
    // still accepted, while any alert or non-blank title makes it a rejection.
    return authenticationService.login(idempotentLoginRequest)
        .receivedResponse()
        .map { ReceivedResponse.rejectIfNot(it) { response -> response.error_alert == null && response.error_title.isNullOrBlank() } }
        .map { receivedResponse ->
          receivedResponse.toAuthenticationCallResult { emptyLoginResponse ->
            if (emptyLoginResponse.error_alert != null) {
              // When both an alert and a title are present, the alert wins and the title and
              // message are ignored.
              FailureWithAlert(emptyLoginResponse.error_alert)
            } else {
              FailureWithWarning(CustomWarningText(emptyLoginResponse.error_title, emptyLoginResponse.error_message))
            }
          }
        }
        .observeOn(mainScheduler)
  }

  /**
   * Unlike the other calls, this one is not switched to mainScheduler here and returns the
   * SuccessOrFailure form directly rather than an AuthenticationCallResult.
   */
  override fun resetPassword(
    resetPasswordRequest: ForgotPasswordBody
  ): Single<out SuccessOrFailure<ForgotPasswordResponse>> =
    passwordService.forgotPassword(resetPasswordRequest).successOrFailure()

  override fun enrollTwoFactor(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    idempotenceToken: String?
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>> {
    // A null idempotenceToken is replaced by a new random UUID on each call. A supplied token is
    // used as given.
    val enrollTwoFactorRequest = EnrollTwoFactorRequest.Builder()
        .two_factor_details(twoFactorDetails)
        .idempotence_token(idempotenceToken ?: UUID.randomUUID().toString())
        .build()
    // The failure lambda always yields a custom warning built from the body's error_title and
    // error_message.
    return authenticationService.enrollTwoFactor(sessionToken.asSessionHeader(), enrollTwoFactorRequest)
        .receivedResponse()
        .map { receivedResponse ->
          receivedResponse.toAuthenticationCallResult { emptyEnrollTwoFactorResponse ->
            FailureWithWarning(
                CustomWarningText(
                    emptyEnrollTwoFactorResponse.error_title, emptyEnrollTwoFactorResponse.error_message
                )
            )
          }
        }
        .observeOn(mainScheduler)
  }

  /**
   * Here the response body arrives wrapped in Optional, so failures and successes are each
   * unwrapped separately below.
   */
  override fun sendVerificationCode(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean,
    idempotenceToken: String?
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>> {
    // The idempotence token falls back to a new random UUID, the same as in enrollTwoFactor.
    val sendVerificationCodeTwoFactorRequest = SendVerificationCodeTwoFactorRequest.Builder()
        .two_factor_details(twoFactorDetails)
        .idempotence_token(idempotenceToken ?: UUID.randomUUID().toString())
        .build()

    return authenticationService.sendVerificationCodeTwoFactor(
        sessionToken.asSessionHeader(),
        sendVerificationCodeTwoFactorRequest
    )
        .receivedResponse()
        .map { receivedResponse ->
          receivedResponse.toAuthenticationCallResult { optionalResponse ->
            when (optionalResponse) {
              is Optional.Present -> FailureWithWarning(
                  CustomWarningText(
                      optionalResponse.value.error_title, optionalResponse.value.error_message
                  )
              )
              is Optional.Empty -> error("A response in an error case is expected.")
            }
          }
        }
        .map { result ->
          when (result) {
            is Failure -> result
            is Success -> {
              // The Optional is flattened to a nullable response, so an empty success body becomes
              // Success(null).
              AuthenticationCallResult.Success(result.response.valueOrNull)
            }
          }
        }
        .observeOn(mainScheduler)
        .let { response ->
          // When throttling, the result is held back for a fixed delay before it is emitted.
          if (throttle) {
            // The delay is 300 + 450 = 750 ms, counted on mainScheduler. firstOrError turns the
            // delayed Observable back into a Single.
            response.toObservable()
                .delayEmission(300 + 450, MILLISECONDS, mainScheduler)
                .firstOrError()
          } else {
            response
          }
        }
  }

  override fun upgradeSession(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>> {
    // This request carries only the two-factor details and, unlike enroll and send, sets no
    // idempotence token.
    val upgradeSessionRequest = UpgradeSessionTwoFactorRequest.Builder()
        .two_factor_details(twoFactorDetails)
        .build()
    return authenticationService.upgradeSessionTwoFactor(
        sessionToken.asSessionHeader(),
        upgradeSessionRequest
    )
        .receivedResponse()
        .map { receivedResponse ->
          receivedResponse.toAuthenticationCallResult { upgradeSessionTwoFactorResponse ->
            FailureWithWarning(
                CustomWarningText(
                    upgradeSessionTwoFactorResponse.error_title, upgradeSessionTwoFactorResponse.error_message
                )
            )
          }
        }
        .observeOn(mainScheduler)
  }

  override fun selectUnit(
    sessionToken: SecretString,
    selectUnitRequest: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>> {
    return authenticationService.selectUnit(sessionToken.asSessionHeader(), selectUnitRequest)
        .receivedResponse()
        .map { receivedResponse ->
          if (receivedResponse is ReceivedResponse.Error.SessionExpired) {
            FailureWithWarning(WarningText.SessionExpired)
          } else {
            receivedResponse.toAuthenticationCallResult { selectUnitResponse ->
              FailureWithWarning(CustomWarningText(selectUnitResponse.error_title, selectUnitResponse.error_message))
            }
          }
        }
        .observeOn(mainScheduler)
  }

  /**
   * Any ShowFailure, whatever its cause, collapses to the single AccountStatusErrorText warning,
   * so no failure detail from the status call reaches the caller.
   */
  override fun sessionStatus(): Single<out AuthenticationCallResult<StatusResponse>> {
    return sessionService.status()
        .successOrFailure()
        .map { result ->
          when (result) {
            is HandleSuccess -> AuthenticationCallResult.Success(result.response)
            is ShowFailure -> FailureWithWarning(AccountStatusErrorText)
          }
        }
        .observeOn(mainScheduler)
  }

  /**
   * Every call that needs a session uses this helper, which passes the token's secretValue to
   * AuthorizationHeaders to form the header value.
   */
  private fun SecretString.asSessionHeader(): String =
    AuthorizationHeaders.authorizationHeaderValueFrom(secretValue)
}
