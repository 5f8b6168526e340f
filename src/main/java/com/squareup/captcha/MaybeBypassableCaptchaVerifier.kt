package com.squareup.captcha

/**
 * A captcha that can maybe be bypassed.
 */
interface MaybeBypassableCaptchaVerifier : CaptchaVerifier {

  /**
   * Keeps the CaptchaVerifier default of false unless an implementation overrides it.
   */
  override val isVisible: Boolean
    get() = super.isVisible
}
