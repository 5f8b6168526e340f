package com.squareup.experiments

/** Starts and stops the experiments client with the app. */
interface ExperimentsClientInitializer {
  fun start()

  fun shutDown()
}

/** What the client has seen, for crash reports and debugging. */
interface ExperimentsInspector {
  /** The experiments a variant was asked of so far, with the answer. */
  fun participatedExperiments(): List<ExperimentParticipation>

  /** The experiments as the server last sent them. */
  fun latestExperiments(): List<RawExperiment>
}

/** The whole experiments client. */
interface ExperimentsClientManager :
  ExperimentsClient,
  ExperimentWaiter,
  ExperimentsInspector,
  ExperimentsClientInitializer

/** An experiment's name and what the client answered for it. */
data class ExperimentParticipation(
  val experimentName: String,
  val status: ParticipationStatus
)

/** How the client answered for one experiment. */
sealed class ParticipationStatus {
  /** The customer is in [variantName]. */
  data class Variant(val variantName: String) : ParticipationStatus()

  /** The customer is left out of the experiment. */
  object Excluded : ParticipationStatus()

  /** The server doesn't know the experiment. */
  object NotAvailable : ParticipationStatus()
}
