package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * One application on an EMV chip card, offered to the buyer when the card carries several.
 *
 * @property adfName the application's dedicated file name, which identifies it to the reader
 * @property label the name shown to the buyer
 */
@Serializable
class EmvApplication(
  val adfName: ByteArray,
  val label: String
) {
  override fun equals(other: Any?): Boolean =
    other is EmvApplication && adfName.contentEquals(other.adfName) && label == other.label

  override fun hashCode(): Int = 31 * adfName.contentHashCode() + label.hashCode()

  override fun toString(): String = "EmvApplication(label=$label)"
}
