package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.sqwidgets.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A date picker of three wheels, month, day and year, each three cells tall with the selected value
 * in the middle. The day wheel lists the days of the month and year picked.
 */
class MarketDatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val monthPicker =
    picker(DateFormatSymbols.getInstance().shortMonths.take(12), ENDLESS_PAGE_COUNT)
  private val dayPicker = picker(days(31), ENDLESS_PAGE_COUNT)
  private val yearPicker = picker((FIRST_YEAR..LAST_YEAR).map { it.toString() }, 1)

  init {
    monthPicker.onSelected = { updateDays() }
    yearPicker.onSelected = { updateDays() }
  }

  private fun picker(data: List<String>, pageCount: Int): Picker {
    val view = RecyclerView(context)
    addView(view)
    return Picker(
        context, DataAdapter(context, data, pageCount, R.style.Widget_Marin_TimePickerCell), view)
  }

  /** Each wheel is [cellWidth] wide and three cells of [cellHeight] tall. */
  fun setCellSize(cellHeight: Int, cellWidth: Int) {
    for (i in 0 until childCount) {
      getChildAt(i).layoutParams = LayoutParams(cellWidth, cellHeight * 3)
    }
  }

  fun getMonth(): Int = monthPicker.selectedIndex

  fun getDayOfMonth(): Int = dayPicker.selectedIndex + 1

  fun getYear(): Int = FIRST_YEAR + yearPicker.selectedIndex

  /** A [dayOfMonth] past the end of the month selects its last day. */
  fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
    yearPicker.select(year - FIRST_YEAR)
    monthPicker.select(month)
    updateDays(dayOfMonth)
  }

  /** Lists the days of the month picked, keeping [dayOfMonth] or, past the end, the last day. */
  private fun updateDays(dayOfMonth: Int = getDayOfMonth()) {
    val dayCount =
      GregorianCalendar(getYear(), getMonth(), 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    dayPicker.setData(days(dayCount))
    dayPicker.select(minOf(dayOfMonth, dayCount) - 1)
  }

  private fun days(count: Int) = (1..count).map { it.toString() }

  companion object {
    private const val ENDLESS_PAGE_COUNT = 1000
    private const val FIRST_YEAR = 1900
    private const val LAST_YEAR = 2100
  }
}
