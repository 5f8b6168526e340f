package com.squareup.noho

/** A short text shown beside the action bar's up button, its colour telling its [type]. */
data class Badge(
  val text: String,
  val type: Type
) {
  enum class Type {
    NORMAL,
    HIGH_PRI,
    FATAL
  }
}
