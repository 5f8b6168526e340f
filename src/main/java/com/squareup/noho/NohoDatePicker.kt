package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import org.threeten.bp.LocalDate
import java.text.DateFormatSymbols

/**
 * Picks a date with month, day and year wheels. The date shown is kept within
 * [minDate]..[maxDate], and the day wheel follows the length of the chosen month. With
 * [yearEnabled] off the year wheel is hidden (for dates such as a birthday without a year), while
 * [currentDate] still carries the year it had.
 */
class NohoDatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val monthPicker = NumberPicker(context).apply {
    minValue = 1
    maxValue = 12
    displayedValues = DateFormatSymbols.getInstance().shortMonths.copyOfRange(0, 12)
  }
  private val dayPicker = NumberPicker(context).apply {
    minValue = 1
    maxValue = 31
  }
  private val yearPicker = NumberPicker(context)

  var minDate: LocalDate = LocalDate.of(1900, 1, 1)
    set(value) {
      field = value
      updateYearRange()
      keepInRange()
    }

  var maxDate: LocalDate = LocalDate.of(2100, 12, 31)
    set(value) {
      field = value
      updateYearRange()
      keepInRange()
    }

  var yearEnabled: Boolean = true
    set(value) {
      field = value
      yearPicker.visibility = if (value) View.VISIBLE else View.GONE
    }

  var currentDate: LocalDate
    get() = LocalDate.of(yearPicker.value, monthPicker.value, dayPicker.value)
    set(value) {
      val date = when {
        value < minDate -> minDate
        value > maxDate -> maxDate
        else -> value
      }
      val year = date.year.coerceIn(yearPicker.minValue, yearPicker.maxValue)
      yearPicker.value = year
      monthPicker.value = date.monthValue
      dayPicker.maxValue = LocalDate.of(year, date.monthValue, 1).lengthOfMonth()
      dayPicker.value = date.dayOfMonth.coerceAtMost(dayPicker.maxValue)
    }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
    updateYearRange()
    addView(monthPicker)
    addView(dayPicker)
    addView(yearPicker)
    val onChanged = NumberPicker.OnValueChangeListener { _, _, _ ->
      val length = LocalDate.of(yearPicker.value, monthPicker.value, 1).lengthOfMonth()
      if (dayPicker.value > length) dayPicker.value = length
      dayPicker.maxValue = length
      keepInRange()
    }
    monthPicker.setOnValueChangedListener(onChanged)
    dayPicker.setOnValueChangedListener(onChanged)
    yearPicker.setOnValueChangedListener(onChanged)
  }

  private fun updateYearRange() {
    // A picker's range must not be empty; widen it before narrowing so the two never cross.
    yearPicker.maxValue = maxOf(yearPicker.maxValue, maxDate.year)
    yearPicker.minValue = minDate.year
    yearPicker.maxValue = maxOf(minDate.year, maxDate.year)
  }

  private fun keepInRange() {
    val date = currentDate
    val inRange = when {
      date < minDate -> minDate
      date > maxDate -> maxDate
      else -> date
    }
    if (inRange != date) currentDate = inRange
  }
}
