/*
 * Registers SafetyNetRecaptchaVerifier as a MaybeBypassableCaptchaVerifier binding and forwards
 * visibility, verification and captcha type to it unchanged.
 */
package com.squareup.captcha.impl.recaptcha

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.loggedout.LoggedOutScope

import io.reactivex.Single

import javax.inject.Inject

/**
 * Anvil infers the bound type from the one supertype, MaybeBypassableCaptchaVerifier.
 */
@ContributesBinding(LoggedOutScope::class)
class BypassableSafetyNetRecaptchaVerifier @Inject constructor(
  private val safetyNetRecaptchaVerifier: SafetyNetRecaptchaVerifier
) : MaybeBypassableCaptchaVerifier {

  override val isVisible: Boolean
    get() = safetyNetRecaptchaVerifier.isVisible

  /**
   * Arguments pass through unchanged, so a null key still yields the wrapped verifier's Error
   * result.
   */
  override fun verifyCaptcha(
    captchaServiceApiKey: String?,
    action: String
  ): Single<CaptchaResult> = safetyNetRecaptchaVerifier.verifyCaptcha(captchaServiceApiKey, action)

  override fun getCaptchaType() = safetyNetRecaptchaVerifier.getCaptchaType()
}
