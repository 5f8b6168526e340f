@file:JvmName("ExperimentsClientKt")

package com.squareup.experiments

import com.squareup.experiments.variants.AbVariant
import kotlin.reflect.KClass

/**
 * Reified shortcut for A/B experiments, so callers write getVariant<MyExperiment>() without
 * passing a class.
 */
inline fun <reified E : Experiment.AbExperiment> ExperimentsClient.getVariant(): AbVariant {
  return getVariant(E::class.java)
}

/**
 * KClass overload that forwards the Java class to the member getVariant.
 */
fun <E : ExperimentWithVariant<V>, V> ExperimentsClient.getVariant(experimentClass: KClass<E>) : V {
  return getVariant(experimentClass.java)
}

/**
 * Helper method to easily use in your code (IF-conditional, etc.)
 * Instead of writing
 *   `experimentsClient.getVariant<MyExperiment>() == AbVariant.Treatment`
 * you may write
 *   `experimentsClient.isTreatment<MyExperiment>()`
 */
inline fun <reified E : Experiment.AbExperiment> ExperimentsClient.isTreatment(): Boolean {
  return getVariant<E>() == AbVariant.Treatment
}
