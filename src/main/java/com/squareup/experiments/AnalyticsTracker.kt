package com.squareup.experiments

/** Records what the client answered and the events experiments measure. */
internal interface AnalyticsTracker {
  fun recordActivation(activationEvent: ActivationEvent)

  fun recordExclusion(exclusionEvent: ExclusionEvent)

  fun recordEvent(metricEvent: ExperimentEvent)
}

/** The customer was put in [variant] of [experimentName]. */
internal data class ActivationEvent(
  val experimentName: String,
  val variant: String
) {
  val variantName: String get() = variant
}

/** The customer was left out of [experimentName], for [exclusionReason]. */
internal data class ExclusionEvent(
  val experimentName: String,
  val exclusionReason: ExclusionReason
)

/** Why a customer was left out of an experiment. */
internal enum class ExclusionReason {
  /** The server left the customer out. */
  ExcludedFromExperiment,

  /** The server doesn't know the experiment. */
  MissingExperiment,

  /** The server named a variant this build can't make. */
  InvalidExperimentMapping
}
