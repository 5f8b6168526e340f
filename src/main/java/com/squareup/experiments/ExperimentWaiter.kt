package com.squareup.experiments

import io.reactivex.Completable

/**
 * An interface for clients that need to wait for experiment data to be
 * fully downloaded before being able to get the experiment's variant.
 */
interface ExperimentWaiter {

  /**
   * Returns a `Completable` that finishes when the experiment data has been
   * fully downloaded, so that you may then call `getVariant<E>`.
   *
   * @param E the experiment type (Ab, Feature...)
   */
  fun <E : ExperimentWithVariant<V>, V> waitForExperiment(
    experimentClass: Class<E>
  ): Completable
}
