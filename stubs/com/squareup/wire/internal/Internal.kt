// Stand-in for the wire runtime's internal helpers (the maker's wire library) that generated
// messages call: Kotlin ones import the functions, Java ones call Internal.x(...).
package com.squareup.wire.internal

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireEnum

/** A copy that can't be changed; [name] names the field in the error for null elements. */
fun <T> immutableCopyOf(name: String, list: List<T>): List<T> {
  if (list.contains(null as Any?)) throw NullPointerException("$name.contains(null)")
  return java.util.Collections.unmodifiableList(ArrayList(list))
}

fun <K, V> immutableCopyOf(name: String, map: Map<K, V>): Map<K, V> {
  if (map.containsKey(null as Any?)) throw NullPointerException("$name.containsKey(null)")
  if (map.containsValue(null as Any?)) throw NullPointerException("Value for key null in $name is null")
  return java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}

fun <T> newMutableList(): MutableList<T> = ArrayList()

fun <K, V> newMutableMap(): MutableMap<K, V> = LinkedHashMap()

fun <T> copyOf(list: List<T>): MutableList<T> = ArrayList(list)

fun <K, V> copyOf(map: Map<K, V>): MutableMap<K, V> = LinkedHashMap(map)

/** Throws NullPointerException when [list] holds null. */
fun checkElementsNotNull(list: List<*>) {
  for (i in list.indices) {
    if (list[i] == null) throw NullPointerException("Element at index $i is null")
  }
}

fun checkElementsNotNull(map: Map<*, *>) {
  for ((k, v) in map) {
    if (k == null) throw NullPointerException("map.containsKey(null)")
    if (v == null) throw NullPointerException("Value for key $k is null")
  }
}

/** Each element through [adapter]'s redact. */
fun <T> List<T>.redactElements(adapter: ProtoAdapter<T>): List<T> = map { adapter.redact(it) }

fun <K, V> Map<K, V>.redactElements(adapter: ProtoAdapter<V>): Map<K, V> = mapValues { adapter.redact(it.value) }

fun countNonNull(a: Any?, b: Any?): Int = (if (a != null) 1 else 0) + (if (b != null) 1 else 0)

fun countNonNull(a: Any?, b: Any?, c: Any?): Int = countNonNull(a, b) + (if (c != null) 1 else 0)

fun countNonNull(a: Any?, b: Any?, c: Any?, d: Any?, vararg rest: Any?): Int =
  countNonNull(a, b, c) + (if (d != null) 1 else 0) + rest.count { it != null }

/** The exception a builder throws when required fields are unset: each null value's name is listed. */
fun missingRequiredFields(vararg args: Any?): IllegalStateException {
  val missing = StringBuilder()
  var plural = ""
  var i = 0
  while (i < args.size) {
    if (args[i] == null) {
      if (missing.isNotEmpty()) plural = "s"
      missing.append("\n  ").append(args[i + 1])
    }
    i += 2
  }
  return IllegalStateException("Required field$plural not set:$missing")
}

fun equals(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

/** The string in quotes with quotes and backslashes escaped, as toString methods show strings. */
fun sanitize(value: String): String {
  val out = StringBuilder(value.length + 2).append('"')
  for (c in value) {
    if (c == '"' || c == '\\') out.append('\\')
    out.append(c)
  }
  return out.append('"').toString()
}

fun sanitize(values: List<String>): String = values.joinToString(prefix = "[", postfix = "]") { sanitize(it) }

/** The constant of enum [type] numbered 0, which proto3 leaves off the wire; null when there is none. */
fun <E : WireEnum> getIdentityOrNull(type: Class<E>): E? =
  type.enumConstants?.firstOrNull { it.value == 0 }

/** The helpers for Java callers, as Internal.x(...). */
object Internal {
  @JvmStatic fun <T> immutableCopyOf(name: String, list: List<T>): List<T> =
    com.squareup.wire.internal.immutableCopyOf(name, list)

  @JvmStatic fun <K, V> immutableCopyOf(name: String, map: Map<K, V>): Map<K, V> =
    com.squareup.wire.internal.immutableCopyOf(name, map)

  @JvmStatic fun <T> newMutableList(): MutableList<T> = ArrayList()

  @JvmStatic fun <K, V> newMutableMap(): MutableMap<K, V> = LinkedHashMap()

  @JvmStatic fun <T> copyOf(list: List<T>): MutableList<T> = ArrayList(list)

  @JvmStatic fun <K, V> copyOf(map: Map<K, V>): MutableMap<K, V> = LinkedHashMap(map)

  @JvmStatic fun checkElementsNotNull(list: List<*>) = com.squareup.wire.internal.checkElementsNotNull(list)

  @JvmStatic fun checkElementsNotNull(map: Map<*, *>) = com.squareup.wire.internal.checkElementsNotNull(map)

  /** Redacts a builder's list in place, as the bare calls in Java redact() methods expect, and returns it. */
  @JvmStatic fun <T> redactElements(list: List<T>, adapter: ProtoAdapter<T>): List<T> {
    val elements = list as MutableList<T>
    for (i in elements.indices) elements[i] = adapter.redact(elements[i])
    return elements
  }

  @JvmStatic fun <K, V> redactElements(map: Map<K, V>, adapter: ProtoAdapter<V>): Map<K, V> = map.redactElements(adapter)

  @JvmStatic fun countNonNull(a: Any?, b: Any?): Int = com.squareup.wire.internal.countNonNull(a, b)

  @JvmStatic fun countNonNull(a: Any?, b: Any?, c: Any?): Int = com.squareup.wire.internal.countNonNull(a, b, c)

  @JvmStatic fun countNonNull(a: Any?, b: Any?, c: Any?, d: Any?, vararg rest: Any?): Int =
    com.squareup.wire.internal.countNonNull(a, b, c, d, *rest)

  @JvmStatic fun missingRequiredFields(vararg args: Any?): IllegalStateException =
    com.squareup.wire.internal.missingRequiredFields(*args)

  @JvmStatic fun equals(a: Any?, b: Any?): Boolean = com.squareup.wire.internal.equals(a, b)

  @JvmStatic fun sanitize(value: String): String = com.squareup.wire.internal.sanitize(value)

  @JvmStatic fun sanitize(values: List<String>): String = com.squareup.wire.internal.sanitize(values)
}
