/*
 * Chooses the logged-out landing screen from the device size: tablets get
 * NoTabletSupportLandingScreen, and every other screen size gets TextAboveImageSplashScreen. The
 * size is checked again on each read.
 */
package com.squareup.invoices.loggedout

import com.squareup.container.ContainerTreeKey
import com.squareup.splash.LandingScreenSelector
import com.squareup.splash.TextAboveImageSplashScreen
import com.squareup.util.Device
import javax.inject.Inject

class InvoiceLandingScreenSelector @Inject constructor(
  private val device: Device
) : LandingScreenSelector {

  override val landingScreen: ContainerTreeKey
    get() = if (device.currentScreenSize.isTablet) {
      NoTabletSupportLandingScreen
    } else {
      TextAboveImageSplashScreen
    }

}
