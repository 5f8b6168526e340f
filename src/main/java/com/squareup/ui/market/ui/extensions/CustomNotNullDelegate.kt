package com.squareup.ui.market.ui.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that must be set before it is read, like [kotlin.properties.Delegates.notNull], and
 * that tells [onChanged] the value it held (null the first time) and the one it now holds, each
 * time it is set.
 */
internal class CustomNotNullDelegate<T, V>(
  private val onChanged: (oldValue: V?, newValue: V) -> Unit
) : ReadWriteProperty<T, V> {
  private var value: V? = null

  override fun getValue(thisRef: T, property: KProperty<*>): V =
    value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

  override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
    val old = this.value
    this.value = value
    onChanged(old, value)
  }
}
