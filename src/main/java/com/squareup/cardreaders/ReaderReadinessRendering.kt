package com.squareup.cardreaders

/** Whether a reader is ready for payments, with its firmware update state on its own. */
data class ReaderReadinessRendering(
  val readiness: Readiness,
  val firmwareUpdateReadiness: FirmwareUpdateReadiness
)
