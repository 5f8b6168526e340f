/*
 * Builds the background tasks that the login flow runs. The two LoginWorker builders pass the same
 * injected endpoint, captcha verifier and trusted-device store, and differ only in the credential
 * they wrap. The password-reset task is a Worker written inline that sends the email to the
 * endpoint's resetPassword call and exposes the result as a coroutine Flow.
 */
package com.squareup.ui.login.workers

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.authenticator.services.PasswordService.ForgotPasswordBody
import com.squareup.authenticator.services.PasswordService.ForgotPasswordResponse
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.login.TrustedDeviceDetailsStore
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * Creates the [LoginWorker]s and [Worker]s used by the login flow.
 */
class LoginWorkers @Inject constructor(
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint,
  private val captchaVerifier: MaybeBypassableCaptchaVerifier,
  private val trustedDeviceDetailsStore: TrustedDeviceDetailsStore
) {
  fun loginWithEmailPassword(
    email: String,
    password: SecretString
  ): LoginWorker<LoginWorker.Credential.EmailPassword> =
    LoginWorker(
        authenticationServiceEndpoint,
        captchaVerifier,
        trustedDeviceDetailsStore,
        LoginWorker.Credential.EmailPassword(email, password)
    )

  /**
   * The dependencies are the same as for the email path; only the wrapped DeviceCode credential
   * differs.
   */
  fun loginWithDeviceCode(deviceCode: SecretString): LoginWorker<LoginWorker.Credential.DeviceCode> =
    LoginWorker(
        authenticationServiceEndpoint,
        captchaVerifier,
        trustedDeviceDetailsStore,
        LoginWorker.Credential.DeviceCode(deviceCode)
    )

  fun resetPassword(email: String): Worker<SuccessOrFailure<ForgotPasswordResponse>> =
    object: Worker<SuccessOrFailure<ForgotPasswordResponse>> {
      // The Rx result goes through toFlowable first because asFlow adapts a reactive-streams
      // Publisher, which a Flowable is.
      override fun run(): Flow<SuccessOrFailure<ForgotPasswordResponse>> =
        authenticationServiceEndpoint.resetPassword(ForgotPasswordBody(email))
            .toFlowable()
            .asFlow()
    }
}
