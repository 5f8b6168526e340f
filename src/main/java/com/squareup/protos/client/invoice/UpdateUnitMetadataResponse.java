package com.squareup.protos.client.invoice;

import com.squareup.protos.client.Status;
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

/** Whether the update was taken. */
public final class UpdateUnitMetadataResponse extends Message<UpdateUnitMetadataResponse, UpdateUnitMetadataResponse.Builder> {
  public static final ProtoAdapter<UpdateUnitMetadataResponse> ADAPTER = new ProtoAdapter_UpdateUnitMetadataResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public UpdateUnitMetadataResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public UpdateUnitMetadataResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateUnitMetadataResponse)) return false;
    UpdateUnitMetadataResponse o = (UpdateUnitMetadataResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (status != null ? status.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, Math.min(2, builder.length()), "UpdateUnitMetadataResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateUnitMetadataResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public UpdateUnitMetadataResponse build() {
      return new UpdateUnitMetadataResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUnitMetadataResponse extends ProtoAdapter<UpdateUnitMetadataResponse> {
    public ProtoAdapter_UpdateUnitMetadataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUnitMetadataResponse.class, "type.googleapis.com/squareup.client.invoice.UpdateUnitMetadataResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateUnitMetadataResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUnitMetadataResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUnitMetadataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateUnitMetadataResponse redact(UpdateUnitMetadataResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
