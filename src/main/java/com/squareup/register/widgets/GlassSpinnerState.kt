package com.squareup.register.widgets

import kotlin.jvm.JvmStatic

/**
 * Represents the user's intent for showing the GlassSpinner.
 */
sealed class GlassSpinnerState {
  companion object Factory {
    /**
     * Returns [Hide] when [show] is false, otherwise a non-debounced [Show].
     */
    @JvmStatic
    @JvmOverloads
    fun showNonDebouncedSpinner(
      show: Boolean,
      textId: Int = -1
    ): GlassSpinnerState {
      return if (show) Show(false, textId) else Hide
    }

    /**
     * Returns [Hide] when [show] is false, otherwise a debounced [Show].
     */
    @JvmStatic
    @JvmOverloads
    fun showDebouncedSpinner(
      show: Boolean,
      textId: Int = -1
    ): GlassSpinnerState {
      return if (show) Show(true, textId) else Hide
    }

    @JvmStatic
    fun hideSpinner(): GlassSpinnerState = Hide
  }

  /**
   * textId is -1 when the caller gives no text. debounced is false from showNonDebouncedSpinner
   * and true from showDebouncedSpinner.
   */
  data class Show(val debounced: Boolean, val textId: Int) : GlassSpinnerState()

  /**
   * Holds no state, so every hide request is this one object.
   */
  object Hide : GlassSpinnerState()
}
