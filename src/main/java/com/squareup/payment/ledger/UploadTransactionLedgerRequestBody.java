package com.squareup.payment.ledger;

import com.squareup.payment.ledger.TransactionLedgerDbHelper.TransactionLedgerEntryIterable;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.transaction_ledger.TransactionLedgerEntry;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A ledger upload streamed as an UploadTransactionLedgerRequest in the protobuf wire format (its
 * id pair, then each entry as the iterable yields it), so the ledger is never held in memory
 * whole. The iterable is closed once written.
 */
class UploadTransactionLedgerRequestBody extends RequestBody {
  private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
  private static final int ID_PAIR_TAG = 1;
  private static final int ENTRIES_TAG = 2;

  private final IdPair idPair;
  private final TransactionLedgerEntryIterable entries;

  UploadTransactionLedgerRequestBody(IdPair idPair, TransactionLedgerEntryIterable entries) {
    this.idPair = idPair;
    this.entries = entries;
  }

  @Override public MediaType contentType() {
    return PROTOBUF;
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    ProtoWriter writer = new ProtoWriter(sink);
    IdPair.ADAPTER.encodeWithTag(writer, ID_PAIR_TAG, idPair);
    try {
      for (TransactionLedgerEntry entry : entries) {
        TransactionLedgerEntry.ADAPTER.encodeWithTag(writer, ENTRIES_TAG, entry);
      }
    } finally {
      entries.close();
    }
  }
}
