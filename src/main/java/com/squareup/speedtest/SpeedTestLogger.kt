/*
 * Collects durations and sends them with a caller-computed average as one timing event to
 * analytics. log empties the list afterwards, so each event carries only the durations added since
 * the last log or clear.
 */
package com.squareup.speedtest

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

class SpeedTestLogger @Inject constructor(private val analytics: Analytics) {
    private val durations: MutableList<Long> = mutableListOf()

    fun add(duration: Long) {
        durations.add(duration)
    }

    fun clear() {
        durations.clear()
    }

    fun log(average: Long) {
        // The list is sent as its toString form, for example "[120, 95]".
        analytics.logEvent(SpeedTestEvent(durations.toString(), average))
        durations.clear()
    }

    private data class SpeedTestEvent(
        val durations: String,
        val average: Long
    ) : EventStreamEvent(EventStream.Name.TIMING, "EMoney: Speed Test Event")
}
