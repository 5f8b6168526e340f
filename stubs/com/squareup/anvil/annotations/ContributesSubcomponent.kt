// Stand-in for the anvil annotations' ContributesSubcomponent: a subcomponent of `scope`, made a
// child of the graph of `parentScope`, with the given modules.
package com.squareup.anvil.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContributesSubcomponent(
  val scope: KClass<*>,
  val parentScope: KClass<*>,
  val modules: Array<KClass<*>> = [],
)
