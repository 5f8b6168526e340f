/*
 * Lets Kotlin callers pass a KClass to waitForExperiment by forwarding its Java class.
 */
@file:JvmName("ExperimentWaiterKt")

package com.squareup.experiments

import io.reactivex.Completable
import kotlin.reflect.KClass

fun <E : ExperimentWithVariant<V>, V> ExperimentWaiter.waitForExperiment(
  experimentClass: KClass<E>
): Completable {
  return waitForExperiment(experimentClass.java)
}
