/*
 * Requests the activation URL from the server, passing a callback URL that encodes an intent to
 * relaunch this app with a completion extra.
 */
package com.squareup.onboarding

import android.app.Application
import android.content.Intent
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.activation.ActivationService
import com.squareup.server.activation.ActivationUrl
import javax.inject.Inject

class ActivationServiceHelper @Inject constructor(
  private val application: Application,
  private val service: ActivationService
) {

  fun activationUrl(): SimpleStandardResponse<ActivationUrl> {
    return service.activationUrl(callbackUrl)
  }

  private val callbackUrl: String get() {
    val launchPackage = application.packageManager
        .getLaunchIntentForPackage(
            application.packageName
        )
    // With no launch intent for the package, the callback is an empty string.
    return if (launchPackage == null) {
      ""
    } else {
      launchPackage.addCategory(Intent.CATEGORY_LAUNCHER)
      // Assignment replaces any flags the launch intent already had.
      launchPackage.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      launchPackage.putExtra("complete", true)
      // Encodes the intent as an intent-scheme URI, falling back to empty on null.
      launchPackage.toUri(Intent.URI_INTENT_SCHEME) ?: ""
    }
  }
}
