package com.squareup.persistent

/** A value written through to a file on every [set], read back whole by [get]. */
interface AtomicSyncedValue<T> {
  fun set(value: T)

  fun get(): T?
}
