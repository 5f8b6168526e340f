package com.squareup.ui.market.core.dimension

/** A fraction of a whole: a [value] from 0 (none) to 1 (all). */
@JvmInline
value class UnitFraction(val value: Float) {
  init {
    require(value in 0f..1f) { "A unit fraction lies between 0 and 1, not $value" }
  }
}
