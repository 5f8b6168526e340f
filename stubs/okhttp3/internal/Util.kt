// Stand-in for the okhttp3.internal helpers the app calls: read-only copies and hex formatting.
@file:JvmName("Util")

package okhttp3.internal

import java.util.Collections

/** A copy that no one can change, the copy's order kept. */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(toMutableList())

/** A copy that no one can change; an empty map gives the shared empty map. */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> =
  if (isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(this))

fun Int.toHexString(): String = Integer.toHexString(this)

fun Long.toHexString(): String = java.lang.Long.toHexString(this)
