package com.squareup.bugreport

import android.app.Activity
import com.mattprecious.telescope.ScreenshotMode
import java.io.File

/**
 * Provides configuration to [VeryLargeTelescopeLayout].
 */
interface VeryLargeTelescopeLayoutConfig {

  /**
   * The [ScreenshotMode], or null to keep the layout's default.
   */
  val mode: ScreenshotMode? get() = null

  /**
   * Receives every screenshot the layout captures, along with the activity hosting the layout.
   */
  fun onCapture(
    activity: Activity,
    screenshot: File
  )
}
