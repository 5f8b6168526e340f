package com.squareup.resource.selection

/** Whether the resource assigned to an itemization is free at the appointment's time. */
data class ResourceAvailabilityInfo(
  val resourceToken: String,
  val isAvailable: Boolean
)
