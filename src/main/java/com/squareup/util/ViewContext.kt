package com.squareup.util

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager

/**
 * A context fit to read view metrics from. A UI context (an activity) is its own; an application
 * context on Android 12 and later gets a window context on the default display, since display
 * metrics read from a non-visual context are deprecated there.
 */
val Context.viewContext: Context
  get() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isUiContext) return this
    val display = getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
    return createWindowContext(display, WindowManager.LayoutParams.TYPE_APPLICATION, null)
  }
