/*
 * Holds a protobuf message with no declared fields: the request carries no data of its own, and
 * any tags it reads are kept as unknown fields. It extends Message rather than AndroidMessage and
 * has no Parcelable creator. Equality, hashing, size and encoding all rest on the unknown-field
 * bytes. Decoding routes every tag into them, and redaction clears them to give an empty request.
 */
package com.squareup.protos.invoice.v2.notifications;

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

/** Asks for all of the merchant's invoice notification settings. */
public final class GetAllNotificationSettingsRequest extends Message<GetAllNotificationSettingsRequest, GetAllNotificationSettingsRequest.Builder> {
  public static final ProtoAdapter<GetAllNotificationSettingsRequest> ADAPTER = new ProtoAdapter_GetAllNotificationSettingsRequest();

  private static final long serialVersionUID = 0L;

  public GetAllNotificationSettingsRequest() {
    // Starts with no unknown fields, so the request encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetAllNotificationSettingsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the unknown fields, so a rebuilt copy encodes to the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAllNotificationSettingsRequest)) return false;
    GetAllNotificationSettingsRequest o = (GetAllNotificationSettingsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in hashCode, with 0 meaning unset. An empty request's hash is that of
    // ByteString.EMPTY.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace(0, 0, ...) just inserts the prefix, giving
    // "GetAllNotificationSettingsRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetAllNotificationSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllNotificationSettingsRequest, Builder> {

    public Builder() {
    }

    @Override
    public GetAllNotificationSettingsRequest build() {
      return new GetAllNotificationSettingsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllNotificationSettingsRequest extends ProtoAdapter<GetAllNotificationSettingsRequest> {
    public ProtoAdapter_GetAllNotificationSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllNotificationSettingsRequest.class, "type.googleapis.com/squareup.invoice.v2.notifications.GetAllNotificationSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllNotificationSettingsRequest value) {
      // The size is just the unknown-field byte count, which is 0 for a request built with the
      // no-argument constructor.
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllNotificationSettingsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllNotificationSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the message's end, passing each tag to readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects what readUnknownField stored since beginMessage, which token marks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllNotificationSettingsRequest redact(GetAllNotificationSettingsRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
