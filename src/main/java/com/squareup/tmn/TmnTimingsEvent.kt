package com.squareup.tmn

import com.squareup.eventstream.v2.AppEvent

/**
 * How long the steps of one e-money (TMN) transaction took: [tmn_timings] lists each recorded
 * step with its milliseconds since the tap, in order; [tmn_total_ms] is the tap to the last step.
 */
class TmnTimingsEvent(
  val tmn_timings: String,
  val tmn_total_ms: Long,
  val tmn_network_type: String
) : AppEvent("tmn_timings")
