/*
 * Exercises BranRemoteCardReader against a bus that only records each message, so the assertions
 * read the protos it would send. The clock is fixed, and every test shares the reader info and id.
 * The tests cover how a started NDEF read holds the reader in payment, how the V2 switch ties
 * sending to the connected flag, and what happens with no bus.
 */
package com.squareup.cardreader

import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader
import com.squareup.util.Clock
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

/** The remote reader's commands over a recording bus. */
class BranRemoteCardReaderTest {
  private val sent = mutableListOf<SendMessageToReader>()
  private val bus = object : RemoteCardReaderBus {
    override fun sendMessageToReader(message: SendMessageToReader) {
      sent += message
    }
  }
  private val clock = object : Clock {
    override val currentTimeMillis = 1_700_000_000_000L
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar = Calendar.getInstance(timeZone)
  }
  private val id = CardReaderId(7)
  private val info = CardReaderInfo(id, CardReaderInfo.ConnectionType.RPC, "remote", "Remote")
  private val reader = BranRemoteCardReader(bus, clock, info, id)

  @Test fun readNdefSendsTheProtoTypeAndHoldsThePaymentUntilCancelled() {
    reader.startReadNdef(NdefApplicationType.GIFT_CARD, byteArrayOf(1, 2))

    val read = sent.single().start_read_ndef
    assertNotNull(read)
    assertEquals(ReaderProtos.NdefApplicationType.GIFT_CARD, read.ndef_application_type)
    assertEquals(byteArrayOf(1, 2).toByteString(), read.merchant_id)
    assertTrue(reader.isInPayment())
    assertEquals(info, reader.getCardReaderInfo())

    // While the NDEF read is active, a second start throws IllegalStateException and nothing more
    // reaches the bus.
    val second = runCatching { reader.startPayment(100) }
    assertTrue(second.exceptionOrNull() is IllegalStateException)
    assertEquals(1, sent.size)

    reader.cancelPayment()
    assertFalse(reader.isInPayment())
    reader.startPayment(100)
    // After cancel a new payment is accepted, and 100 goes out as the authorized amount.
    assertEquals(100L, sent.last().start_payment.amount_authorized)
  }

  @Test fun withV2EnabledMessagesAreDroppedWhileDisconnected() {
    // With V2 on and setConnected not yet called, the reader counts as disconnected and cancel
    // sends nothing.
    reader.isV2Enabled = true
    reader.cancelPayment()
    assertTrue(sent.isEmpty())

    reader.setConnected(true)
    reader.cancelPayment()
    assertNotNull(sent.single().cancel_payment)
  }

  @Test fun withoutABusSendingFails() {
    val detached = BranRemoteCardReader(null, clock, info, id)
    // A null bus is accepted when the reader is built; the failure comes when a command tries to
    // send.
    assertTrue(runCatching { detached.reset() }.exceptionOrNull() is IllegalStateException)
  }
}
