/*
 * Represents one gift card activity entry with no declared fields, so every tag read from the wire
 * is kept as an unknown field and written back unchanged. Equality, hashing and encoded size all
 * depend only on those raw bytes, while redaction discards them entirely.
 */
package com.squareup.protos.client.giftcards;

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
 * One entry of a gift card's activity. No caller reads its fields, so it carries none of its
 * own; whatever the server sends is kept as unknown fields.
 */
public final class Transaction extends Message<Transaction, Transaction.Builder> {
  public static final ProtoAdapter<Transaction> ADAPTER = new ProtoAdapter_Transaction();

  private static final long serialVersionUID = 0L;

  public Transaction(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Transaction)) return false;
    Transaction o = (Transaction) other;
    // Two entries are equal only when their raw unknown-field bytes match exactly.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash of the unknown bytes; 0 means it has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here, so replacing characters 0 to 2 just inserts the prefix and
    // the result is always "Transaction{}".
    return builder.replace(0, 2, "Transaction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Transaction, Builder> {
    public Builder() {
    }

    @Override
    public Transaction build() {
      return new Transaction(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Transaction extends ProtoAdapter<Transaction> {
    public ProtoAdapter_Transaction() {
      super(FieldEncoding.LENGTH_DELIMITED, Transaction.class, "type.googleapis.com/squareup.client.giftcards.Transaction", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Transaction value) {
      // With no declared fields, the size is exactly the stored unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Transaction value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Transaction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With no case labels, every tag, whatever its number, falls to readUnknownField, so
        // nothing is dropped.
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Transaction redact(Transaction value) {
      Builder builder = value.newBuilder();
      // Since all content lives in unknown fields, clearing them leaves an empty Transaction that
      // encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
