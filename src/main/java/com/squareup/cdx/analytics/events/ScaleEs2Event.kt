/*
 * App event "scales_events" carrying an event value, raw data and the fixed name "Scales".
 */
package com.squareup.cdx.analytics.events

import com.squareup.eventstream.v2.AppEvent

class ScaleEs2Event(
  val scales_events_eventvalue: String,
  val scales_events_data_rawdata: String
) : AppEvent("scales_events") {
  val scales_events_eventname = "Scales"
}
