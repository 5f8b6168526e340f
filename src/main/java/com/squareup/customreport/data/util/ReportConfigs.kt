package com.squareup.customreport.data.util

import com.squareup.customreport.data.ReportConfig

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
