/*
 * Shows an hour wheel and a minute wheel side by side and reads the time from their two values. A
 * change on either wheel, or a new minTime or maxTime, runs keepInRange, which clamps the wheels
 * to the nearest bound. The currentTime setter writes both wheels directly and does not call
 * keepInRange itself.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import org.threeten.bp.LocalTime
import java.util.Locale

/**
 * Picks a time of day to the minute with an hour wheel (0-23) and a minute wheel. The time shown
 * is kept within [minTime]..[maxTime]: a spin past either end snaps back to it.
 */
class NohoTimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val hourPicker = twoDigitPicker(context, 23)
  private val minutePicker = twoDigitPicker(context, 59)

  var minTime: LocalTime = LocalTime.MIN
    set(value) {
      field = value
      keepInRange()
    }

  var maxTime: LocalTime = LocalTime.of(23, 59)
    set(value) {
      field = value
      keepInRange()
    }

  var currentTime: LocalTime
    get() = LocalTime.of(hourPicker.value, minutePicker.value)
    set(value) {
      hourPicker.value = value.hour
      minutePicker.value = value.minute
    }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
    addView(hourPicker)
    addView(minutePicker)
    val onChanged = NumberPicker.OnValueChangeListener { _, _, _ -> keepInRange() }
    hourPicker.setOnValueChangedListener(onChanged)
    minutePicker.setOnValueChangedListener(onChanged)
  }

  private fun keepInRange() {
    val time = currentTime
    // For example, with minTime 09:30 and the wheels at 09:10, 09:10 < 09:30, so both wheels are
    // reset to 9 and 30. If minTime is after maxTime, the minTime check is made first and wins.
    val inRange = when {
      time < minTime -> minTime
      time > maxTime -> maxTime
      else -> time
    }
    // The wheels are written only when the time actually moves, so an in-range spin leaves them
    // untouched.
    if (inRange != time) currentTime = inRange
  }

  private companion object {
    fun twoDigitPicker(
      context: Context,
      max: Int
    ): NumberPicker = NumberPicker(context).apply {
      minValue = 0
      maxValue = max
      // Pads single digits, so 7 shows as "07". The fixed Locale.US gives the same digits whatever
      // the device locale.
      setFormatter { value -> String.format(Locale.US, "%02d", value) }
    }
  }
}
