/*
 * Supplies the RecaptchaClient for the logged-out scope by calling Recaptcha.getClient with the
 * application on every get call.
 */
package com.squareup.captcha.recaptchaenterprise

import android.app.Application
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaClient
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class RealRecaptchaClientGetter @Inject constructor(
  private val application: Application
) : RecaptchaClientGetter {

  override fun get(): RecaptchaClient = Recaptcha.getClient(application)
}
