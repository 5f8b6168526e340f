package com.squareup.intents

import android.content.Intent

/** Makes the intent that opens this app's page in the Play Store. */
interface PlayStoreIntentCreator {
  /** Whether [create] can make the intent here. */
  fun canCreate(): Boolean

  fun create(): Intent
}
