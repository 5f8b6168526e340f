/*
 * Builds implicit Android intents for dialing, texting and emailing, and either asks
 * IntentAvailabilityManager whether any app can handle one or starts it from the Application
 * context. Each check and launch pair builds its intent through the same private factory, so the
 * availability check sees the same action, data and flags that the launch will use.
 */
package com.squareup.ui.crm.contactmethod

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.squareup.intents.IntentAvailabilityManager
import javax.inject.Inject

class ContactMethodDialogIntents @Inject constructor(
  private val application: Application,
  private val intentAvailabilityManager: IntentAvailabilityManager
) {
  fun isDialIntentAvailable(phoneNumber: String) = createDialIntent(phoneNumber).isAvailable()

  fun launchDialIntent(phoneNumber: String) {
    application.startActivity(createDialIntent(phoneNumber))
  }

  fun isSmsIntentAvailable(phoneNumber: String) = createSmsIntent(phoneNumber).isAvailable()

  fun launchSmsIntent(phoneNumber: String) {
    application.startActivity(createSmsIntent(phoneNumber))
  }

  fun isEmailIntentAvailable(emailAddress: String) = createEmailIntent(emailAddress).isAvailable()

  fun launchEmailIntent(emailAddress: String) {
    application.startActivity(createEmailIntent(emailAddress))
  }

  private fun createDialIntent(phoneNumber: String): Intent {
    return Intent(Intent.ACTION_DIAL).apply {
      data = Uri.parse("$TEL_SCHEME:$phoneNumber")
      // The activity is started from the Application rather than an Activity, and Android rejects
      // such a start unless FLAG_ACTIVITY_NEW_TASK is set.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }

  private fun createSmsIntent(phoneNumber: String): Intent {
    return Intent(Intent.ACTION_SENDTO).apply {
      type = MIME_PLAIN_TEXT
      data = Uri.parse("$SMSTO_SCHEME:$phoneNumber")
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }

  private fun createEmailIntent(emailAddress: String): Intent {
    return Intent(Intent.ACTION_SENDTO).apply {
      type = MIME_PLAIN_TEXT
      data = Uri.parse("$MAILTO_SCHEME:$emailAddress")
      // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
      // one-element array next to the mailto data.
      putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
  }

  private fun Intent.isAvailable() = intentAvailabilityManager.isAvailable(this)

  private companion object {
    const val TEL_SCHEME = "tel"
    const val SMSTO_SCHEME = "smsto"
    const val MAILTO_SCHEME = "mailto"

    // Any plain text message
    const val MIME_PLAIN_TEXT = "text/plain"
  }
}
