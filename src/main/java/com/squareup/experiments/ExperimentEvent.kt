package com.squareup.experiments

/** An event that experiments measure, sent through [ExperimentsClient.trackEvent]. */
open class ExperimentEvent(
  val name: String,
  val properties: Map<String, Any>
)
