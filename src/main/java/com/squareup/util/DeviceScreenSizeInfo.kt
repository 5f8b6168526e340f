package com.squareup.util

import android.content.Context
import android.view.View

/** The size class of the screen this context shows on. */
val Context.screenSize: DeviceScreenSizeInfo
  get() = DeviceScreenSizeInfo.fromConfiguration(resources.configuration)

/** The size class of the screen this view shows on. */
val View.screenSize: DeviceScreenSizeInfo
  get() = context.screenSize
