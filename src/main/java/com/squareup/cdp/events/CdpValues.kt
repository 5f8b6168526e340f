package com.squareup.cdp.events

/**
 * Throws [IllegalArgumentException] unless every value of this map can go into a CDP message's
 * JSON: a string, a number, a boolean, or a list or map (with string keys) of those, nested to any
 * depth.
 */
fun Map<String, Any?>.requireValidCdpValue() {
  for ((key, value) in this) {
    require(isValidCdpValue(value)) { "Invalid CDP value for \"$key\": $value" }
  }
}

private fun isValidCdpValue(value: Any?): Boolean = when (value) {
  null, is String, is Number, is Boolean -> true
  is Map<*, *> -> value.all { (k, v) -> k is String && isValidCdpValue(v) }
  is Iterable<*> -> value.all { isValidCdpValue(it) }
  is Array<*> -> value.all { isValidCdpValue(it) }
  else -> false
}
