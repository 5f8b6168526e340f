package com.squareup.sqwidgets

import android.app.Service
import android.content.Context
import android.view.Window
import com.squareup.util.X2Build
import kotlin.jvm.JvmStatic

/**
 * A dialog type, to determine on what kind of window a [CardDialog] appears.
 */
enum class DialogType(private val windowType: Int) {
  /** For use outside of the context of a [Service]. The window type is left unchanged. */
  REGULAR(-1),

  /** For use inside a [Service]. */
  SYSTEM(2008),

  /** For use on X2 devices. */
  X2(2014);

  fun applyTypeForWindow(window: Window) {
    // REGULAR's -1 is never passed to setType, so the window keeps its own type.
    if (this != REGULAR) {
      window.setType(windowType)
    }
  }

  companion object {
    /**
     * The X2 check takes precedence over the Service check.
     */
    @JvmStatic fun forContext(context: Context): DialogType =
      if (X2Build.isSquareDevice()) X2 else if (context is Service) SYSTEM else REGULAR

    fun forType(windowType: Int): DialogType {
      // Any value no constant holds, -1 included, maps to REGULAR.
      return values().firstOrNull { it.windowType == windowType } ?: REGULAR
    }
  }
}
