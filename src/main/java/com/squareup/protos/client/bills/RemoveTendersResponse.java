/*
 * Holds a result made of a nested Status message and a boxed Boolean success flag, as an immutable
 * Wire protobuf message that can also be passed through an Android Parcel. The builder and
 * newBuilder move both fields in and out along with any unknown fields. The private adapter writes
 * the fields under tags 1 and 2 and keeps unrecognised tags for re-encoding. On redaction it
 * passes status to that message's own adapter and keeps the flag.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * Both fields may be null. success is a boxed Boolean, so null means the flag was absent, which is
 * not the same as false.
 */
public final class RemoveTendersResponse extends AndroidMessage<RemoveTendersResponse, RemoveTendersResponse.Builder> {
  /**
   * Declared before CREATOR, which is built from it during static initialisation.
   */
  public static final ProtoAdapter<RemoveTendersResponse> ADAPTER = new ProtoAdapter_RemoveTendersResponse();

  public static final Parcelable.Creator<RemoveTendersResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public RemoveTendersResponse(com.squareup.protos.client.Status status, Boolean success) {
    // Passes ByteString.EMPTY, so the response starts with no unknown fields.
    this(status, success, ByteString.EMPTY);
  }

  public RemoveTendersResponse(com.squareup.protos.client.Status status, Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveTendersResponse)) return false;
    RemoveTendersResponse o = (RemoveTendersResponse) other;
    // Unknown fields take part in equality, and a null success equals only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, while a null success adds 0.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (success != null) builder.append(", success=").append(success);
    // With both fields null this yields "RemoveTendersResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "RemoveTendersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RemoveTendersResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public Boolean success;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public RemoveTendersResponse build() {
      return new RemoveTendersResponse(status, success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RemoveTendersResponse extends ProtoAdapter<RemoveTendersResponse> {
    public ProtoAdapter_RemoveTendersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RemoveTendersResponse.class, "type.googleapis.com/squareup.client.bills.RemoveTendersResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RemoveTendersResponse value) {
      int size = 0;
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // A null success adds no bytes. A set one takes a one-byte key plus a one-byte varint, 2
      // bytes in all.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.success);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RemoveTendersResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RemoveTendersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // A repeated tag 2 overwrites the earlier flag, so the last value read wins.
          case 2: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RemoveTendersResponse redact(RemoveTendersResponse value) {
      Builder builder = value.newBuilder();
      // Only status is passed to its adapter's redact; success is kept, and the unknown fields are
      // cleared next.
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
