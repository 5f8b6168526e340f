package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * What a sales report covers: the dates and times (a whole day at each end when [allDay]), this
 * device's sales only or all, the employees, the range it was chosen as and the comparison.
 * [includeItems] is kept for the report's request (false for a new report).
 */
@Parcelize
data class ReportConfig(
  val startDate: LocalDate,
  val endDate: LocalDate,
  val startTime: LocalTime,
  val endTime: LocalTime,
  val allDay: Boolean,
  val thisDeviceOnly: Boolean,
  val includeItems: Boolean,
  val employeeFiltersSelection: EmployeeFiltersSelection,
  val rangeSelection: RangeSelection,
  val comparisonRange: ComparisonRange
) : Parcelable {
  companion object {
    @JvmField val DEFAULT_START_TIME: LocalTime = LocalTime.MIN
    @JvmField val DEFAULT_END_TIME: LocalTime = LocalTime.MAX
  }
}
