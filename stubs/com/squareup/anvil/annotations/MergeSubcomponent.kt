// Stand-in for the anvil annotations' MergeSubcomponent: a subcomponent that takes in everything
// contributed to `scope`, besides the given modules.
package com.squareup.anvil.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MergeSubcomponent(
  val scope: KClass<*>,
  val modules: Array<KClass<*>> = [],
)
