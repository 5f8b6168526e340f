package com.squareup.util

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

/**
 * Wraps contexts so that their resources use the device's own (stable) screen density, not a
 * density the app or a display setting has put in place of it.
 */
object SystemDensityCorrector {
  @JvmStatic fun wrap(context: Context): Context {
    val trueDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
    val current = context.resources.configuration
    if (current.densityDpi == trueDensity) return context
    val corrected = Configuration(current).apply { densityDpi = trueDensity }
    return context.createConfigurationContext(corrected)
  }
}
