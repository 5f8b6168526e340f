/*
 * Decodes and re-encodes the Preferences proto through its Wire ADAPTER. One test checks that a
 * repeated double field is read whether it arrives packed or unpacked, and the other checks that
 * bytes the schema doesn't name are kept across a round trip.
 */
package com.squareup.server.account.status

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferencesWireTest {
  @Test fun packedTipPercentagesDecode() {
    // Tag 9 packed (two doubles in one length-delimited field), then one more written unpacked.
    val bytes = Buffer()
      .writeByte(0x4a).writeByte(16)
      .writeLongLe(15.0.toRawBits()).writeLongLe(20.0.toRawBits())
      .writeByte(0x49).writeLongLe(25.0.toRawBits())
      .readByteString()

    // 0x4a is field 9 with wire type 2, followed by a length of 16, which is two 8-byte
    // little-endian doubles. 0x49 is field 9 with wire type 1, a single fixed64 double. Both forms
    // add to the same list, in the order read.
    val preferences = Preferences.ADAPTER.decode(bytes)

    assertEquals(listOf(15.0, 20.0, 25.0), preferences.tipping_custom_percentages)
  }

  @Test fun unknownFieldsSurviveARoundTrip() {
    val known = Preferences.Builder()
      .title("Tips")
      .tipping_enabled(true)
      .tipping_custom_percentages(listOf(10.0, 18.0))
      .build()
    // Tag 111 (a varint of 15) is a field this schema doesn't name.
    val unknown = "f8060f".decodeHex()
    val bytes = Buffer().write(Preferences.ADAPTER.encodeByteString(known)).write(unknown).readByteString()

    val decoded = Preferences.ADAPTER.decode(bytes)
    val again = Preferences.ADAPTER.decode(Preferences.ADAPTER.encode(decoded))

    // The unrecognised bytes are kept exactly in unknownFields, and encode writes them back, so
    // decoding a second time gives an equal message.
    assertEquals(unknown, decoded.unknownFields())
    assertEquals(decoded, again)
    assertEquals("Tips", again.title)
    assertEquals(listOf(10.0, 18.0), again.tipping_custom_percentages)
  }
}
