package com.squareup.dagger

import dagger.Lazy
import javax.inject.Provider
import kotlin.reflect.KProperty

/** Lets a [Lazy] back a property: `val flow: Flow by lazyFlow` reads it on first use. */
operator fun <T> Lazy<T>.getValue(
  thisRef: Any?,
  property: KProperty<*>
): T = get()

/** Lets a [Provider] back a property: each read asks the provider. */
operator fun <T> Provider<T>.getValue(
  thisRef: Any?,
  property: KProperty<*>
): T = get()
