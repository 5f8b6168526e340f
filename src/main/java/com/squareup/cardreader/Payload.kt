package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** An encoded message carried between the app and a remote reader. */
@Serializable
class Payload(val bytes: ByteArray) {
  override fun equals(other: Any?): Boolean = other is Payload && bytes.contentEquals(other.bytes)

  override fun hashCode(): Int = bytes.contentHashCode()

  override fun toString(): String = "Payload(${bytes.size} bytes)"
}
