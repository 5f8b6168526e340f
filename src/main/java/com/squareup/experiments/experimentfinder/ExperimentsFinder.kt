/*
 * Resolves an experiment class to a RegisteredExperiment that pairs the experiment name with its
 * list of contributed variants. Lookup goes from class to registered instance through a lazily
 * built map, then from name to a cached RegisteredExperiment, which is built and stored on first
 * request. Each experiment kind has its own extractVariants overload that turns its configuration
 * into Control and Treatment entries.
 */
package com.squareup.experiments.experimentfinder

import com.squareup.experiments.Experiment
import com.squareup.experiments.ExperimentWithVariant
import com.squareup.experiments.experimentfinder.ControlOrTreatment.Control
import com.squareup.experiments.experimentfinder.ControlOrTreatment.Treatment
import com.squareup.experiments.variants.AbVariant
import kotlin.reflect.KClass

/**
 * Given an experiment class, finds the Experiment which can be be used to evaluate
 * the variant of the experiment at a later point
 */
internal class ExperimentsFinder(
  private val registeredExperiments: Set<Experiment>
) {

  /**
   * Keyed by each instance's runtime class, so a lookup only matches the exact concrete class; if
   * two registered instances share a class, associateBy keeps the last.
   */
  private val registeredExperimentByClass: Map<KClass<out Experiment>, Experiment> by lazy {
    // Build up a map in order to look up experiments by their class
    registeredExperiments.associateBy { it::class }
  }

  // Caches the registered experiments by experiment name
  private val registeredExperimentsByName = mutableMapOf<String, RegisteredExperiment<*>>()

  /**
   * Throws ExperimentNotRegistered when no registered instance has this class; otherwise repeated
   * calls for the same experiment name return the same cached object.
   */
  fun <T : ExperimentWithVariant<V>, V> findRegisteredExperiment(
    experimentClass: KClass<T>
  ): RegisteredExperiment<V> {
    val experimentWithoutGenerics = registeredExperimentByClass[experimentClass]
        ?: throw ExperimentNotRegistered(experimentClass)

    // Unchecked cast: the bound on T is what ties the registered instance to V.
    @Suppress("UNCHECKED_CAST")
    val experiment = experimentWithoutGenerics as ExperimentWithVariant<V>

    val experimentName = experiment.configuration.experimentName

    // The cache is keyed by name, not class, so two classes with the same experiment name share
    // whichever entry was built first.
    if (registeredExperimentsByName.containsKey(experimentName)) {
      @Suppress("UNCHECKED_CAST")
      return registeredExperimentsByName.getValue(experimentName) as RegisteredExperiment<V>
    }

    // A when used as an expression with no else must cover every experiment kind. The variant type
    // is erased here and restored by the cast on return.
    val registeredExperiment: RegisteredExperiment<*> = when (experiment) {
      is Experiment.AbnExperiment<*> -> RegisteredExperiment(
          experimentName = experimentName,
          variants = extractVariants(experiment)
      )
      is Experiment.FeatureTest<*> -> RegisteredExperiment(
          experimentName = experimentName,
          variants = extractVariants(experiment)
      )
      is Experiment.AbExperiment -> RegisteredExperiment(
          experimentName = experimentName,
          variants = extractVariants(experiment)
      )
      // No else, if there's more experiment variance, we need to handle them properly
    }

    registeredExperimentsByName[experimentName] = registeredExperiment
    @Suppress("UNCHECKED_CAST")
    return registeredExperiment as RegisteredExperiment<V>
  }

  /**
   * AB experiments always give exactly two entries, control then treatment, each producing a fixed
   * AbVariant.
   */
  private fun extractVariants(experiment: Experiment.AbExperiment): List<ContributedVariant<AbVariant>> {
    return listOf(
        ContributedVariant(
            name = Control,
            variantName = experiment.configuration.controlVariant,
            variant = { AbVariant.Control }
        ),
        ContributedVariant(
            name = Treatment,
            variantName = experiment.configuration.treatmentVariant,
            variant = { AbVariant.Treatment }
        )
    )
  }

  /**
   * Treatments come first and control last; treatments t1 and t2 give [t1, t2, control]. The
   * control lambda ignores its argument and returns the configured variant.
   */
  private fun <FEATURE_VARIABLES> extractVariants(experiment: Experiment.FeatureTest<FEATURE_VARIABLES>): List<ContributedVariant<FEATURE_VARIABLES>> {
    val controlContributedVariant = experiment.configuration.variants.control.let {
      ContributedVariant(
          name = Control,
          variantName = it.variantName,
          variant = { _ -> it.variant }
      )
    }

    // Each treatment's variant function is passed through unchanged, unlike control, which is
    // wrapped in a lambda.
    val treatmentContributedVariants = experiment.configuration.variants.treatments.map { treatmentVariant ->
      ContributedVariant(
          name = Treatment,
          variantName = treatmentVariant.variantName,
          variant = treatmentVariant.variant
      )
    }

    return treatmentContributedVariants.plus(controlContributedVariant)
  }

  private fun <ABN_FEATURE_VARIABLES> extractVariants(experiment: Experiment.AbnExperiment<ABN_FEATURE_VARIABLES>): List<ContributedVariant<ABN_FEATURE_VARIABLES>> {
    val variants = experiment.configuration.variants

    val controlContributedVariant = variants.let {
      ContributedVariant(
          name = Control,
          variantName = it.control.variantName,
          variant = { _ -> it.control.variant }
      )
    }

    // The order is moreTreatments, then treatment, then treatment2. With moreTreatments [m1], the
    // final list is [m1, treatment, treatment2, control].
    val treatmentVariants = variants.run { moreTreatments + treatment + treatment2 }

    val treatmentContributedVariants = treatmentVariants.map { treatmentVariant ->
      ContributedVariant(
          name = Treatment,
          variantName = treatmentVariant.variantName,
          variant = { _ -> treatmentVariant.variant }
      )
    }
    return treatmentContributedVariants + controlContributedVariant
  }
}
