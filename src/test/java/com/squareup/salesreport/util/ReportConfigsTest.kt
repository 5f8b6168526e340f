package com.squareup.salesreport.util

import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.EmployeeFiltersSelection.NoEmployeesSelection
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.ReportConfig
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * A custom range is named one month or three months only when it spans that many calendar months,
 * not when its first and last months merely match across years.
 */
class ReportConfigsTest {
  private val locale = Provider { Locale.US }

  private fun custom(start: LocalDate, end: LocalDate) = ReportConfig(
      start, end, LocalTime.MIN, LocalTime.MAX, true, false, false, NoEmployeesSelection,
      CustomRange, NoComparison
  )

  @Test fun rangesOverMoreThanAYearAreNotOneOrThreeMonths() {
    // January 2020 to January 2021: same month, a year apart.
    assertEquals(
        CustomRange,
        custom(LocalDate.of(2020, 1, 1), LocalDate.of(2021, 1, 31)).getCustomRangeSelection(locale)
    )
    // November 2020 to January 2022.
    assertEquals(
        CustomRange,
        custom(LocalDate.of(2020, 11, 1), LocalDate.of(2022, 1, 31)).getCustomRangeSelection(locale)
    )
    // November 2020 to January 2021 is three months.
    assertEquals(
        CustomThreeMonths,
        custom(LocalDate.of(2020, 11, 1), LocalDate.of(2021, 1, 31)).getCustomRangeSelection(locale)
    )
  }
}
