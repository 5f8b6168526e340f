/*
 * Request message with two optional string tokens, convertible to and from protobuf bytes and
 * Android Parcels. Every constructor ends at the three-argument one, which also takes unknown
 * fields. Changes go through newBuilder and build. The nested adapter encodes the tokens in tag
 * order, decodes them tag by tag while keeping unknown tags, and redacts by dropping only the
 * unknown fields.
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

/** Asks what of a bill is left to refund. */
public final class GetResidualBillRequest extends AndroidMessage<GetResidualBillRequest, GetResidualBillRequest.Builder> {
  /**
   * Shared adapter. It is declared before CREATOR because CREATOR reads it during static
   * initialisation.
   */
  public static final ProtoAdapter<GetResidualBillRequest> ADAPTER = new ProtoAdapter_GetResidualBillRequest();

  /**
   * Sends the request through an Android Parcel by way of ADAPTER's encoded bytes.
   */
  public static final Parcelable.Creator<GetResidualBillRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_server_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_unit_token;

  public GetResidualBillRequest(String bill_server_token) {
    // Passes null for the unit token and empty unknown fields.
    this(bill_server_token, null, ByteString.EMPTY);
  }

  public GetResidualBillRequest(String bill_server_token, String bill_unit_token) {
    this(bill_server_token, bill_unit_token, ByteString.EMPTY);
  }

  public GetResidualBillRequest(String bill_server_token, String bill_unit_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_server_token = bill_server_token;
    this.bill_unit_token = bill_unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_server_token = bill_server_token;
    builder.bill_unit_token = bill_unit_token;
    // Carries the unknown fields over so that a rebuilt request encodes them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResidualBillRequest)) return false;
    GetResidualBillRequest o = (GetResidualBillRequest) other;
    // Both tokens are compared with null-tolerant equality, and the unknown fields must match as
    // well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_server_token, o.bill_server_token)
        && Internal.equals(bill_unit_token, o.bill_unit_token);
  }

  @Override
  public int hashCode() {
    // Reads the cached hash from the message base class; 0 means it has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, unknown hash u, server token hash s and a null unit token give (u*37+s)*37.
      result = result * 37 + (bill_server_token != null ? bill_server_token.hashCode() : 0);
      result = result * 37 + (bill_unit_token != null ? bill_unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_server_token != null) builder.append(", bill_server_token=").append(bill_server_token);
    if (bill_unit_token != null) builder.append(", bill_unit_token=").append(bill_unit_token);
    // The leading ", " is replaced by the prefix. With neither token set, the result is
    // "GetResidualBillRequest{}", and with only the server token T it is
    // "GetResidualBillRequest{bill_server_token=T}".
    return builder.replace(0, Math.min(2, builder.length()), "GetResidualBillRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetResidualBillRequest, Builder> {
    public String bill_server_token;

    public String bill_unit_token;

    public Builder() {
    }

    /**
     * Setters return the builder so that calls can be chained before build.
     */
    public Builder bill_server_token(String bill_server_token) {
      this.bill_server_token = bill_server_token;
      return this;
    }

    public Builder bill_unit_token(String bill_unit_token) {
      this.bill_unit_token = bill_unit_token;
      return this;
    }

    @Override
    public GetResidualBillRequest build() {
      // buildUnknownFields gathers the bytes passed to addUnknownFields, such as those kept by
      // decode or copied by newBuilder.
      return new GetResidualBillRequest(bill_server_token, bill_unit_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResidualBillRequest extends ProtoAdapter<GetResidualBillRequest> {
    public ProtoAdapter_GetResidualBillRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetResidualBillRequest.class, "type.googleapis.com/squareup.client.bills.GetResidualBillRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetResidualBillRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bill_server_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bill_unit_token);
      // Must equal the number of bytes encode writes, unknown fields included.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidualBillRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bill_server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bill_unit_token);
      // Unknown fields go after the known tags, raw and unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidualBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 2 overwrites the earlier value, so the last one read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bill_unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // The reader keeps unknown tags and hands them back through
          // endMessageAndGetUnknownFields for the same token.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetResidualBillRequest redact(GetResidualBillRequest value) {
      // Both tokens are copied unchanged; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
