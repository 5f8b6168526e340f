package com.squareup.sdk.reader2.cardreader

/** A way a reader takes a card: a swipe of the magnetic stripe, a chip insert, or a tap. */
internal enum class CardEntryMethod {
  SWIPED,
  EMV,
  CONTACTLESS
}
