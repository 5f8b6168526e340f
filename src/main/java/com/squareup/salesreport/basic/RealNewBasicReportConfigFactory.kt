/*
 * Builds a new config from the current one, whose window begins just after the current config's
 * end and runs to the current time.
 */
package com.squareup.salesreport.basic

import com.squareup.customreport.data.ReportConfig
import com.squareup.time.CurrentTime

import javax.inject.Inject

import org.threeten.bp.LocalDateTime

class RealNewBasicReportConfigFactory @Inject constructor(
  private val currentTime: CurrentTime
) : NewBasicReportConfigFactory {
  override fun create(currentReportConfig: ReportConfig): ReportConfig {
    val reportEndDateTime =
      LocalDateTime.of(currentReportConfig.endDate, currentReportConfig.endTime)
    val now = currentTime.localDateTime()
    // Takes one minute past the old end, capped at now. For example, an old end of 14:00 with now
    // at 16:30 gives 14:01, while now at 14:00:30 gives now itself.
    val reportEndTime = minOf(now, reportEndDateTime.plusMinutes(1))
    val reportEndDate = reportEndTime.toLocalDate()
    // The arguments are positional: the capped point's date, today's date, the capped point's
    // time, the current time, then false.
    return currentReportConfig.copy(
      reportEndDate,
      now.toLocalDate(),
      reportEndTime.toLocalTime(),
      now.toLocalTime(),
      false
    )
  }
}
