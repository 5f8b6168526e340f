/*
 * Builds a dialog for picking a close-of-day time as a day offset (0 for the current day, 1 for
 * the next) plus an hour, shown in 12- or 24-hour form according to the device setting. The init
 * block inflates the layout, binds the views and configures the three pickers. Callers then chain
 * dayOfWeekRange, dayOfWeek, hour and onConfirmed, and finally call build. The pickers' change
 * listeners share the max-value rules and move the other pickers away from any current-day hour
 * 0–5 with AM. On confirm, the picker values are turned back into a one-based weekday and a
 * 24-hour hour and passed to the scope runner.
 */
package com.squareup.ui.settings.instantdeposits

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoNumberPicker
import com.squareup.settingsapplet.R
import com.squareup.util.Preconditions
import com.squareup.util.Views
import java.lang.reflect.Field

class CloseOfDayDialogBuilder(private val context: Context) {
  private val dialog = Dialog(context)
  /**
   * Read once at construction; it decides picker ranges, hour labels and the conversion done on
   * confirm.
   */
  private val is24Hour = DateFormat.is24HourFormat(context)

  private lateinit var dismissButton: Button
  private lateinit var confirmButton: Button

  private lateinit var dayOfWeekPicker: NohoNumberPicker
  private lateinit var hourPicker: NohoNumberPicker
  private lateinit var ampmPicker: NohoNumberPicker

  init {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val view = dialog.layoutInflater.inflate(R.layout.close_of_day_dialog_layout, null)
    dialog.setContentView(view)
    dialog.setCanceledOnTouchOutside(false)
    // Must run before the setup calls, because those touch the lateinit picker fields.
    bindViews(view)

    dismissButton.setOnClickListener(Debouncers.debounceRunnable { dialog.dismiss() })

    setupDayOfWeekPicker()
    setupHourPicker()
    setupAmpmPicker()
  }

  /**
   * Index 0 labels the current day and index 1 the next day; any other count fails the state
   * check.
   */
  fun dayOfWeekRange(daysOfWeek: Array<String>): CloseOfDayDialogBuilder {
    Preconditions.checkState(daysOfWeek.size == DAYS_OF_WEEK_LENGTH,
      "Days of week must only include current day and next day.")
    dayOfWeekPicker.setFormatter(DayOfWeekFormatter(daysOfWeek))
    return this
  }

  /**
   * Hour and AM/PM limits are set only here and by the listeners, so call this before hour() so
   * the hour falls within the range for the chosen day.
   */
  fun dayOfWeek(day: Int): CloseOfDayDialogBuilder {
    Preconditions.checkState(day == 0 || day == 1, "Day must be either 0 (current day) or 1 (next day).")
    dayOfWeekPicker.value = day
    setPickersMaxValue(day)
    return this
  }

  /**
   * In 12-hour mode the hour is split into a picker index and AM/PM, e.g. 17 becomes 5 with PM,
   * and 0 becomes 0 (shown as "12") with AM.
   */
  fun hour(hour: Int): CloseOfDayDialogBuilder {
    Preconditions.checkState(hour in 0..23, "Hour must be between 0 and 23.")
    if (is24Hour) {
      hourPicker.value = hour
    } else {
      hourPicker.value = twelveHourClockHour(hour)
      ampmPicker.value = twelveHourClockAmpm(hour)
    }
    return this
  }

  fun onConfirmed(scopeRunner: DepositSettingsScopeRunner,
    dayOfWeek: Int): CloseOfDayDialogBuilder {
    confirmButton.setOnClickListener(Debouncers.debounceRunnable {
      dialog.dismiss()
      // The picker offset is added to the base day and wrapped, e.g. base 6 plus offset 1 gives 7
      // % 7 = 0, stored as 1.
      val oneBasedDayOfWeek = oneBasedDayOfWeek(dayOfWeek + dayOfWeekPicker.value)
      val value = if (is24Hour) {
        hourPicker.value
      } else {
        // E.g. index 5 with PM gives 17, and index 0 with AM gives 0.
        twentyFourHourClockHour(hourPicker.value, ampmPicker.value)
      }
      scopeRunner.setCustom(oneBasedDayOfWeek, value)
    })
    return this
  }

  fun build(): Dialog {
    dialog.window!!.setLayout(
        context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_dialog_width),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return dialog
  }

  private fun twelveHourClockHour(hour: Int) = hour % 12

  private fun twelveHourClockAmpm(hour: Int) = hour / 12

  private fun twentyFourHourClockHour(
    hour: Int,
    ampm: Int
  ) = hour + (if (ampm == PM) 12 else 0)

