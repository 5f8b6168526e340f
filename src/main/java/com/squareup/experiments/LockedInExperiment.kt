package com.squareup.experiments

import com.squareup.experiments.variants.FeatureVariables

/** What the client answers for an experiment once it was first asked: it then never changes. */
internal sealed class LockedInExperiment {
  /** The server didn't know the experiment when it was first asked. */
  object Missing : LockedInExperiment()

  /** The customer is left out of the experiment. */
  object Excluded : LockedInExperiment()

  /** The customer is in [variantName], built from [featureVariables]. */
  data class WithVariant(
    val variantName: String,
    val featureVariables: FeatureVariables
  ) : LockedInExperiment()
}
