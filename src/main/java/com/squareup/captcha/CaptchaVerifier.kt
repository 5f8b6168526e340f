package com.squareup.captcha

import io.reactivex.Single

interface CaptchaVerifier {

  /** Whether this captcha's UI has user-visible elements */
  val isVisible: Boolean
    get() = false

  /**
   * Callers that omit action get "other"; implementations inherit that default.
   */
  fun verifyCaptcha(captchaServiceApiKey: String?, action: String = "other"): Single<CaptchaResult>

  fun getCaptchaType(): CaptchaType
}
