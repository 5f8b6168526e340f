/*
 * Turns a card into the CardData proto that a bill carries, choosing the message by how the card
 * was read. getCardData dispatches on the card's input type: a keyed card is encoded, then
 * encrypted with the key manager's encryptor, and each reader swipe wraps its decoded track bytes
 * in that reader's message. A keyed card can only be converted once the manager holds an
 * encryptor.
 */
package com.squareup.payment

import com.squareup.Card
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.ReaderType
import javax.inject.Inject
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString

/**
 * Converts cards for bills that may be queued (store and forward): a keyed card is encrypted with
 * the short-lived store-and-forward key; a swiped card carries its reader's encrypted track data.
 */
class QueueBertCardConverter @Inject constructor(
  private val queueBertPublicKeyManager: QueueBertPublicKeyManager
) : CardConverter {

  /**
   * Each handler reads the outer card, not its input argument; only the manual case touches the
   * key manager.
   */
  override fun getCardData(card: Card): CardData =
    card.inputType.handle(object : Card.InputType.InputTypeHandler<CardData> {
      override fun handleManual(input: Card.InputType): CardData = keyedCardData(card)

      // A Gen2 swipe gets no CardData; the caller receives an IllegalArgumentException instead.
      override fun handleGen2(input: Card.InputType): CardData =
        throw IllegalArgumentException("Unencrypted swipes can't be converted: $input")

      // Track data that is missing or not valid Base64 decodes to null, so requireNotNull throws
      // IllegalArgumentException before any proto is built.
      override fun handleO1(input: Card.InputType): CardData =
        CardData.Builder()
          .reader_type(ReaderType.O1)
          .o1_card(CardData.O1Card.Builder().encrypted_swipe_data(card.encryptedTrack()).build())
          .build()

      override fun handleR4(input: Card.InputType): CardData =
        CardData.Builder()
          .reader_type(ReaderType.R4)
          .r4_card(CardData.R4Card.Builder().encrypted_swipe_data(card.encryptedTrack()).build())
          .build()

      override fun handleR6(input: Card.InputType): CardData =
        CardData.Builder()
          .reader_type(ReaderType.R6)
          .r6_card(CardData.R6Card.Builder().encrypted_swipe_data(card.encryptedTrack()).build())
          .build()

      // The A10 reader swipes with the R4's track encryption.
      override fun handleA10(input: Card.InputType): CardData = handleR4(input)

      override fun handleX2(input: Card.InputType): CardData =
        CardData.Builder()
          .reader_type(ReaderType.X2)
          .x2_card(CardData.X2Card.Builder().encrypted_swipe_data(card.encryptedTrack()).build())
          .build()

      override fun handleT2(input: Card.InputType): CardData =
        CardData.Builder()
          .reader_type(ReaderType.T2)
          .t2_card(CardData.T2Card.Builder().encrypted_swipe_data(card.encryptedTrack()).build())
          .build()
    })

  private fun keyedCardData(card: Card): CardData {
    // With no encryptor, checkNotNull throws IllegalStateException and no keyed card is ever
    // assembled.
    val encryptor = checkNotNull(queueBertPublicKeyManager.encryptor) {
      "No valid store and forward key to encrypt the keyed card with."
    }
    // The number is unmasked over its full length because the whole message is encrypted before it
    // leaves this method.
    val keyedCard = CardData.KeyedCard.Builder()
      .card_number(card.pan.unsafeUnmasked(card.pan.length))
      .expiry(
        CardData.KeyedCard.Expiry.Builder()
          .month(card.expirationMonth)
          .year(card.expirationYear)
          .build()
      )
      .cvv(card.verification)
      .postal_code(card.postalCode)
      .build()
    // The keyed card is encoded to its wire bytes by the proto adapter, those bytes are encrypted,
    // and the result's value becomes the ByteString below.
    val encrypted = encryptor.compute(CardData.KeyedCard.ADAPTER.encode(keyedCard)).value
    return CardData.Builder()
      .encrypted_keyed_card(CardData.EncryptedKeyedCard(encrypted.toByteString()))
      .build()
  }

  /** The reader's encrypted track, which the card holds in Base64. */
  private fun Card.encryptedTrack(): ByteString =
    requireNotNull(trackData?.decodeBase64()) { "The swiped card holds no track data." }
}
