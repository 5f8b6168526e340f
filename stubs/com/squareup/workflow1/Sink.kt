// Stand-in for the workflow library (com.squareup.workflow1): Sink, a receiver of values.
package com.squareup.workflow1

/** Receives values, e.g. actions sent to a workflow from its rendering's event handlers. */
fun interface Sink<in T> {
  fun send(value: T)
}

/** A sink that maps each value with [transform] before sending it on to this one. */
fun <T1, T2> Sink<T1>.contraMap(transform: (T2) -> T1): Sink<T2> =
  Sink { value -> this@contraMap.send(transform(value)) }
