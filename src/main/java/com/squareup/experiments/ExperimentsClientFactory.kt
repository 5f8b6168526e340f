package com.squareup.experiments

import com.squareup.experiments.experimentfinder.ExperimentsFinder

/** Makes the app's experiments client from its [ExperimentsConfig]. */
object ExperimentsClientFactory {
  /**
   * The experiments service (which assigns variants) is not part of this build, so the client
   * keeps every customer in each experiment's control arm and records nothing.
   */
  fun createManager(config: ExperimentsConfig): ExperimentsClientManager =
    AlwaysExcludedExperimentsClientManager(ExperimentsFinder(config.experiments))
}
