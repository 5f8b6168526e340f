// Stand-in for the wire runtime's Wire helper (the maker's wire library).
package com.squareup.wire

object Wire {
  /** [value], or [defaultValue] when value is null. */
  @JvmStatic
  fun <T> get(value: T?, defaultValue: T): T = value ?: defaultValue
}
