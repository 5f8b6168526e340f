/*
 * An immutable message recording one ledger entry as a timestamp and an opaque byte payload. It is
 * built through Builder or the constructors, and ProtoAdapter_TransactionLedgerEntry reads and
 * writes it. The adapter measures and writes tag 1, then tag 2, then any unknown fields, and
 * decode rebuilds the entry through a Builder. It also backs the Parcelable creator and redact,
 * which passes only the timestamp through its own adapter. Equality and the cached hash cover both
 * fields and the unknown bytes.
 */
package com.squareup.protos.client.transaction_ledger;

import android.os.Parcelable;

import com.squareup.protos.client.ISO8601Date;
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

import okio.ByteString;

/**
 * One entry of the device's transaction ledger: when it was written and its encrypted data.
 */
public final class TransactionLedgerEntry extends AndroidMessage<TransactionLedgerEntry, TransactionLedgerEntry.Builder> {
  public static final ProtoAdapter<TransactionLedgerEntry> ADAPTER = new ProtoAdapter_TransactionLedgerEntry();

  public static final Parcelable.Creator<TransactionLedgerEntry> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date timestamp;

  /**
   * Held as an okio ByteString, which compares by content. This means equals and hashCode match on
   * the payload bytes rather than on the object.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_data;

  public TransactionLedgerEntry(ISO8601Date timestamp, ByteString encrypted_data) {
    this(timestamp, encrypted_data, ByteString.EMPTY);
  }

  public TransactionLedgerEntry(ISO8601Date timestamp, ByteString encrypted_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timestamp = timestamp;
    this.encrypted_data = encrypted_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timestamp = timestamp;
    builder.encrypted_data = encrypted_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransactionLedgerEntry)) return false;
    TransactionLedgerEntry o = (TransactionLedgerEntry) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(encrypted_data, o.encrypted_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (encrypted_data != null ? encrypted_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (encrypted_data != null) builder.append(", encrypted_data=").append(encrypted_data);
    // There is no Math.min guard here. Java's StringBuilder.replace shortens an end index past the
    // length down to the length, so an entry with neither field set still becomes
    // TransactionLedgerEntry{}.
    return builder.replace(0, 2, "TransactionLedgerEntry{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TransactionLedgerEntry, Builder> {
    public ISO8601Date timestamp;

    public ByteString encrypted_data;

    public Builder() {
    }

    public Builder timestamp(ISO8601Date timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder encrypted_data(ByteString encrypted_data) {
      this.encrypted_data = encrypted_data;
      return this;
    }

    @Override
    public TransactionLedgerEntry build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, whether they came
      // from newBuilder or from decode.
      return new TransactionLedgerEntry(timestamp, encrypted_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TransactionLedgerEntry extends ProtoAdapter<TransactionLedgerEntry> {
    public ProtoAdapter_TransactionLedgerEntry() {
      super(FieldEncoding.LENGTH_DELIMITED, TransactionLedgerEntry.class,
          "type.googleapis.com/squareup.client.transaction_ledger.TransactionLedgerEntry",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TransactionLedgerEntry value) {
      int size = 0;
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.timestamp);
      // BYTES is length-delimited: a one-byte key for tag 2, a varint length, then the bytes. A
      // 10-byte payload measures 1+1+10 = 12, and a null payload measures 0.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransactionLedgerEntry value) throws IOException {
      ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.timestamp);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransactionLedgerEntry decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this entry's bytes run out. A repeated tag overwrites the earlier
      // value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timestamp(ISO8601Date.ADAPTER.decode(reader)); break;
          case 2: builder.encrypted_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this entry and returns the unknown fields buffered by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TransactionLedgerEntry redact(TransactionLedgerEntry value) {
      Builder builder = value.newBuilder();
      // Only the timestamp is passed through its adapter's redact. encrypted_data stays as
      // newBuilder copied it.
      if (builder.timestamp != null) {
        builder.timestamp = ISO8601Date.ADAPTER.redact(builder.timestamp);
      }
      // Unknown fields are cleared because their content cannot be checked.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
