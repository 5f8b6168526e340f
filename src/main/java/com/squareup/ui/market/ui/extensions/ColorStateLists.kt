/*
 * Builds ColorStateList objects from plain colors for the enabled, disabled, pressed, focused and
 * error states. Each overload pairs a fixed, ordered array of state specs with a matching array of
 * colors. ColorStateList uses the first spec that matches the view's current states, so the
 * narrowest specs come first and the empty catch-all spec comes last. Long overloads only narrow
 * their arguments to Int and delegate.
 */
package com.squareup.ui.market.ui.extensions

import android.content.res.ColorStateList
import com.squareup.ui.market.ui.mosaic.R

object ColorStateLists {
  fun colorStateList(normal: Int): ColorStateList {
    return ColorStateList.valueOf(normal)
  }

  /**
   * Long variants let callers pass ARGB literals such as 0xFF112233, which Kotlin types as Long.
   * toInt keeps the low 32 bits, which is the packed ARGB Int.
   */
  fun colorStateList(
    normal: Long,
    disabled: Long = normal,
    focused: Long = normal
  ): ColorStateList {
    return colorStateList(normal.toInt(), disabled.toInt(), focused.toInt())
  }

  /**
   * Because disabled has a default but focused does not, callers must name focused to skip
   * disabled. Colors are listed in the same order as STATES_DISABLED_FOCUSED_NORMAL: disabled,
   * focused, normal.
   */
  fun colorStateList(
    normal: Int,
    disabled: Int = normal,
    focused: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_FOCUSED_NORMAL,
        intArrayOf(disabled, focused, normal))
  }

  fun colorStateList(
    normal: Long,
    disabled: Long = normal,
    pressed: Long,
    focused: Long
  ): ColorStateList {
    return colorStateList(normal.toInt(), disabled.toInt(), pressed.toInt(), focused.toInt())
  }

  /**
   * A view that is both pressed and focused gets the pressed color, because the pressed spec is
   * checked before the focused one.
   */
  fun colorStateList(
    normal: Int,
    disabled: Int = normal,
    pressed: Int,
    focused: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_PRESSED_FOCUSED_NORMAL,
        intArrayOf(disabled, pressed, focused, normal))
  }

  fun colorStateListWithErrorFocused(
    normal: Long,
    disabled: Long = normal,
    focused: Long,
    errorNormal: Long,
    errorFocused: Long
  ): ColorStateList {
    return colorStateListWithErrorFocused(
        normal.toInt(), disabled.toInt(), focused.toInt(), errorNormal.toInt(), errorFocused.toInt()
    )
  }

  /**
   * An erroring, focused view matches the error-focused spec before the plain focused spec. An
   * erroring view that is not focused falls through to errorNormal. Disabled still wins over every
   * error state.
   */
  fun colorStateListWithErrorFocused(
    normal: Int,
    disabled: Int = normal,
    focused: Int,
    errorNormal: Int,
    errorFocused: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_ERRORFOCUSED_FOCUSED_ERROR_NORMAL,
        intArrayOf(disabled, errorFocused, focused, errorNormal, normal)
    )
  }

  fun colorStateListWithErrorPressed(
    normal: Long,
    disabled: Long = normal,
    pressed: Long,
    errorNormal: Long,
    errorPressed: Long
  ): ColorStateList {
    return colorStateListWithErrorPressed(
        normal.toInt(), disabled.toInt(), pressed.toInt(), errorNormal.toInt(), errorPressed.toInt()
    )
  }

  fun colorStateListWithErrorPressed(
    normal: Int,
    disabled: Int = normal,
    pressed: Int,
    errorNormal: Int,
    errorPressed: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_ERRORPRESSED_PRESSED_ERROR_NORMAL,
        intArrayOf(disabled, errorPressed, pressed, errorNormal, normal)
    )
  }

  /**
   * An empty spec matches every state set, so it must stay last in each list or it would hide the
   * entries after it.
   */
  private val STATES_NORMAL = IntArray(0)
  /**
   * A negated attribute matches when that state is absent, so this spec means "not enabled."
   */
  private val STATES_DISABLED = intArrayOf(-android.R.attr.state_enabled)
  private val STATES_PRESSED = intArrayOf(android.R.attr.state_pressed)
  private val STATES_FOCUSED = intArrayOf(android.R.attr.state_focused)
  private val STATES_ERROR_NORMAL = intArrayOf(R.attr.state_error)
  /**
   * Both attributes must be present for this spec to match, which is why it is listed ahead of the
   * single-attribute focused and error specs.
   */
  private val STATES_ERROR_FOCUSED = intArrayOf(R.attr.state_error, android.R.attr.state_focused)
  private val STATES_ERROR_PRESSED = intArrayOf(R.attr.state_error, android.R.attr.state_pressed)

  private val STATES_DISABLED_FOCUSED_NORMAL =
    arrayOf(STATES_DISABLED, STATES_FOCUSED, STATES_NORMAL)

  private val STATES_DISABLED_PRESSED_FOCUSED_NORMAL =
      arrayOf(STATES_DISABLED, STATES_PRESSED, STATES_FOCUSED, STATES_NORMAL)

  private val STATES_DISABLED_ERRORPRESSED_PRESSED_ERROR_NORMAL =
      arrayOf(STATES_DISABLED,STATES_ERROR_PRESSED, STATES_PRESSED, STATES_ERROR_NORMAL, STATES_NORMAL)

  private val STATES_DISABLED_ERRORFOCUSED_FOCUSED_ERROR_NORMAL =
    arrayOf(STATES_DISABLED,STATES_ERROR_FOCUSED, STATES_FOCUSED, STATES_ERROR_NORMAL, STATES_NORMAL)
}
