package com.squareup.util

import kotlin.reflect.KProperty0

/**
 * Lets a property stand for another object's property: `val name by other::name.alias()` reads
 * `other.name` on every access.
 */
fun <T> KProperty0<T>.alias(): KProperty0<T> = this
