/*
 * Wraps a batch of ledger entries and a diagnostics byte blob, keyed by an IdPair, as an immutable
 * Wire message that can also be passed between processes as an Android Parcelable. Callers fill a
 * Builder and call build(). The nested adapter turns the message into protobuf bytes and back, and
 * its decode path goes through the same Builder. Unrecognized tags are kept as unknownFields,
 * written back after the known fields and counted in equals and hashCode.
 */
package com.squareup.protos.client.transaction_ledger;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * An upload of ledger entries, with diagnostics of the device, under a random id.
 */
public final class UploadTransactionLedgerRequest extends AndroidMessage<UploadTransactionLedgerRequest, UploadTransactionLedgerRequest.Builder> {
  public static final ProtoAdapter<UploadTransactionLedgerRequest> ADAPTER = new ProtoAdapter_UploadTransactionLedgerRequest();

  /**
   * Needs ADAPTER to be assigned already. Static fields initialize top to bottom, so moving this
   * line above ADAPTER would pass null to newCreator.
   */
  public static final Parcelable.Creator<UploadTransactionLedgerRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  /**
   * Never null on a built message, because the constructor always stores a list. An empty list
   * writes no tag-2 records.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.transaction_ledger.TransactionLedgerEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TransactionLedgerEntry> entries;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString diagnostics_data;

  public UploadTransactionLedgerRequest(IdPair id_pair, List<TransactionLedgerEntry> entries,
      ByteString diagnostics_data) {
    this(id_pair, entries, diagnostics_data, ByteString.EMPTY);
  }

  public UploadTransactionLedgerRequest(IdPair id_pair, List<TransactionLedgerEntry> entries,
      ByteString diagnostics_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    // The immutable copy detaches the message from the caller's or builder's list, so later add()
    // calls on that list do not reach this message.
    this.entries = Internal.immutableCopyOf("entries", entries);
    this.diagnostics_data = diagnostics_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    // A mutable copy, so editing the new builder's list leaves this message's list untouched.
    builder.entries = Internal.copyOf(entries);
    builder.diagnostics_data = diagnostics_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadTransactionLedgerRequest)) return false;
    UploadTransactionLedgerRequest o = (UploadTransactionLedgerRequest) other;
    // Unknown bytes count toward equality: two requests with equal id_pair, entries and
    // diagnostics but different unrecognized fields are not equal. entries needs no null guard
    // because the constructor never leaves it null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && entries.equals(o.entries)
        && Internal.equals(diagnostics_data, o.diagnostics_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited hashCode field, with 0 meaning "not
    // yet computed". A message whose hash really is 0 is recomputed on every call. Caching holds
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + entries.hashCode();
      result = result * 37 + (diagnostics_data != null ? diagnostics_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (!entries.isEmpty()) builder.append(", entries=").append(entries);
    if (diagnostics_data != null) builder.append(", diagnostics_data=").append(diagnostics_data);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // turns that separator into the class name and brace. With nothing set, the builder is empty,
    // replace clamps its end to 0, and the result is "UploadTransactionLedgerRequest{}".
    return builder.replace(0, 2, "UploadTransactionLedgerRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UploadTransactionLedgerRequest, Builder> {
    public IdPair id_pair;

    public List<TransactionLedgerEntry> entries;

    public ByteString diagnostics_data;

    public Builder() {
      // Starts non-null and mutable so decode can add() each tag-2 element directly.
      entries = Internal.newMutableList();
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder entries(List<TransactionLedgerEntry> entries) {
      // Rejects null elements up front. The list itself is stored as given and is only copied by
      // build().
      Internal.checkElementsNotNull(entries);
      this.entries = entries;
      return this;
    }

    public Builder diagnostics_data(ByteString diagnostics_data) {
      this.diagnostics_data = diagnostics_data;
      return this;
    }

    @Override
    public UploadTransactionLedgerRequest build() {
      return new UploadTransactionLedgerRequest(id_pair, entries, diagnostics_data,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UploadTransactionLedgerRequest extends ProtoAdapter<UploadTransactionLedgerRequest> {
    public ProtoAdapter_UploadTransactionLedgerRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadTransactionLedgerRequest.class,
          "type.googleapis.com/squareup.client.transaction_ledger.UploadTransactionLedgerRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UploadTransactionLedgerRequest value) {
      // Must match encode byte for byte, because enclosing writers size length prefixes from this
      // count. Unknown fields are added raw because encode writes them raw.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      size += TransactionLedgerEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.entries);
      size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.diagnostics_data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        UploadTransactionLedgerRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      TransactionLedgerEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.diagnostics_data);
      // Unrecognized bytes go last, so a message decoded from a sender with more fields re-encodes
      // without losing them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadTransactionLedgerRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 or 3 overwrites the
      // earlier value, while tag 2 appends, so entries keep wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.entries.add(TransactionLedgerEntry.ADAPTER.decode(reader)); break;
          case 3: builder.diagnostics_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The reader records this field so endMessageAndGetUnknownFields can return it below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadTransactionLedgerRequest redact(UploadTransactionLedgerRequest value) {
      // Works on a builder copy, so the passed-in message is unchanged. diagnostics_data is
      // carried over as is.
      Builder builder = value.newBuilder();
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      // Replaces each element of the builder's copied list with its redacted form.
      Internal.redactElements(builder.entries, TransactionLedgerEntry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
