/*
 * Represents a protobuf message with no declared fields, so whatever fields arrive on the wire are
 * kept as unknown-field bytes and written back unchanged. The adapter's decode gathers those bytes
 * into a Builder, build wraps them in a new instance, and encode and encodedSize emit and measure
 * just those bytes, so a decode then encode round trip reproduces the input fields. Equality,
 * hashing and redaction act only on the retained unknown bytes.
 */
package com.squareup.protos.omg.order_extensions;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class OrderExtensions extends Message<OrderExtensions, OrderExtensions.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OrderExtensions> ADAPTER = new ProtoAdapter_OrderExtensions();

  public OrderExtensions() {
    this(ByteString.EMPTY);
  }

  public OrderExtensions(ByteString unknownFields) {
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
    if (!(other instanceof OrderExtensions)) return false;
    OrderExtensions o = (OrderExtensions) other;
    // With no declared fields, two instances are equal exactly when their retained unknown bytes
    // match, so messages decoded from different payloads compare unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is still empty, so replace(0, 2, ...) on a zero-length builder simply inserts
    // the prefix, giving "OrderExtensions{}" whatever unknown fields are held.
    return builder.replace(0, 2, "OrderExtensions{").append('}').toString();
  }

  private static final class ProtoAdapter_OrderExtensions extends ProtoAdapter<OrderExtensions> {
    public ProtoAdapter_OrderExtensions() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderExtensions.class, "type.googleapis.com/squareup.omg.OrderExtensions", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OrderExtensions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderExtensions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderExtensions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag reaches default, which buffers
      // the field so endMessageAndGetUnknownFields can hand it back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public OrderExtensions redact(OrderExtensions value) {
      Builder builder = value.newBuilder();
      // Unknown fields are the only content, so the redacted copy equals a fresh new
      // OrderExtensions().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<OrderExtensions, Builder> {
    @Override
    public OrderExtensions build() {
      return new OrderExtensions(super.buildUnknownFields());
    }
  }
}
