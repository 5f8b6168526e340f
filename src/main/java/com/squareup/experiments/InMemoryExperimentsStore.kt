/*
 * Keeps the latest raw experiments and the locked-in results in two maps, both keyed by experiment
 * name. lockInExperiment turns a raw experiment into a LockedInExperiment the first time a name is
 * asked for and records it, so later answers stay fixed even when newer experiments replace the
 * latest ones. replaceLatestExperiments swaps in a new list and then signals the relay, which is
 * how waiters from ensureExperimentInMemory learn the name has arrived. snapshot and restore copy
 * both maps out and back in, and restore sends no signal.
 */
package com.squareup.experiments

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.experiments.variants.FeatureVariables
import io.reactivex.Completable
import okhttp3.internal.toImmutableMap

internal class InMemoryExperimentsStore {
  /**
   * Gets one Unit after each replaceLatestExperiments; a PublishRelay keeps no past value, so only
   * subscribers present at that moment see it.
   */
  private val latestExperimentsUpdated = PublishRelay.create<Unit>()
  /**
   * If the incoming list repeats a name, the last entry wins, because replace writes them in list
   * order.
   */
  private val latestExperimentsByName = mutableMapOf<String, RawExperiment>()
  /**
   * An entry here is never changed by lockInExperiment again; only forceExcludedLockIn or restore
   * can overwrite it.
   */
  private val seenExperimentsByName = mutableMapOf<String, LockedInExperiment>()

  /**
   * Returns the locked-in state of [experimentName]. The first call resolves it from the latest
   * experiments and locks it in; later calls return the same result.
   */
  fun lockInExperiment(experimentName: String): LockedInExperiment {
    if (seenExperimentsByName.containsKey(experimentName)) {
      return seenExperimentsByName.getValue(experimentName)
    }

    val experiment = latestExperimentsByName[experimentName]
    val resolvedExperiment = when {
      experiment == null -> LockedInExperiment.Missing
      // RawExperiment requires a null variantName exactly when the experiment is inactive, so
      // inactive experiments lock in as Excluded.
      experiment.variantName == null -> LockedInExperiment.Excluded
      else -> {
        LockedInExperiment.WithVariant(
            experiment.variantName,
            FeatureVariables(experiment.featureVariables)
        )
      }
    }
    // Missing is recorded too, so an experiment that shows up in a later update still reads as
    // Missing for this name.
    seenExperimentsByName[experimentName] = resolvedExperiment
    return resolvedExperiment
  }

  fun hasLockedIn(experimentName: String): Boolean {
    return seenExperimentsByName.containsKey(experimentName)
  }

  /**
   * Overwrites any earlier lock-in, including a WithVariant result.
   */
  fun forceExcludedLockIn(experimentName: String) {
    // The experiment is locked in as excluded.
    seenExperimentsByName[experimentName] = LockedInExperiment.Excluded
  }

  /**
   * Completes immediately if [experimentName] is locked in or known from the latest experiments;
   * otherwise completes once an update of the latest experiments contains it.
   */
  fun ensureExperimentInMemory(experimentName: String): Completable {
    // This check runs when the method is called, not when the Completable is subscribed; a name
    // locked in as Missing counts as present and completes at once.
    if (!seenExperimentsByName.containsKey(experimentName)
        && latestExperimentsByName[experimentName] == null) {
      // Each update re-reads the map and completes on the first one that contains the name; the
      // relay never terminates, so with no such update this waits forever.
      return latestExperimentsUpdated
          .map { latestExperimentsByName[experimentName] != null }
          .filter { it }
          .firstOrError()
          .ignoreElement()
    }
    return Completable.complete()
  }

  fun replaceLatestExperiments(latestExperiments: List<RawExperiment>) {
    replace(latestExperimentsByName, latestExperiments)
    // Signals only after the map is rebuilt, so waiters that re-read it see the new contents.
    latestExperimentsUpdated.accept(Unit)
  }

  fun snapshot(): ExperimentsSnapshot {
    return ExperimentsSnapshot(
        latestExperiments = latestExperimentsByName.values.toList(),
        lockedInExperiments = seenExperimentsByName.toImmutableMap())
  }

  fun restore(snapshot: ExperimentsSnapshot) {
    replace(latestExperimentsByName, snapshot.latestExperiments)
    replace(seenExperimentsByName, snapshot.lockedInExperiments)
  }

  private fun replace(
    map: MutableMap<String, RawExperiment>,
    experiments: List<RawExperiment>
  ) {
    // Clearing first drops names that are absent from the new list.
    map.clear()
    experiments.forEach { experiment -> map[experiment.name] = experiment }
  }

  private fun replace(
    map: MutableMap<String, LockedInExperiment>,
    experiments: Map<String, LockedInExperiment>
  ) {
    map.clear()
    map.putAll(experiments)
  }
}