  private fun oneBasedDayOfWeek(zeroBasedDayOfWeek: Int) = (zeroBasedDayOfWeek % 7) + 1

  private fun invalidCloseOfDay(
    day: Int,
    hour: Int,
    ampm: Int
  ) = (day == CURRENT_DAY && (hour in MIN_HOUR..NEXT_DAY_MAX_HOUR) && ampm == AM)

  /**
   * The current day allows hours 0–23 in 24-hour mode, or 0–11 with AM or PM; the next day allows
   * only hours 0–5 with AM.
   */
  private fun setPickersMaxValue(day: Int) {
    if (day == CURRENT_DAY) {
      hourPicker.maxValue = if (is24Hour) CURRENT_DAY_MAX_HOUR_24H else CURRENT_DAY_MAX_HOUR_12H
      ampmPicker.maxValue = PM
    } else {
      hourPicker.maxValue = NEXT_DAY_MAX_HOUR
      ampmPicker.maxValue = AM
    }
  }

  private fun setupDayOfWeekPicker() {
    dayOfWeekPicker.apply {
      minValue = 0
      maxValue = 1
      // Switching back to the current day can leave an hour of 0–5 AM, e.g. 3 AM; 24-hour mode
      // then jumps to 6, and 12-hour mode flips to 3 PM.
      setOnValueChangedListener { _, _, newValue ->
        setPickersMaxValue(newValue)
        val hour = hourPicker.value
        if (invalidCloseOfDay(newValue, hour, ampmPicker.value)) {
          if (is24Hour) {
            hourPicker.value = 6
          } else {
            ampmPicker.value = PM
          }
        }
      }
    }
  }

  private fun setupHourPicker() {
    hourPicker.apply {
      minValue = 0
      setFormatter(object : NohoNumberPicker.Formatter {
        // In 12-hour mode index 0 reads "12", so 0 with AM shows as 12 AM.
        override fun format(value: Int) = if (is24Hour || value != 0) value.toString() else "12"
      })
      var field: Field
      // Removes the input filters of the picker's internal text field.
      try {
        // The field is private to NumberPicker, so it is reached by reflection; on any failure the
        // exception is only printed and the filters stay.
        field = NumberPicker::class.java.getDeclaredField("mInputText")
        field.isAccessible = true
        (field.get(this) as EditText).filters = arrayOf<InputFilter>()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // Choosing hour 0–5 on the current day moves a 24-hour dialog to the next day, keeping the
      // hour, or flips a 12-hour dialog to PM.
      setOnValueChangedListener { _, _, newValue ->
        val day = dayOfWeekPicker.value
        if (invalidCloseOfDay(day, newValue, ampmPicker.value)) {
          if (is24Hour) {
            dayOfWeekPicker.value = 1
            setPickersMaxValue(NEXT_DAY)
          } else {
            ampmPicker.value = PM
          }
        }
      }
    }
  }

  private fun setupAmpmPicker() {
    if (!is24Hour) {
      Views.setVisible(ampmPicker)
      val ampm = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
      ampmPicker.apply {
        minValue = 0
        setFormatter(AmPmFormatter(ampm))
        setOnValueChangedListener { _, _, newValue ->
          val day = dayOfWeekPicker.value
          if (invalidCloseOfDay(day, hourPicker.value, newValue)) {
            // E.g. switching 3 PM on the current day to AM gives 6 AM.
            hourPicker.value = 6
          }
        }
      }
    } else {
      // The picker stays hidden in 24-hour mode, but invalidCloseOfDay still reads its value.
      Views.setGone(ampmPicker)
    }
  }

  private fun bindViews(view: View) {
    dayOfWeekPicker = view.findViewById(R.id.day_of_week_picker)
    hourPicker = view.findViewById(R.id.hour_picker)
    ampmPicker = view.findViewById(R.id.am_pm_picker)
    dismissButton = view.findViewById(R.id.dismiss_button)
    confirmButton = view.findViewById(R.id.confirm_button)
  }
}

private const val DAYS_OF_WEEK_LENGTH = 2

private const val MIN_HOUR = 0
private const val MAX_HOUR = 23

private const val CURRENT_DAY = 0
private const val CURRENT_DAY_MAX_HOUR_12H = 11
private const val CURRENT_DAY_MAX_HOUR_24H = 23

private const val NEXT_DAY = 1
/**
 * Also serves as the top of the hour range that invalidCloseOfDay rejects for the current day.
 */
private const val NEXT_DAY_MAX_HOUR = 5
/**
 * Picker indexes, in the same order as the labels passed to AmPmFormatter.
 */
private const val AM = 0
private const val PM = 1
