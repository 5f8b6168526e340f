package com.squareup.sqwidgets

import android.content.Context

/** The heights of the system bars, in pixels, from the platform's dimensions (0 when unknown). */
object Settings {
  fun statusBarSize(context: Context): Int = systemDimension(context, "status_bar_height")

  fun navBarSize(context: Context): Int = systemDimension(context, "navigation_bar_height")

  private fun systemDimension(context: Context, name: String): Int {
    val resources = context.resources
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
  }
}
