package com.squareup.cardreader

/**
 * An NDEF record read from or written to a contactless card: its application, the merchant it is
 * for, the card's own id and the card type number.
 */
class NdefCard(
  val ndefApplicationType: NdefApplicationType,
  val merchantId: ByteArray,
  val cardId: ByteArray,
  val cardType: Int
) {
  override fun equals(other: Any?): Boolean =
    other is NdefCard &&
      ndefApplicationType == other.ndefApplicationType &&
      merchantId.contentEquals(other.merchantId) &&
      cardId.contentEquals(other.cardId) &&
      cardType == other.cardType

  override fun hashCode(): Int {
    var result = ndefApplicationType.hashCode()
    result = 31 * result + merchantId.contentHashCode()
    result = 31 * result + cardId.contentHashCode()
    return 31 * result + cardType
  }

  override fun toString(): String =
    "NdefCard(type=$ndefApplicationType, merchantId=${merchantId.size} bytes, " +
      "cardId=${cardId.size} bytes, cardType=$cardType)"
}
