/*
 * Acts as an experiments client manager that does no work and keeps every experiment at its
 * control variant. Start, event tracking and shutdown do nothing, and both experiment lists are
 * empty. Variants are built from the experiment definitions registered with the finder.
 */
package com.squareup.experiments

import com.squareup.experiments.experimentfinder.ControlOrTreatment
import com.squareup.experiments.experimentfinder.ExperimentsFinder
import com.squareup.experiments.variants.FeatureVariables
import io.reactivex.Completable

internal class AlwaysExcludedExperimentsClientManager(
  private val experimentsFinder: ExperimentsFinder
) : ExperimentsClientManager {
  override fun start() {}
  override fun trackEvent(event: ExperimentEvent) {}
  override fun shutDown() {}
  override fun participatedExperiments(): List<ExperimentParticipation> = emptyList()
  override fun latestExperiments(): List<RawExperiment> = emptyList()
  override fun <E : ExperimentWithVariant<V>, V> waitForExperiment(
    experimentClass: Class<E>
  ): Completable {
    // Completes at once, so callers that wait before calling getVariant are never held up.
    return Completable.complete()
  }

  // Always resolves to the registered control variant, built with empty feature variables.
  @Suppress("UNCHECKED_CAST")
  override fun <E : ExperimentWithVariant<V>, V> getVariant(experimentClass: Class<E>): V {
    val experiment = experimentsFinder.findRegisteredExperiment(experimentClass.kotlin)
    // first throws NoSuchElementException if no registered variant is marked Control.
    return experiment.variants.first { it.controlOrTreatment == ControlOrTreatment.Control }
      .build(FeatureVariables.EMPTY) as V
  }
}
