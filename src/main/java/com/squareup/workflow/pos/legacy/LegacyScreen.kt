package com.squareup.workflow.pos.legacy

import com.squareup.workflow.legacy.WorkflowInput

/**
 * A rendering of the legacy screen stack: [data] to show, [workflow] to send events to, and the
 * [key] that picks the view builder binding that shows it.
 */
class Screen<D, E>(
  @JvmField val key: Key<D, E>,
  @JvmField val data: D & Any,
  @JvmField val workflow: WorkflowInput<E>
) {
  /**
   * Names a kind of screen: [typeName] and [value] make its identity. [loggedName] is what logs
   * show for it and takes no part in equality.
   */
  class Key<out D, out E>(
    val typeName: String,
    val value: String = ""
  ) {
    var loggedName: String = ""

    /** A key of the same type whose value is [subName]: one screen of several of this kind. */
    fun copy(subName: String): Key<D, E> = Key<D, E>(typeName, subName)

    /** [other] typed as this key if it is of this key's type, whatever its value, else null. */
    @Suppress("UNCHECKED_CAST")
    fun castOrNull(other: Key<*, *>): Key<D, E>? = if (other.typeName == typeName) other as Key<D, E> else null

    /** [other] typed as this key; it must be of this key's type. */
    fun cast(other: Key<*, *>): Key<D, E> =
      castOrNull(other) ?: throw IllegalArgumentException("$other is not $this")

    override fun equals(other: Any?): Boolean =
      other is Key<*, *> && other.typeName == typeName && other.value == value

    override fun hashCode(): Int = 31 * typeName.hashCode() + value.hashCode()

    override fun toString(): String =
      "Key(${loggedName.ifEmpty { typeName }}${if (value.isEmpty()) "" else ":$value"})"
  }

  override fun toString(): String = "Screen($key, $data)"
}

/** The rendering this screen carries. */
val <D> Screen<D, *>.unwrapLayerRendering: D & Any get() = data
