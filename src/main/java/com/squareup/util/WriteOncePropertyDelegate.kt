/*
 * Property delegate that must be set exactly once before it is read. A read before the first set,
 * or a second set, fails through check with IllegalStateException.
 */
package com.squareup.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class WriteOncePropertyDelegate<T : Any> : ReadWriteProperty<Any?, T> {
  /**
   * isInitialized on this lateinit field is the only record of whether a set has happened.
   */
  private lateinit var value: T

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    check(::value.isInitialized) { "Property ${property.name} must be initialized before get." }
    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    check(!::value.isInitialized) { "Property ${property.name} has already been set." }
    this.value = value
  }
}
