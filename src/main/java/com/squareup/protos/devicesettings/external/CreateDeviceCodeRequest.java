/*
 * A Wire protobuf message with no declared fields, so everything it reads is kept as unknown-field
 * bytes and written back as read. The nested Builder gathers those bytes, and build() wraps them
 * in a new message. The private adapter decodes by routing every tag into the unknown fields and
 * encodes by writing the bytes verbatim. Equality, hashing and size depend on those bytes alone.
 * redact() drops them, leaving a message equal to one made by the no-argument constructor.
 */
package com.squareup.protos.devicesettings.external;

import com.squareup.protos.connect.v2.resources.Error;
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


public final class CreateDeviceCodeRequest extends Message<CreateDeviceCodeRequest, CreateDeviceCodeRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared adapter passed to super(ADAPTER, ...) by the constructor and used to encode, decode and
   * redact this type.
   */
  public static final ProtoAdapter<CreateDeviceCodeRequest> ADAPTER = new ProtoAdapter_CreateDeviceCodeRequest();

  public CreateDeviceCodeRequest() {
    this(ByteString.EMPTY);
  }

  public CreateDeviceCodeRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateDeviceCodeRequest)) return false;
    return unknownFields().equals(((CreateDeviceCodeRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the inherited hashCode cache as empty, so a message whose real hash is zero just
    // recomputes it on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) clamps its end to length 0 and simply inserts
    // the name, giving CreateDeviceCodeRequest{}.
    return builder.replace(0, 2, "CreateDeviceCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateDeviceCodeRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateDeviceCodeRequest build() {
      return new CreateDeviceCodeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateDeviceCodeRequest extends ProtoAdapter<CreateDeviceCodeRequest> {
    public ProtoAdapter_CreateDeviceCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateDeviceCodeRequest.class, "type.googleapis.com/squareup.devicesettings.external.CreateDeviceCodeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateDeviceCodeRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateDeviceCodeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateDeviceCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag is unknown to this message, and reading it into the reader's unknown-field
            // buffer keeps it so it is re-encoded later.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() does no checks, so any well-formed input, including an empty one, yields a
      // message.
      return builder.build();
    }

    @Override
    public CreateDeviceCodeRequest redact(CreateDeviceCodeRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the redacted result equals new
      // CreateDeviceCodeRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
