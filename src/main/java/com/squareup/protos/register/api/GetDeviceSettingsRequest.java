/*
 * Represents a request message with no declared fields, so its only content is the unknown-field
 * bytes kept from decoding. The Builder gathers those bytes and build() wraps them in a new
 * message. The private adapter decodes by sending every tag to the unknown-field buffer, encodes
 * by writing that buffer back unchanged, and redacts by dropping it. A decode followed by an
 * encode therefore keeps fields written by a sender that knows more of this message.
 */
package com.squareup.protos.register.api;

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


public final class GetDeviceSettingsRequest extends Message<GetDeviceSettingsRequest, GetDeviceSettingsRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetDeviceSettingsRequest> ADAPTER = new ProtoAdapter_GetDeviceSettingsRequest();

  public GetDeviceSettingsRequest() {
    this(ByteString.EMPTY);
  }

  public GetDeviceSettingsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetDeviceSettingsRequest)) return false;
    return unknownFields().equals(((GetDeviceSettingsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; 0 means not computed yet, so a real hash of
    // 0 is recomputed on each call.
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
    // The builder is still empty, and replace(0, 2, ...) on an empty builder just inserts the
    // prefix, so the result is always GetDeviceSettingsRequest{} and unknown fields are never
    // shown.
    return builder.replace(0, 2, "GetDeviceSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDeviceSettingsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetDeviceSettingsRequest build() {
      return new GetDeviceSettingsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDeviceSettingsRequest extends ProtoAdapter<GetDeviceSettingsRequest> {
    public ProtoAdapter_GetDeviceSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceSettingsRequest.class, "type.googleapis.com/squareup.register.api.GetDeviceSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetDeviceSettingsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceSettingsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 at the end of this message, and with no cases every tag goes to
      // readUnknownField, which buffers it until endMessageAndGetUnknownFields collects it by
      // token.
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
    public GetDeviceSettingsRequest redact(GetDeviceSettingsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the retained bytes leaves nothing, so a redacted request equals new
      // GetDeviceSettingsRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
