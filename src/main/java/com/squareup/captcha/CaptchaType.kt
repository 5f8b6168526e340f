/*
 * Lists the captcha kinds that a verifier reports through getCaptchaType.
 */
package com.squareup.captcha

enum class CaptchaType {
  MCAP,
  RECAPTCHA_V2,
  RECAPTCHA_ENTERPRISE,
  DEBUG_BYPASS,
}
