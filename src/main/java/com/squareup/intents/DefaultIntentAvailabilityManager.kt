package com.squareup.intents

import android.app.Application
import android.content.Intent
import javax.inject.Inject

/** Asks the package manager for an activity that resolves the intent. */
class DefaultIntentAvailabilityManager @Inject constructor(
  private val context: Application
) : IntentAvailabilityManager {
  override fun isAvailable(intent: Intent): Boolean =
    intent.resolveActivity(context.packageManager) != null
}
