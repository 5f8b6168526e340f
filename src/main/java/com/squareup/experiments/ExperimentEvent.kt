package com.squareup.experiments

/** An event that experiments measure, sent through [ExperimentsClient.trackEvent]. */
open class ExperimentEvent(
  val eventName: String,
  val eventAttributes: Map<String, VariableAttribute>
)
