/*
 * Tests that CardConverterUtils puts reader bytes in the card field matching the reader type, and
 * refuses a type that has no such field.
 */
package com.squareup.payment

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.ReaderType
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CardConverterUtilsTest {
  private val readerBytes = byteArrayOf(0x0a, 0x7f, 0x00, 0x42)

  @Test fun readerBytesSurviveTheWireInTheCardOfTheirReader() {
    val cardData = CardConverterUtils.createCardDataFromBytes(ReaderType.R12, readerBytes)

    // Encoding and then decoding through the wire adapter checks that the built message
    // round-trips unchanged.
    val decoded = CardData.ADAPTER.decode(CardData.ADAPTER.encode(cardData))

    assertEquals(cardData, decoded)
    assertEquals(ReaderType.R12, decoded.reader_type)
    assertEquals(readerBytes.toByteString(), decoded.r12_card.encrypted_reader_data)
    assertNull(decoded.x2_card)
    assertNull(decoded.mcr_card)
  }

  @Test fun magstripeBytesGoToTheMcrCard() {
    val cardData = CardConverterUtils.createCardDataFromBytes(ReaderType.MCR, readerBytes)

    assertEquals(readerBytes.toByteString(), cardData.mcr_card.encrypted_reader_data)
    // Only the reader's own card field is set.
    assertNull(cardData.r12_card)
  }

  @Test(expected = IllegalArgumentException::class)
  fun aReaderWithoutACardFieldIsRefused() {
    // UNKNOWN has no card field, so the call throws.
    CardConverterUtils.createCardDataFromBytes(ReaderType.UNKNOWN, readerBytes)
  }
}
