/*
 * Runs a reCAPTCHA check through the Play services SafetyNet client and turns the outcome into a
 * CaptchaResult. A missing key or unavailable Play services returns Error at once. Otherwise the
 * task's success listener emits the token. Its failure listener logs a CaptchaFailedEvent and maps
 * the exception to NetworkError or Error. Failures are therefore emitted as result values and
 * never as Single errors.
 */
package com.squareup.captcha.impl.recaptcha

import android.app.Application

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.CaptchaType
import com.squareup.captcha.CaptchaVerifier
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.loggedout.LoggedOutScope
import com.squareup.settings.InstallationId

import io.reactivex.Single

import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class, boundType = CaptchaVerifier::class)
class SafetyNetRecaptchaVerifier @Inject constructor(
  private val application: Application,
  private val googleApiAvailability: GoogleApiAvailability,
  private val safetyNetClient: SafetyNetClient,
  private val analytics: Analytics,
  @InstallationId private val installationId: String
) : MaybeBypassableCaptchaVerifier {

  /**
   * The action is accepted but never used, because only the key reaches verifyWithRecaptcha.
   */
  override fun verifyCaptcha(
    captchaServiceApiKey: String?,
    action: String
  ): Single<CaptchaResult> {
    if (captchaServiceApiKey == null) {
      return Single.just(CaptchaResult.Error)
    }

    if (googleApiAvailability.isGooglePlayServicesAvailable(application) != ConnectionResult.SUCCESS) {
      return Single.just(CaptchaResult.Error)
    }

    // The task starts on subscription, so each subscriber triggers its own verification.
    return Single.create { emitter ->
      val task: Task<SafetyNetApi.RecaptchaTokenResponse> =
        safetyNetClient.verifyWithRecaptcha(captchaServiceApiKey)
      task.addOnSuccessListener { response ->
        emitter.onSuccess(CaptchaResult.Success(response.tokenResult))
      }
      // A failure that isn't an ApiException has no status code, so errorCode is null and the
      // result is Error.
      task.addOnFailureListener { exception ->
        val apiException = exception as? ApiException

        val event = CaptchaFailedEvent(
          errorMessage = exception.message,
          errorCode = apiException?.statusCode
        )
        analytics.logEvent(event)

        // Only the network-error status code becomes NetworkError, and any other code, or no code,
        // gives Error.
        if (apiException?.statusCode == CommonStatusCodes.NETWORK_ERROR) {
          emitter.onSuccess(CaptchaResult.NetworkError)
        } else {
          emitter.onSuccess(CaptchaResult.Error)
        }
      }
    }
  }

  override fun getCaptchaType() = CaptchaType.RECAPTCHA_V2

  /**
   * Always true here, overriding the interface default of false.
   */
  override val isVisible: Boolean
    get() = true
}
