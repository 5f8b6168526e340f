package com.squareup.container.inversion

import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * The device's screen size, as the root container puts it in the
 * [com.squareup.workflow1.ui.ViewEnvironment] for the screens' views to read.
 */
object ScreenSizeKey : ViewEnvironmentKey<DeviceScreenSizeInfo>(DeviceScreenSizeInfo::class) {
  override val default: DeviceScreenSizeInfo
    get() = error("The root container must put the screen size in the ViewEnvironment.")
}
