// Stand-in for the anvil annotations' compat.MergeModules: the module takes in the modules
// contributed to `scope`, besides those it includes.
package com.squareup.anvil.annotations.compat

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MergeModules(
  val scope: KClass<*>,
  val includes: Array<KClass<*>> = [],
)
