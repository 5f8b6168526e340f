/*
 * Represents a reply that defines no fields, so its whole content is whatever unknown fields
 * arrive on the wire. Decoding reads every tag as unknown and keeps the bytes, and encoding writes
 * those same bytes back, so a response passes through unchanged even if the sender added fields.
 * Equality and hashing therefore depend only on those bytes, and two empty responses are equal.
 */
package com.squareup.protos.client.orders;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/** The answer to a CartToOrderValidationRequest; it carries no fields of its own. */
public final class CartToOrderValidationResponse extends Message<CartToOrderValidationResponse, CartToOrderValidationResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CartToOrderValidationResponse> ADAPTER = new ProtoAdapter_CartToOrderValidationResponse();

  public CartToOrderValidationResponse() {
    this(ByteString.EMPTY);
  }

  public CartToOrderValidationResponse(ByteString unknownFields) {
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
    if (!(other instanceof CartToOrderValidationResponse)) return false;
    return unknownFields().equals(((CartToOrderValidationResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // No caching here: hashing the unknown-field bytes is the whole computation.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // Unknown fields are left out of the text, so two unequal responses can print the same.
    return "CartToOrderValidationResponse{}";
  }

  private static final class ProtoAdapter_CartToOrderValidationResponse extends ProtoAdapter<CartToOrderValidationResponse> {
    public ProtoAdapter_CartToOrderValidationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CartToOrderValidationResponse.class, "type.googleapis.com/squareup.client.orders.CartToOrderValidationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CartToOrderValidationResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CartToOrderValidationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CartToOrderValidationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag, whatever its number, is treated as unknown; nextTag returns -1 when the message
      // ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CartToOrderValidationResponse redact(CartToOrderValidationResponse value) {
      // Since unknown fields are the only content, redaction always yields an empty response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CartToOrderValidationResponse, Builder> {
    @Override
    public CartToOrderValidationResponse build() {
      // The collected unknown fields become the message's entire state.
      return new CartToOrderValidationResponse(super.buildUnknownFields());
    }
  }
}
