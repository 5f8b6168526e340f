package com.squareup.salesreport.util

import com.squareup.time.CurrentTime
import javax.inject.Inject
import org.threeten.bp.LocalDate

class RealBasicReportConfigPolicy @Inject constructor(
  private val currentTime: CurrentTime
) : BasicReportConfigPolicy {
  override val earliestSelectableReportDate: LocalDate
    // The cutoff is the current local date minus 90 days, so it moves forward one day each day.
    get() = currentTime.localDate().minusDays(MAXIMUM_NUMBERS_OF_DAY_BACK_BASIC_MODE)

  private companion object {
    /**
     * How far back (in days) the user can look at their data.
     */
    const val MAXIMUM_NUMBERS_OF_DAY_BACK_BASIC_MODE = 90L
  }
}
