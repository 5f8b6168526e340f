/*
 * The data after the header holds three bytes: 0x34 and 0x12 make one little-endian sample,
 * 0x1234, and the odd 0x7f is dropped.
 */
package com.squareup.squarewave

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class WavTest {
  @Test fun oddDataLengthLoadsTheWholeSamplesAndDropsTheLastByte() {
    val bytes = ByteArray(Wav.WAV_HEADER_LENGTH) + byteArrayOf(0x34, 0x12, 0x7f)

    val wav = Wav.fromInputStream(ByteArrayInputStream(bytes), "odd.wav")

    assertArrayEquals(shortArrayOf(0x1234), wav.samples())
  }
}
