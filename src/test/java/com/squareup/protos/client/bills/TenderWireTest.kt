/*
 * Checks that decoding a tender keeps enum numbers that match no constant as raw unknown fields.
 * Those enum properties come out null, and the known string field still decodes normally.
 */
package com.squareup.protos.client.bills

import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TenderWireTest {
  @Test fun unknownEnumValuesAreKeptAsUnknownFields() {
    // Tag 12 = 99 (varint), tag 16 = "7", tag 17 = 99 (varint): 99 names no constant of either enum.
    val bytes = "606382010137880163".decodeHex()

    val tender = Tender.ADAPTER.decode(bytes)

    assertEquals("7", tender.read_only_sequential_tender_number)
    assertNull(tender.read_only_refund_card_presence_requirement)
    assertNull(tender.read_only_state)
    assertEquals("6063880163".decodeHex(), tender.unknownFields())
  }
}
