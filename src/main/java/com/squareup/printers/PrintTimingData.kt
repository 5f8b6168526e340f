package com.squareup.printers

import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.util.Clock

/**
 * When each step of a print job happened (on the clock's elapsed time): queued, each attempt to
 * connect to the printer, data sent, finished. Reported as the durations between the steps.
 */
class PrintTimingData private constructor(private val recording: Boolean) {
  constructor() : this(recording = true)

  private var enqueuedAt: Long? = null
  private val connectAttemptsAt = mutableListOf<Long>()
  private var sendingAt: Long? = null
  private var finishedAt: Long? = null

  fun enqueuing(clock: Clock) {
    if (recording) enqueuedAt = clock.elapsedRealtime
  }

  fun connecting(clock: Clock) {
    if (recording) connectAttemptsAt += clock.elapsedRealtime
  }

  fun sendingDataToPrinter(clock: Clock) {
    if (recording) sendingAt = clock.elapsedRealtime
  }

  fun finished(clock: Clock) {
    if (recording) finishedAt = clock.elapsedRealtime
  }

  /** The durations in milliseconds; null where a step (or the one before it) never happened. */
  fun getAnalytics(): PeripheralAnalytics.PrintTimingDataAnalytics {
    val enqueued = enqueuedAt
    val firstConnect = connectAttemptsAt.firstOrNull()
    val intervals = connectAttemptsAt.zipWithNext { a, b -> b - a }
    return PeripheralAnalytics.PrintTimingDataAnalytics(
      enqueuedToConnectAttemptMs = if (enqueued != null && firstConnect != null) {
        firstConnect - enqueued
      } else null,
      connectAttemptIntervalsMs = if (intervals.isEmpty()) null else intervals.joinToString(","),
      sentDataToFinishedMs = sendingAt?.let { sent -> finishedAt?.let { it - sent } },
      totalFromEnqueuedToFinishedMs = enqueued?.let { start -> finishedAt?.let { it - start } }
    )
  }

  companion object {
    /** Timing data that records nothing: for printer commands that aren't print jobs. */
    val EMPTY_INSTANCE = PrintTimingData(recording = false)
  }
}
