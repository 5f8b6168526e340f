/*
 * Models the outcomes a card read can report as a closed set of cases. Two cases carry the card
 * and its raw bytes: a swipe holds a Card, and a dip holds a CardDescription. The rest are
 * singleton events for failed attempts, insertion, removal and more than one inserted card. The
 * carrying cases override equality so that two outputs with identical bytes in separate arrays
 * count as equal and hash alike.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.cardreader.CardDescription
import com.squareup.sdk.reader2.payment.Card

sealed class ReadCardOutput {

  data class CardSwiped(
    val card: Card,
    val cardBytes: ByteArray
  ) : ReadCardOutput() {
    // Compares the card bytes by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CardSwiped

      if (card != other.card) return false
      if (!cardBytes.contentEquals(other.cardBytes)) return false

      return true
    }

    /**
     * Mixes the card hash with the content hash of the bytes, matching equals. For example, a card
     * hash of 1 and a bytes hash of 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
      var result = card.hashCode()
      result = 31 * result + cardBytes.contentHashCode()
      return result
    }
  }

  /**
   * Same shape as CardSwiped, but the card is a CardDescription rather than a Card, so the two
   * cases never compare equal to each other.
   */
  data class CardDipped(
    val card: CardDescription,
    val cardBytes: ByteArray
  ) : ReadCardOutput() {
    // Compares the card bytes by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CardDipped

      if (card != other.card) return false
      if (!cardBytes.contentEquals(other.cardBytes)) return false

      return true
    }

    override fun hashCode(): Int {
      var result = card.hashCode()
      result = 31 * result + cardBytes.contentHashCode()
      return result
    }
  }

  /**
   * Singletons compare by identity, so callers can match these cases with `is` or `==`.
   */
  object FailedAttemptToDip : ReadCardOutput()

  object FailedAttemptToSwipe : ReadCardOutput()

  object CardInserted : ReadCardOutput()

  object CardRemoved : ReadCardOutput()

  object MultipleInsertedCards : ReadCardOutput()
}
