package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream.Name

/** A print job that printed, for analytics, with the timings of its latest attempt. */
class PrintFinishedEvent(
  name: Name,
  what: RegisterActionName,
  printJob: PrintJob
) : PrintStatusEvent(name, what, printJob) {
  @Transient private val timing = printJob.analytics.latestPrintAttempt?.printTimingData

  val enqueuedToConnectAttemptMs = timing?.enqueuedToConnectAttemptMs
  val connectAttemptIntervalsMs = timing?.connectAttemptIntervalsMs
  val sentDataToFinishedMs = timing?.sentDataToFinishedMs
  val totalFromEnqueuedToFinishedMs = timing?.totalFromEnqueuedToFinishedMs
}
