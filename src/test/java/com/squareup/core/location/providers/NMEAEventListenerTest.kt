/*
 * Feeds one NMEA RMC sentence to NMEAEventListener and checks that exactly one Calendar reaches
 * the callback, holding the day and time fields of that sentence.
 */
package com.squareup.core.location.providers

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class NMEAEventListenerTest {
  @Test fun sentenceWithChecksumBelowSixteenIsParsed() {
    val received = mutableListOf<Calendar>()
    val mainThread = Thread()
    val listener = NMEAEventListener({ received += it }, { mainThread })

    // Its checksum is 0x07, written with a leading zero as NMEA requires.
    listener.onNmeaMessage(
        "\$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W,A*07\r\n", 0L
    )

    assertEquals(1, received.size)
    // The date field 230394 gives day 23, and the time field 123519 gives hour 12 and minute 35.
    assertEquals(23, received[0].get(Calendar.DAY_OF_MONTH))
    assertEquals(12, received[0].get(Calendar.HOUR_OF_DAY))
    assertEquals(35, received[0].get(Calendar.MINUTE))
  }
}
