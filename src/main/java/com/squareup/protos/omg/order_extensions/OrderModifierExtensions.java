/*
 * Represents a protobuf message with no declared fields, so any field present on the wire survives
 * only as unknown bytes that are stored and written back untouched. The adapter decodes by
 * collecting those bytes into a Builder and building a new instance, and encodes and measures only
 * those bytes, so a decode and re-encode preserves the fields received. equals, hashCode and
 * redact all work on that single ByteString.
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

public final class OrderModifierExtensions extends Message<OrderModifierExtensions, OrderModifierExtensions.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OrderModifierExtensions> ADAPTER = new ProtoAdapter_OrderModifierExtensions();

  public OrderModifierExtensions() {
    this(ByteString.EMPTY);
  }

  public OrderModifierExtensions(ByteString unknownFields) {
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
    if (!(other instanceof OrderModifierExtensions)) return false;
    OrderModifierExtensions o = (OrderModifierExtensions) other;
    // Two instances match when their unknown bytes match; an empty message equals any other empty
    // one.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder holds no text yet, so replace(0, 2, ...) just inserts the prefix and every
    // instance prints as "OrderModifierExtensions{}", hiding any unknown bytes.
    return builder.replace(0, 2, "OrderModifierExtensions{").append('}').toString();
  }

  private static final class ProtoAdapter_OrderModifierExtensions extends ProtoAdapter<OrderModifierExtensions> {
    public ProtoAdapter_OrderModifierExtensions() {
      super(FieldEncoding.LENGTH_DELIMITED, OrderModifierExtensions.class, "type.googleapis.com/squareup.omg.OrderModifierExtensions", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OrderModifierExtensions value) {
      // The size is the unknown byte count alone, matching encode, which writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderModifierExtensions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderModifierExtensions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag read before the -1 end marker is passed to readUnknownField, and
      // endMessageAndGetUnknownFields then returns all of them for the Builder.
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
    public OrderModifierExtensions redact(OrderModifierExtensions value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes cleared nothing remains, so the result equals new
      // OrderModifierExtensions().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<OrderModifierExtensions, Builder> {
    @Override
    public OrderModifierExtensions build() {
      return new OrderModifierExtensions(super.buildUnknownFields());
    }
  }
}
