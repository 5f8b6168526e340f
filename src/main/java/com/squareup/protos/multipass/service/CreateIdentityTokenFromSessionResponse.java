/*
 * Defines a response message with no declared fields, so an instance holds only unknown fields
 * read from the wire. The Builder gathers those bytes and build() produces the immutable message.
 * On decode, the adapter treats every tag as unknown. On encode, it writes those bytes back out
 * unchanged. Equality, hashing and redaction all work on that single byte string.
 */
package com.squareup.protos.multipass.service;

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


public final class CreateIdentityTokenFromSessionResponse extends Message<CreateIdentityTokenFromSessionResponse, CreateIdentityTokenFromSessionResponse.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared adapter passed to Message by both constructors. Encoding and decoding any instance goes
   * through it.
   */
  public static final ProtoAdapter<CreateIdentityTokenFromSessionResponse> ADAPTER = new ProtoAdapter_CreateIdentityTokenFromSessionResponse();

  /**
   * Gives an instance carrying no unknown bytes. Such instances compare equal to each other.
   */
  public CreateIdentityTokenFromSessionResponse() {
    this(ByteString.EMPTY);
  }

  public CreateIdentityTokenFromSessionResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateIdentityTokenFromSessionResponse)) return false;
    return unknownFields().equals(((CreateIdentityTokenFromSessionResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the unknown bytes' hash, stored in Message's cache field. A value of zero is
      // indistinguishable from "not yet computed", so it is computed again on each call.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty builder, replace(0, 2, ...) clamps its end to length zero, so this simply
    // prints the class name followed by {}.
    return builder.replace(0, 2, "CreateIdentityTokenFromSessionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateIdentityTokenFromSessionResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateIdentityTokenFromSessionResponse build() {
      return new CreateIdentityTokenFromSessionResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateIdentityTokenFromSessionResponse extends ProtoAdapter<CreateIdentityTokenFromSessionResponse> {
    public ProtoAdapter_CreateIdentityTokenFromSessionResponse() {
      // Sets length-delimited wire encoding, proto2 syntax and the type URL for this message.
      super(FieldEncoding.LENGTH_DELIMITED, CreateIdentityTokenFromSessionResponse.class, "type.googleapis.com/squareup.multipass.service.CreateIdentityTokenFromSessionResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateIdentityTokenFromSessionResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateIdentityTokenFromSessionResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateIdentityTokenFromSessionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. With no known tags, every field read here is kept
      // as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateIdentityTokenFromSessionResponse redact(CreateIdentityTokenFromSessionResponse value) {
      Builder builder = value.newBuilder();
      // Redaction removes the unknown fields, and they are the only content, so the result is
      // always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
