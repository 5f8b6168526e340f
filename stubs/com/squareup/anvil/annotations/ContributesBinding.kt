// Stand-in for the anvil annotations' ContributesBinding: the class is bound, in the graph of
// `scope`, as `boundType` (its one supertype when left out). Kept at run time for the code that
// writes the merged modules.
package com.squareup.anvil.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class ContributesBinding(
  val scope: KClass<*>,
  val boundType: KClass<*> = Unit::class,
  val replaces: Array<KClass<*>> = [],
  val priority: Priority = Priority.NORMAL,
  val ignoreQualifier: Boolean = false,
) {
  /** Of two bindings of one type in one scope, the higher priority wins. */
  enum class Priority {
    NORMAL,
    HIGH,
  }
}
