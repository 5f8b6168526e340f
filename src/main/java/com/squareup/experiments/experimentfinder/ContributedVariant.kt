package com.squareup.experiments.experimentfinder

import com.squareup.experiments.variants.FeatureVariables
import kotlin.reflect.KClass

/** One variant of a registered experiment: its arm, its name on the server and how to build it. */
class ContributedVariant<T>(
  name: ControlOrTreatment,
  val variantName: String,
  private val variant: (FeatureVariables) -> T
) {
  val controlOrTreatment: ControlOrTreatment = name

  /** The variant's value for the experiment's [variables]. */
  fun build(variables: FeatureVariables): T = variant(variables)
}

/** A registered experiment's server name and its variants. */
data class RegisteredExperiment<T>(
  val experimentName: String,
  val variants: List<ContributedVariant<T>>
)

/** The experiment class asked of was never registered as an [com.squareup.experiments.Experiment]. */
class ExperimentNotRegistered(experimentClass: KClass<*>) :
  IllegalArgumentException("Experiment ${experimentClass.qualifiedName} is not registered.")
