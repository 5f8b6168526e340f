/*
 * Streams a two-entry ledger into an okio Buffer through
 * UploadTransactionLedgerRequestBody.writeTo. It then decodes the buffer as a single
 * UploadTransactionLedgerRequest. The decoded request must carry the given id pair and the entries
 * in their original order, and the entry iterable must have been closed.
 */
package com.squareup.payment.ledger

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.transaction_ledger.TransactionLedgerEntry
import com.squareup.protos.client.transaction_ledger.UploadTransactionLedgerRequest
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UploadTransactionLedgerRequestBodyTest {
  @Test fun streamsTheLedgerAsOneUploadRequestAndClosesTheEntries() {
    val entries = listOf("first", "second").map {
      TransactionLedgerEntry.Builder().encrypted_data(it.encodeUtf8()).build()
    }
    var closed = false
    // Each iterator() call hands out an iterator over a fresh copy of the entries. close() only
    // records that it was called.
    val iterable = object : TransactionLedgerDbHelper.TransactionLedgerEntryIterable {
      override fun iterator() = entries.toMutableList().iterator()
      override fun close() {
        closed = true
      }
    }
    val idPair = IdPair.Builder().client_id("batch-1").build()

    val sink = Buffer()
    UploadTransactionLedgerRequestBody(idPair, iterable).writeTo(sink)

    // Decoding the whole buffer as one message shows the body wrote exactly one request, with
    // nothing before or after it.
    val request = UploadTransactionLedgerRequest.ADAPTER.decode(sink)
    assertEquals(idPair, request.id_pair)
    assertEquals(entries, request.entries)
    assertTrue(closed)
  }
}
