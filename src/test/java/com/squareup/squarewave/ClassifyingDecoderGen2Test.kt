/*
 * Feeds a made-up Gen2 swipe to a ClassifyingDecoder and checks the card it reads and the reader
 * type it then expects. It also checks that the same swipe reversed still gives a card, and that
 * all-zero samples then fail without being called noise. f2fSignal builds the samples from a track
 * string, and signal wraps them with a link type.
 */
package com.squareup.squarewave

import com.squareup.Card
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent
import com.squareup.protos.logging.events.swipe_experience.SignalFound
import com.squareup.squarewave.decode.DemodResult
import com.squareup.squarewave.gen2.Gen2SignalDecoder
import com.squareup.squarewave.o1.O1SignalDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClassifyingDecoderGen2Test {
  /**
   * Fills the two middle decoder slots and fails every demod, so any card read has to come from
   * the O1 or Gen2 decoder.
   */
  private val r4Unused = SignalDecoder { DemodResult.failedDemod() }
  private val decoder = ClassifyingDecoder(O1SignalDecoder(), r4Unused, r4Unused, Gen2SignalDecoder())

  @Test fun gen2SwipeGivesTheCardAndPinsTheReaderType() {
    val swipe = f2fSignal(";4111111111111111=25121010000?")

    val result = decoder.decode(signal(swipe, SignalFound.LinkType.GEN2))

    assertTrue(result.isSuccessfulDemod)
    assertTrue(result.hasTrack2Data())
    val card = result.card
    assertEquals(Card.InputType.GEN2_TRACK2, card.inputType)
    assertEquals("4111111111111111", String(card.pan.array))
    assertEquals("25", card.expirationYear)
    assertEquals("12", card.expirationMonth)
    assertEquals(SignalFound.ReaderType.GEN2_READER, decoder.expectedReaderType)

    // A backwards swipe reads too, and with a Gen2 reader known, silence is a failed read.
    assertTrue(decoder.decode(signal(swipe.reversedArray(), SignalFound.LinkType.NOISE)).hasCard())
    val silence = decoder.decode(signal(ShortArray(4000), SignalFound.LinkType.NOISE))
    assertFalse(silence.isSuccessfulDemod)
    assertFalse(silence.isProbablyNoise)
  }

  private fun signal(samples: ShortArray, linkType: SignalFound.LinkType): Signal {
    val event = ReaderCarrierDetectEvent.Builder()
    event.carrier_detect_info = com.squareup.protos.logging.events.swipe_experience.CarrierDetectInfo.Builder()
        .is_early_packet(false)
        .build()
    return Signal(samples, 44100, linkType, event)
  }

  /** The track as a magnetic head reads it: F2F flux peaks of alternating sign. */
  private fun f2fSignal(track: String): ShortArray {
    val bits = ArrayList<Int>()
    repeat(20) { bits += 0 }
    var lrc = 0
    for (c in track) {
      // Each character is coded as its offset from '0', so ';' is 11, '=' 13 and '?' 15, and each
      // fits in 4 bits. The LRC is the xor of all of them.
      val value = c - '0'
      lrc = lrc xor value
      bits += character(value)
    }
    bits += character(lrc)
    repeat(20) { bits += 0 }

    val period = 40
    // The two extra periods leave room for the first peak at one period and the last at (bits + 1)
    // periods plus its 3-sample tail. The 30-character track gives 20 + 31 × 5 + 20 = 195 bits, so
    // 7880 samples.
    val samples = ShortArray((bits.size + 2) * period)
    var sign = 1
    fun peak(at: Int) {
      for (d in -3..3) samples[at + d] = (sign * (12000 - 3000 * Math.abs(d))).toShort()
      sign = -sign
    }
    var position = period
    peak(position)
    for (bit in bits) {
      // Every bit cell starts with a peak, and a 1 adds one more in the middle of the cell.
      if (bit == 1) peak(position + period / 2)
      position += period
      peak(position)
    }
    return samples
  }

  private fun character(value: Int): List<Int> {
    val data = (0 until 4).map { (value shr it) and 1 }
    return data + (if (data.sum() % 2 == 0) 1 else 0)
  }
}
