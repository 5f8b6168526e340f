/*
 * A Wire protobuf request message with no declared fields: whatever it decodes survives only as
 * unknown-field bytes, which encoding writes back unchanged. The nested Builder collects those
 * bytes and build() wraps them, while newBuilder() seeds a fresh builder with this message's
 * bytes. In the private adapter, decode sends every tag to the unknown fields, and encodedSize and
 * encode cover only those bytes. redact clears them, so a redacted message equals new
 * DeleteDeviceCodeRequest().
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


public final class DeleteDeviceCodeRequest extends Message<DeleteDeviceCodeRequest, DeleteDeviceCodeRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DeleteDeviceCodeRequest> ADAPTER = new ProtoAdapter_DeleteDeviceCodeRequest();

  public DeleteDeviceCodeRequest() {
    this(ByteString.EMPTY);
  }

  public DeleteDeviceCodeRequest(ByteString unknownFields) {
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
    if (!(other instanceof DeleteDeviceCodeRequest)) return false;
    // With no declared fields, two messages are equal exactly when their unknown-field bytes
    // match.
    return unknownFields().equals(((DeleteDeviceCodeRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing was appended, so replace(0, 2, ...) on the empty builder clamps to its length and
    // inserts the prefix, yielding DeleteDeviceCodeRequest{}.
    return builder.replace(0, 2, "DeleteDeviceCodeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteDeviceCodeRequest, Builder> {
    public Builder() {
    }

    @Override
    public DeleteDeviceCodeRequest build() {
      return new DeleteDeviceCodeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteDeviceCodeRequest extends ProtoAdapter<DeleteDeviceCodeRequest> {
    public ProtoAdapter_DeleteDeviceCodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteDeviceCodeRequest.class, "type.googleapis.com/squareup.devicesettings.external.DeleteDeviceCodeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteDeviceCodeRequest value) {
      // Size is just the unknown byte count; for example, 6 retained bytes give 6.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteDeviceCodeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteDeviceCodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage() must be handed back to endMessageAndGetUnknownFields() below
      // to close this message and collect the bytes it skipped.
      long token = reader.beginMessage();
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
    public DeleteDeviceCodeRequest redact(DeleteDeviceCodeRequest value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes gone the message carries nothing, so every redacted instance is
      // equal.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
