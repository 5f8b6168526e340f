// Stand-in for the anvil annotations' ContributesTo: the module or component interface is merged
// into the graph of `scope`, in place of the ones it `replaces`.
package com.squareup.anvil.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class ContributesTo(
  val scope: KClass<*>,
  val replaces: Array<KClass<*>> = [],
)
