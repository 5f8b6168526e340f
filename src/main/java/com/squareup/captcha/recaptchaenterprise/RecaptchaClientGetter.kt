/*
 * Hands out the RecaptchaClient used for each init, execute and close call.
 */
package com.squareup.captcha.recaptchaenterprise

import com.google.android.gms.recaptcha.RecaptchaClient

interface RecaptchaClientGetter {
  fun get(): RecaptchaClient
}
