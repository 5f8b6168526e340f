// Stand-in for the reCAPTCHA part of Google Play services (not served by Maven Central): the entry
// point that hands out a client. See RecaptchaClient for what the stand-in client does.
package com.google.android.gms.recaptcha

import android.content.Context

object Recaptcha {
  @JvmStatic
  fun getClient(context: Context): RecaptchaClient = LocalRecaptchaClient
}
