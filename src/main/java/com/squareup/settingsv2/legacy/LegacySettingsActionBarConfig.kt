/*
 * Supplies back-button visibility for settings pages and categories from the device's screen size.
 */
package com.squareup.settingsv2.legacy

import com.squareup.util.Device
import io.reactivex.Observable
import javax.inject.Inject

class LegacySettingsActionBarConfig
@Inject constructor(
  device: Device
) : SettingsActionBarConfig {
  // The back button shows only when the screen is not master-detail, and categories reuse this
  // same stream.
  override val shouldShowBackButtonForPage: Observable<Boolean> = device.screenSize.map { !it.isMasterDetail }
  override val shouldShowBackButtonForCategory: Observable<Boolean> = shouldShowBackButtonForPage
}
