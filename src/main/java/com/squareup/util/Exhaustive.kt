package com.squareup.util

/** Makes a `when` a statement that must cover every case: `when (x) { ... }.exhaustive`. */
val <T> T.exhaustive: T
  get() = this
