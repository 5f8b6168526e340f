/*
 * Runs one login attempt with email/password or device-code credentials as a workflow Worker and
 * emits the request's progress as a stream of states. run builds a LoginRequest from the
 * credentials and passes it to login, which emits Loading first and then maps the service result
 * to RequestSucceeded or RequestFailed. When a successful response asks for a captcha,
 * verifyRequestWithCaptcha emits VerifyingCaptcha, waits for the verifier, and on a token calls
 * login again with the token attached. A retried request that is asked for a captcha again ends in
 * a captcha server error instead of retrying.
 */
package com.squareup.ui.login.workers

import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult.Failure
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Success
import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.ui.login.TrustedDeviceDetailsStore
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

/**
 * The credentials are fixed at construction and are copied into every emitted state, so a consumer
 * can tell which attempt a state belongs to.
 */
class LoginWorker<T : LoginWorker.Credential>(
  private val authenticationService: AuthenticationServiceEndpoint,
  private val captchaVerifier: MaybeBypassableCaptchaVerifier,
  private val trustedDeviceDetailsStore: TrustedDeviceDetailsStore,
  private val credentials: T
) : Worker<LoginWorker.LoginRequestState<T>> {

  override fun run(): Flow<LoginRequestState<T>> {
    val request = credentials.toLoginRequest()
    return login(request)
  }

  /**
   * The [credentials] to login with.
   */
  sealed class Credential {
    data class EmailPassword(val email: String, val password: SecretString) : Credential()
    data class DeviceCode(val code: SecretString) : Credential()
  }

  /**
   * The login requests state for both request success and request failure.
   */
  sealed class LoginRequestState<T : Credential> {
    abstract val credentials: T

    data class Loading<T : Credential>(override val credentials: T) : LoginRequestState<T>()

    data class VerifyingCaptcha<T : Credential>(
      override val credentials: T,
      val showSpinner: Boolean
    ) : LoginRequestState<T>()

    data class RequestSucceeded<T : Credential>(
      override val credentials: T,
      val response: LoginResponse
    ) : LoginRequestState<T>()

    data class RequestFailed<T : Credential>(
      override val credentials: T,
      val failure: Failure
    ) : LoginRequestState<T>()
  }

  /**
   * Only email/password requests attach the active trusted device details; device-code requests
   * carry nothing but the code.
   */
  private fun Credential.toLoginRequest(): LoginRequest {
    return when (this) {
      is Credential.EmailPassword ->
        LoginRequest.Builder()
          .email(email)
          .password(password.secretValue)
          .trusted_device_details(
            trustedDeviceDetailsStore.activeTrustedDeviceDetails().values.toList()
          )
          .build()
      is Credential.DeviceCode ->
        LoginRequest.Builder()
          .device_code(code.secretValue)
          .build()
    }
  }

  /** Makes the [LoginRequest] and emits the state of the login request effect.*/
  private fun login(request: LoginRequest): Flow<LoginRequestState<T>> {
    // transformLatest cancels the effect flow still running for an earlier result if the upstream
    // emits a newer one.
    return authenticationService.login(request)
      .toObservable()
      .asFlow()
      .transformLatest { result ->
        val effect: Flow<LoginRequestState<T>> = when (result) {
          is Success -> {
            if (isCaptchaRequired(result.response))
              // The API key comes from the response and may be null; it is passed to the captcha
              // verifier as is.
              verifyRequestWithCaptcha(request, result.response.captcha_api_key)
            else flowOf(LoginRequestState.RequestSucceeded(credentials, result.response))
          }
          is Failure -> flowOf(LoginRequestState.RequestFailed(credentials, result))
        }
        // For the captcha path this forwards VerifyingCaptcha and every later state, including
        // those of the nested login call.
        emitAll(effect)
      }
      .onStart { emit(LoginRequestState.Loading(credentials)) }
  }

  /**
   * Gets the Token from captcha worker and attaches login request with captcha response data and
   * makes another login call.
   */
  private fun verifyRequestWithCaptcha(
    request: LoginRequest,
    maybeApiKey: String?
  ): Flow<LoginRequestState<T>> {
    // A request that already carries a captcha response is not verified again.
    if (!request.captcha_response.isNullOrEmpty()) {
      // This check bounds the recursion through login: the retry carries a token, so a second
      // captcha demand ends here as a failure instead of starting another verification.
      return flowOf(
        LoginRequestState.RequestFailed(
          credentials,
          FailureWithWarning(
            WarningText.CaptchaServerErrorText
          )
        )
      )
    }
    // Network errors and other verifier errors become different warning texts, so the user sees
    // which part failed.
    return captchaVerifier.verifyCaptcha(maybeApiKey)
      .toObservable()
      .asFlow()
      .transformLatest { captchaResult: CaptchaResult ->
        val effect = when (captchaResult) {
          CaptchaResult.NetworkError -> {
            flowOf(
              LoginRequestState.RequestFailed(
                credentials,
                FailureWithWarning(
                  WarningText.NetworkErrorText
                )
              )
            )
          }
          CaptchaResult.Error -> {
            flowOf(
              LoginRequestState.RequestFailed(
                credentials,
                FailureWithWarning(
                  WarningText.CaptchaServerErrorText
                )
              )
            )
          }
          is CaptchaResult.Success -> login(withCaptchaResponse(request, captchaResult.token))
        }
        // On success the nested login flow emits its own Loading and then its result, so after
        // VerifyingCaptcha the stream shows a second Loading.
        emitAll(effect)
      }
      .onStart {
        // isVisible is read when collection starts; the spinner is shown only while the verifier
        // is not visible.
        emit(
          LoginRequestState.VerifyingCaptcha(
            credentials, showSpinner = !captchaVerifier.isVisible
          )
        )
      }
  }

  /**
   * Builds a copy of the request with captcha_response set to the token and every other field
   * kept.
   */
  private fun withCaptchaResponse(
    request: LoginRequest,
    token: String
  ) = request.newBuilder()
    .captcha_response(token)
    .build()

  /**
   * Checks to see if the given response requires captcha
   */
  private fun isCaptchaRequired(response: LoginResponse): Boolean {
    // A response without captcha_required falls back to the proto default.
    return response.captcha_required ?: LoginResponse.DEFAULT_CAPTCHA_REQUIRED
  }
}
