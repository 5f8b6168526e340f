/*
 * Measures the real display size once per process and caches it in file-level variables shared by
 * every Context. Later reads swap width and height when the current orientation differs from the
 * one at measurement.
 */
@file:JvmName("ScreenParameters")

package com.squareup.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * -1 marks dimensions that have not been measured yet.
 */
private var screenWidth: Int = -1
private var screenHeight: Int = -1
private var generatedInPortait: Boolean = false

/** Returns screen dimensions, swapped when the orientation differs from the one they were measured in */
val Context.screenDimens: Point
  get() {
    if (screenWidth == -1 || screenHeight == -1) {
      initDimens(this)
    }
    // If measured in portrait as 1080 by 1920, a landscape read returns 1920 by 1080.
    return if (generatedInPortait == isPortrait(this)) {
      Point(screenWidth, screenHeight)
    } else {
      Point(screenHeight, screenWidth)
    }
  }

private fun initDimens(context: Context) {
  @Suppress("DEPRECATION")
  val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
  val size = Point()
  // getRealSize reports the full display without subtracting system decorations such as the
  // navigation bar.
  display.getRealSize(size)
  screenWidth = size.x
  screenHeight = size.y
  generatedInPortait = isPortrait(context)
}
