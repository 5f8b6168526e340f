package com.squareup.onlinestore.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Models the child screens of [OnlineCheckoutSettingsWorkflow] that have been accessed from deep
 * links or from other workflows.
 */
sealed class OnlineCheckoutSettingsOriginDestination : Parcelable {
  /**
   * Parcelize lets each destination be written into saved state or arguments and restored as the
   * same object.
   */
  @Parcelize
  object SettingsApplet : OnlineCheckoutSettingsOriginDestination()

  @Parcelize
  object CreateOnlineCheckoutDeepLink : OnlineCheckoutSettingsOriginDestination()
}
