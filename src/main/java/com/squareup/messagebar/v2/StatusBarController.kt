/*
 * Sets the status bar color; the companion's no-op implementation ignores every color passed in.
 */
package com.squareup.messagebar.v2

import androidx.annotation.ColorInt

/**
 * Controls the status bar color
 */
interface StatusBarController {
  fun setStatusBarColor(@ColorInt color: Int)

  companion object {
    object NoOpStatusBarController : StatusBarController {
      override fun setStatusBarColor(@ColorInt color: Int) {}
    }
  }
}
