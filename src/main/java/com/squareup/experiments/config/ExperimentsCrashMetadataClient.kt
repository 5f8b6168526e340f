package com.squareup.experiments.config

import com.squareup.crash.CrashMetadata
import com.squareup.crash.CrashMetadata.Tab
import com.squareup.experiments.ExperimentsInspector
import com.squareup.experiments.ParticipationStatus
import com.squareup.experiments.ParticipationStatus.Excluded
import com.squareup.experiments.ParticipationStatus.NotAvailable
import com.squareup.experiments.ParticipationStatus.Variant
import javax.inject.Inject

/**
 * The crash metadata key we use to store the participated experiments and their participation
 * statuses.
 */
private const val SEEN_EXPERIMENTS_METADATA_KEY: String = "observedExperiments"

/**
 * A metadata client to add the participated active experiments and their statuses to crash logging.
 */
public class ExperimentsCrashMetadataClient @Inject constructor(
  private val experimentsInspector: ExperimentsInspector
) : CrashMetadata.Client {
  override fun logCrashMetadata(
    throwable: Throwable,
    metadata: CrashMetadata
  ) {
    // Each entry reads "name__status", for example "checkout__variant:control" or
    // "checkout__excluded". With no participated experiments, an empty list is stored under the
    // key.
    val observedExperiments = experimentsInspector.participatedExperiments()
        .map { "${it.experimentName}__${it.status.toFormattedString()}" }

    metadata[Tab.EXPERIMENTS, SEEN_EXPERIMENTS_METADATA_KEY] = observedExperiments
  }

  /**
   * This when has no else branch, so adding a new ParticipationStatus subtype breaks compilation
   * until it gets a string here.
   */
  private fun ParticipationStatus.toFormattedString(): String {
    return when (this) {
      is Variant -> "variant:${variantName}"
      Excluded -> "excluded"
      NotAvailable -> "notAvailable"
    }
  }
}
