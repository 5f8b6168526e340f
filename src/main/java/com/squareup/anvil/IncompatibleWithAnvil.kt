package com.squareup.anvil

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * This annotation is meant to be applied to classes that cannot be contributed to the Dagger graph
 * through Anvil.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IncompatibleWithAnvil(
    val reason: Reason
) {
  /**
   * Each value records why the annotated class stays out of Anvil contribution. Runtime retention
   * keeps the reason readable by reflection.
   */
  enum class Reason {
    /**
     * The class is shared by more than one graph.
     */
    SHARED_MODULE,

    /**
     * A Module binds multiple interfaces for a single implementation.
     */
    MULTIPLE_BOUND_TYPES,

    /**
     * A legacy module `@Binds` an interface for an implementation class.
     */
    BINDS_LEGACY_MODULE_IMPLEMENTATION;
  }
}
