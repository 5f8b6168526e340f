package com.squareup.eventstream

/** How a stream was set up, reported with every upload. */
data class EventstreamClientConfig(
  val useWorkManager: Boolean,
  val flushOnStop: Boolean,
  val resumedUploadInterval: Long?,
  val maxQueueSize: Int
)
