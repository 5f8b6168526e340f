package com.squareup.experiments

/** The experiments client's state, kept so that locked-in answers survive a restart. */
internal data class ExperimentsSnapshot(
  val latestExperiments: List<RawExperiment>,
  val lockedInExperiments: Map<String, LockedInExperiment>
)
