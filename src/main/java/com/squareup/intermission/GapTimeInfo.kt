package com.squareup.intermission

/** The formatted lengths of a service's three parts: before, during and after its gap. */
data class GapTimeInfo(
  val initialDuration: String,
  val gapDuration: String,
  val finalDuration: String
)
