/*
 * Obtains a reCAPTCHA Enterprise token for an action and reports the outcome as a CaptchaResult
 * emitted by an Rx Single. verifyCaptcha runs a coroutine through rxSingle that calls init, then
 * execute, then close. Each of these asks the injected getter for a client and suspends on the
 * returned Task. The handle from init is the only state passed between the steps.
 */
package com.squareup.captcha.recaptchaenterprise

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.CaptchaResult.Error
import com.squareup.captcha.CaptchaResult.Success
import com.squareup.captcha.CaptchaType
import com.squareup.captcha.CaptchaVerifier
import com.squareup.captcha.RecaptchaEnterprise
import com.squareup.loggedout.LoggedOutScope
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.tasks.await

@RecaptchaEnterprise
@ContributesBinding(LoggedOutScope::class)
class EnterpriseRecaptchaVerifier @Inject constructor(
  private val recaptchaClientGetter: RecaptchaClientGetter
) : CaptchaVerifier {
  override fun getCaptchaType(): CaptchaType = CaptchaType.RECAPTCHA_ENTERPRISE

  override fun verifyCaptcha(
    captchaServiceApiKey: String?,
    action: String
  ): Single<CaptchaResult> = rxSingle {
    // Declared outside the try so that the finally block closes a handle only when init has
    // returned one.
    var recaptchaHandle: RecaptchaHandle? = null
    try {
      if (captchaServiceApiKey != null) {
        try {
          recaptchaHandle = init(captchaServiceApiKey)

          val res = execute(recaptchaHandle, action)

          // An empty token yields Error, as do a null key and an ApiException from init or
          // execute; any other exception escapes the Single after the finally block runs.
          if (res.tokenResult.isEmpty()) {
            Error
          } else {
            Success(res.tokenResult)
          }
        } catch (e: ApiException) {
          Error
        }
      } else {
        Error
      }
    } finally {
      // Close is awaited before the Single emits, and an exception thrown by close replaces the
      // result already chosen.
      recaptchaHandle?.let {
        close(it)
      }
    }
  }

  private suspend fun init(captchaServiceApiKey: String): RecaptchaHandle =
    recaptchaClientGetter.get()
      .init(captchaServiceApiKey)
      .await()

  private suspend fun execute(handle: RecaptchaHandle, action: String): RecaptchaResultData =
    recaptchaClientGetter.get()
      .execute(handle, RecaptchaAction(action))
      .await()

  private suspend fun close(handle: RecaptchaHandle) {
    recaptchaClientGetter.get().close(handle)
      .await()
  }
}
