package com.squareup.jailkeeper

import android.content.Intent
import android.provider.Settings
import javax.inject.Inject

/** What the jail (loading failed) screen offers besides retrying. */
interface JailScreenConfiguration {
  /** Whether a button opens the device's network settings. */
  fun shouldShowNetworkSettingsButton(): Boolean

  /** The screen that button opens. */
  fun networkSettingsIntent(): Intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)

  /** No network settings button: the app doesn't send the seller into the device's settings. */
  class NoNetworkSettingsButton @Inject constructor() : JailScreenConfiguration {
    override fun shouldShowNetworkSettingsButton(): Boolean = false
  }
}
