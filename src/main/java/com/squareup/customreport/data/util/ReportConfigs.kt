package com.squareup.customreport.data.util

import com.squareup.customreport.data.ReportConfig
import org.threeten.bp.LocalDateTime

/** The config with [allDay] set; a whole-day config runs from the start to the end of its days. */
fun ReportConfig.withAllDay(allDay: Boolean): ReportConfig =
  if (allDay) {
    copy(
        allDay = true,
        startTime = ReportConfig.DEFAULT_START_TIME,
        endTime = ReportConfig.DEFAULT_END_TIME
    )
  } else {
    copy(allDay = false)
  }

/** The local date and time the report starts at. */
val ReportConfig.startDateTime: LocalDateTime
  get() = LocalDateTime.of(startDate, startTime)

/** The local date and time the report ends at. */
val ReportConfig.endDateTime: LocalDateTime
  get() = LocalDateTime.of(endDate, endTime)
