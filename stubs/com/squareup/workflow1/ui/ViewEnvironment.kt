// Stand-in for the workflow UI library (com.squareup.workflow1.ui): ViewEnvironment, the values
// that a rendering's view is shown with, passed down the view tree.
package com.squareup.workflow1.ui

import kotlin.reflect.KClass

/** Values by [ViewEnvironmentKey]; a key not given reads as its [ViewEnvironmentKey.default]. */
class ViewEnvironment(
  val map: Map<ViewEnvironmentKey<*>, Any> = emptyMap()
) {
  @Suppress("UNCHECKED_CAST")
  operator fun <T : Any> get(key: ViewEnvironmentKey<T>): T = map[key] as? T ?: key.default

  operator fun <T : Any> plus(pair: Pair<ViewEnvironmentKey<T>, T>): ViewEnvironment =
    ViewEnvironment(map + pair)

  /** This environment with the values of [other] over it. */
  operator fun plus(other: ViewEnvironment): ViewEnvironment = ViewEnvironment(map + other.map)

  override fun equals(other: Any?): Boolean = other is ViewEnvironment && other.map == map

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = "ViewEnvironment($map)"
}

/** A key of [ViewEnvironment]; keys of one class and [type] are the same key. */
abstract class ViewEnvironmentKey<T : Any>(
  private val type: KClass<T>
) {
  abstract val default: T

  final override fun equals(other: Any?): Boolean =
    this === other || (other != null && this::class == other::class &&
      type == (other as ViewEnvironmentKey<*>).type)

  final override fun hashCode(): Int = type.hashCode()

  override fun toString(): String = "ViewEnvironmentKey($type)"
}
