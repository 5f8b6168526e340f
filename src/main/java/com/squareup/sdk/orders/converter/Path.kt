package com.squareup.sdk.orders.converter

/** A dotted key path into a bill cart proto, such as `line_items.itemization.created_at`. */
data class Path(val keys: List<String>) {
  constructor(vararg keys: String) : this(keys.toList())

  operator fun plus(other: Path): Path = Path(keys + other.keys)

  operator fun plus(key: String): Path = Path(keys + key)

  override fun toString(): String = keys.joinToString(".")
}
