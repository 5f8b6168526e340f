package com.squareup.util

import io.reactivex.Observable

/** The device the app runs on: its screen size now and as it changes. */
interface Device {
  /** The current screen size first, then each new one as the configuration changes. */
  val screenSize: Observable<DeviceScreenSizeInfo>

  val currentScreenSize: DeviceScreenSizeInfo

  fun isTablet(): Boolean = currentScreenSize.isTablet

  fun isPhone(): Boolean = currentScreenSize.isPhone

  fun isLandscape(): Boolean = currentScreenSize.isLandscape

  fun isPortrait(): Boolean = currentScreenSize.isPortrait

  fun isTabletAtLeast10Inches(): Boolean = currentScreenSize.isTabletAtLeast10Inches

  fun isTabletLessThan10Inches(): Boolean = currentScreenSize.isTabletLessThan10Inches

  fun isPhoneOrPortraitLessThan10Inches(): Boolean =
    currentScreenSize.isPhoneOrPortraitLessThan10Inches

  fun isLandscapeLongTablet(): Boolean = currentScreenSize.isLandscapeLongTablet

  fun isMasterDetail(): Boolean = currentScreenSize.isMasterDetail
}
