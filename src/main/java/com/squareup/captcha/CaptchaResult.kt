package com.squareup.captcha

/** The outcome of one captcha verification. */
sealed class CaptchaResult {
  /** Verified: [token] goes to the server with the request the captcha guards. */
  data class Success(val token: String) : CaptchaResult()

  /** The verifier couldn't reach its service. */
  object NetworkError : CaptchaResult()

  /** Any other failure. */
  object Error : CaptchaResult()
}
