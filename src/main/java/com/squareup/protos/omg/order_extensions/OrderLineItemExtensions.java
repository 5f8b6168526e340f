/*
 * Represents a protobuf message that declares no fields of its own, so every field read from the
 * wire is held as unknown bytes and re-emitted as is. Decoding pushes those bytes through a
 * Builder into a new instance, while encode and encodedSize write and measure only them, so a
 * message passed through decode and encode keeps its content. Equality and hashing follow the
 * ByteString of unknown fields, and redaction empties it.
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

public final class OrderLineItemExtensions extends Message<OrderLineItemExtensions, OrderLineItemExtensions.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OrderLineItemExtensions> ADAPTER = new ProtoAdapter_OrderLineItemExtensions();

  public OrderLineItemExtensions() {
    this(ByteString.EMPTY);
  }

  public OrderLineItemExtensions(ByteString unknownFields) {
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
    if (!(other instanceof OrderLineItemExtensions)) return false;
    OrderLineItemExtensions o = (OrderLineItemExtensions) other;
    // Only the unknown bytes are compared, so two instances built from the same payload are equal
    // and instances from different payloads are not.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached like in messages with fields; each call asks the ByteString for its hash.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so replace on the empty builder only inserts the prefix and the
    // result is always "OrderLineItemExtensions{}".
    return builder.replace(0, 2, "OrderLineItemExtensions{").append('}').toString();
  }

  private static final class ProtoAdapter_OrderLineItemExtensions extends ProtoAdapter<OrderLineItemExtensions> {
    public ProtoAdapter_OrderLineItemExtensions() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderLineItemExtensions.class, "type.googleapis.com/squareup.omg.OrderLineItemExtensions", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OrderLineItemExtensions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderLineItemExtensions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderLineItemExtensions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to default because none are declared; readUnknownField records it so
      // endMessageAndGetUnknownFields returns the full set when the loop stops at -1.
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
    public OrderLineItemExtensions redact(OrderLineItemExtensions value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes removes all content, leaving an instance equal to new
      // OrderLineItemExtensions().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<OrderLineItemExtensions, Builder> {
    @Override
    public OrderLineItemExtensions build() {
      return new OrderLineItemExtensions(super.buildUnknownFields());
    }
  }
}
