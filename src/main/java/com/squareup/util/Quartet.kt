package com.squareup.util

/** Four values of any types, the four-item counterpart of [Pair] and [Triple]. */
data class Quartet<out A, out B, out C, out D>(
  val first: A,
  val second: B,
  val third: C,
  val fourth: D
)
