package com.squareup.util

/**
 * Makes a `when` a statement that must cover every case: `when (x) { ... }.getExhaustive()`
 * doesn't compile unless the `when` is exhaustive.
 */
fun <T> T.getExhaustive(): T = this

/** The property form of [getExhaustive]: `when (x) { ... }.exhaustive`. */
val <T> T.exhaustive: T
  @JvmName("exhaustive") get() = this
