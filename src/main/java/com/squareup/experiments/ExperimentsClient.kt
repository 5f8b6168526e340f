package com.squareup.experiments

/**
 * Resolves experiment variants and records events. The Kotlin extensions in ExperimentsClientKt
 * all delegate to getVariant.
 */
interface ExperimentsClient {

  /**
   * Returns the variant for this experiment identifier.
   *
   * @param E the experiment type (Ab, Feature...)
   * @param V the variant type (AbVariant, FeatureVariant...)
   * @param experimentClass class of the experiment to look up
   */
  fun <E : ExperimentWithVariant<V>, V> getVariant(
    experimentClass: Class<E>
  ): V

  /**
   * Tracks that an event has happened.
   */
  fun trackEvent(event: ExperimentEvent)
}
