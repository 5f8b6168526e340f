package com.squareup.protos.client.invoice;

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

/** Asks for the merchant unit's invoice settings. */
public final class GetUnitMetadataRequest extends Message<GetUnitMetadataRequest, GetUnitMetadataRequest.Builder> {
  public static final ProtoAdapter<GetUnitMetadataRequest> ADAPTER = new ProtoAdapter_GetUnitMetadataRequest();

  private static final long serialVersionUID = 0L;

  public GetUnitMetadataRequest() {
    this(ByteString.EMPTY);
  }

  public GetUnitMetadataRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetUnitMetadataRequest)) return false;
    GetUnitMetadataRequest o = (GetUnitMetadataRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    return builder.replace(0, Math.min(2, builder.length()), "GetUnitMetadataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnitMetadataRequest, Builder> {

    public Builder() {
    }

    @Override
    public GetUnitMetadataRequest build() {
      return new GetUnitMetadataRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnitMetadataRequest extends ProtoAdapter<GetUnitMetadataRequest> {
    public ProtoAdapter_GetUnitMetadataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnitMetadataRequest.class, "type.googleapis.com/squareup.client.invoice.GetUnitMetadataRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnitMetadataRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnitMetadataRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnitMetadataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public GetUnitMetadataRequest redact(GetUnitMetadataRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
