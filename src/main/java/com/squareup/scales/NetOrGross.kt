package com.squareup.scales

/** Whether a reading is net (tare taken off) or gross, or the scale didn't say. */
enum class NetOrGross {
  NET,
  GROSS,
  UNKNOWN,
}
