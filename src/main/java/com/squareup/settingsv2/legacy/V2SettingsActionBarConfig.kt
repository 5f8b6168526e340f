/*
 * Back buttons always show on pages, but on categories only when the screen size is not
 * master-detail.
 */
package com.squareup.settingsv2.legacy

import com.squareup.util.Device
import io.reactivex.Observable
import javax.inject.Inject

class V2SettingsActionBarConfig @Inject constructor(device: Device) : SettingsActionBarConfig {
  override val shouldShowBackButtonForPage = Observable.just(true)
  override val shouldShowBackButtonForCategory = device.screenSize.map { !it.isMasterDetail }
}
