/*
 * Reply message holding only a status, convertible to and from protobuf bytes and Android Parcels.
 * The nested adapter writes the status under tag 1 and then the kept unknown fields, and reads
 * tags until the message ends. On redaction it redacts the status through that type's own adapter
 * and drops the unknown fields. Changes go through newBuilder, which copies the status and unknown
 * fields into a Builder whose build makes a new message.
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

public final class GetResidualBillResponse extends AndroidMessage<GetResidualBillResponse, GetResidualBillResponse.Builder> {
  /**
   * Shared adapter. It is declared before CREATOR because CREATOR reads it during static
   * initialisation.
   */
  public static final ProtoAdapter<GetResidualBillResponse> ADAPTER = new ProtoAdapter_GetResidualBillResponse();

  public static final Parcelable.Creator<GetResidualBillResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  public GetResidualBillResponse(com.squareup.protos.client.Status status) {
    // Uses empty unknown fields.
    this(status, ByteString.EMPTY);
  }

  public GetResidualBillResponse(com.squareup.protos.client.Status status, ByteString unknownFields) {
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
    if (!(other instanceof GetResidualBillResponse)) return false;
    GetResidualBillResponse o = (GetResidualBillResponse) other;
    // Two replies are equal when both the unknown bytes and the status match. Two instances with a
    // null status and no unknown fields are therefore equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, unknown hash u and status hash s give u*37+s, and a null status adds 0.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // With no status, nothing is replaced and the result is "GetResidualBillResponse{}". Otherwise
    // ", status=S" becomes "GetResidualBillResponse{status=S}".
    return builder.replace(0, Math.min(2, builder.length()), "GetResidualBillResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetResidualBillResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    @Override
    public GetResidualBillResponse build() {
      // Attaches the unknown fields gathered through addUnknownFields.
      return new GetResidualBillResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResidualBillResponse extends ProtoAdapter<GetResidualBillResponse> {
    public ProtoAdapter_GetResidualBillResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidualBillResponse.class, "type.googleapis.com/squareup.client.bills.GetResidualBillResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetResidualBillResponse value) {
      int size = 0;
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // Must match the number of bytes encode writes, including the raw unknown fields.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidualBillResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidualBillResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later status replaces the earlier one.
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidualBillResponse redact(GetResidualBillResponse value) {
      Builder builder = value.newBuilder();
      // A null status is skipped so the status adapter is never called on null.
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
