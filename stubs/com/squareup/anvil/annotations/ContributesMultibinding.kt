// Stand-in for the anvil annotations' ContributesMultibinding: the class is added, in the graph of
// `scope`, to the set (or map) of `boundType`.
package com.squareup.anvil.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class ContributesMultibinding(
  val scope: KClass<*>,
  val boundType: KClass<*> = Unit::class,
  val replaces: Array<KClass<*>> = [],
  val ignoreQualifier: Boolean = false,
)
