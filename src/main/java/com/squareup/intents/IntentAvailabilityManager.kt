package com.squareup.intents

import android.content.Intent

/** Tells whether an intent can be started: whether some activity on the device handles it. */
interface IntentAvailabilityManager {
  fun isAvailable(intent: Intent): Boolean
}
