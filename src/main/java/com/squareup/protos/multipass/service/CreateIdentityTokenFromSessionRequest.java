/*
 * Defines a request message with no declared fields, so its only content is whatever unknown
 * fields arrive on the wire. The nested Builder collects those bytes and build() wraps them in a
 * new instance. The private adapter reads every tag as unknown when decoding and writes the same
 * bytes back when encoding, so a decode and encode round trip keeps them unchanged. equals and
 * hashCode both depend only on those bytes.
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


public final class CreateIdentityTokenFromSessionRequest extends Message<CreateIdentityTokenFromSessionRequest, CreateIdentityTokenFromSessionRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter. The constructors hand it to Message, so every instance serializes
   * through it.
   */
  public static final ProtoAdapter<CreateIdentityTokenFromSessionRequest> ADAPTER = new ProtoAdapter_CreateIdentityTokenFromSessionRequest();

  /**
   * Creates an instance with no unknown fields. Any two such instances are equal and have the same
   * hash.
   */
  public CreateIdentityTokenFromSessionRequest() {
    this(ByteString.EMPTY);
  }

  public CreateIdentityTokenFromSessionRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateIdentityTokenFromSessionRequest)) return false;
    return unknownFields().equals(((CreateIdentityTokenFromSessionRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and zero means not computed yet. A hash
    // that really is zero is therefore recomputed on every call.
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
    // Nothing is appended first, so the builder is empty. StringBuilder.replace clamps the end
    // index to the current length, so the result is just CreateIdentityTokenFromSessionRequest{}.
    return builder.replace(0, 2, "CreateIdentityTokenFromSessionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateIdentityTokenFromSessionRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateIdentityTokenFromSessionRequest build() {
      return new CreateIdentityTokenFromSessionRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateIdentityTokenFromSessionRequest extends ProtoAdapter<CreateIdentityTokenFromSessionRequest> {
    public ProtoAdapter_CreateIdentityTokenFromSessionRequest() {
      // Declares length-delimited encoding, proto2 syntax and the type URL that identifies this
      // message type.
      super(FieldEncoding.LENGTH_DELIMITED, CreateIdentityTokenFromSessionRequest.class, "type.googleapis.com/squareup.multipass.service.CreateIdentityTokenFromSessionRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateIdentityTokenFromSessionRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateIdentityTokenFromSessionRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateIdentityTokenFromSessionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Every tag falls to default, and
      // readUnknownField keeps each one so that endMessageAndGetUnknownFields can return them
      // below.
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
    public CreateIdentityTokenFromSessionRequest redact(CreateIdentityTokenFromSessionRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted copy is always an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
