package com.squareup.messages.ui.common

/** Create a [Map] from [pairs], omitting any entries with null values. */
internal fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V?>): Map<K, V> {
  // Entries keep the order of pairs; a repeated key keeps its last non-null value.
  return LinkedHashMap<K, V>(pairs.size).apply {
    pairs.forEach { (key, value) ->
      if (value != null) put(key, value)
    }
  }
}
