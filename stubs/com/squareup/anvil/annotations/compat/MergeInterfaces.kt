// Stand-in for the anvil annotations' compat.MergeInterfaces: the interface takes in the component
// interfaces contributed to `scope`.
package com.squareup.anvil.annotations.compat

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MergeInterfaces(
  val scope: KClass<*>,
)
