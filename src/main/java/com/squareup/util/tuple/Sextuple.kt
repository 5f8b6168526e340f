package com.squareup.util.tuple

/** 6 values together, like [Pair] and [Triple]. */
data class Sextuple<out T1, out T2, out T3, out T4, out T5, out T6>(
  val first: T1,
  val second: T2,
  val third: T3,
  val fourth: T4,
  val fifth: T5,
  val sixth: T6
)
