/*
 * Message with no declared fields, used as an empty request, so an instance carries only unknown
 * bytes. The adapter still runs the full read loop, so every tag is kept as unknown content and
 * encode writes it back unchanged, while redact removes it. Equality and hashing depend on those
 * bytes alone, and CREATOR parcels instances through ADAPTER.
 */
package com.squareup.protos.client.rewards;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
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

/**
 * Asks for the signed-in merchant's rewards balance (e.g. a free reader).
 */
public final class GetMerchantBalanceRequest extends AndroidMessage<GetMerchantBalanceRequest, GetMerchantBalanceRequest.Builder> {
  /**
   * Declared before CREATOR because CREATOR's static initializer reads it.
   */
  public static final ProtoAdapter<GetMerchantBalanceRequest> ADAPTER = new ProtoAdapter_GetMerchantBalanceRequest();

  public static final Parcelable.Creator<GetMerchantBalanceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form stores empty unknown bytes, so it encodes to zero bytes.
   */
  public GetMerchantBalanceRequest() {
    this(ByteString.EMPTY);
  }

  public GetMerchantBalanceRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetMerchantBalanceRequest)) return false;
    GetMerchantBalanceRequest o = (GetMerchantBalanceRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // With no fields, the cached hash is just the unknown bytes' hash; a value of 0 is treated as
    // not yet computed.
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
    // The builder is always empty here, and StringBuilder.replace clamps the end index 2 down to
    // length 0. The result is therefore always "GetMerchantBalanceRequest{}", whether or not
    // unknown fields are present.
    return builder.replace(0, 2, "GetMerchantBalanceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMerchantBalanceRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetMerchantBalanceRequest build() {
      return new GetMerchantBalanceRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMerchantBalanceRequest extends ProtoAdapter<GetMerchantBalanceRequest> {
    public ProtoAdapter_GetMerchantBalanceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMerchantBalanceRequest.class,
          "type.googleapis.com/squareup.client.rewards.GetMerchantBalanceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMerchantBalanceRequest value) {
      int size = 0;
      // The size is just the unknown bytes, for example 0 for a default instance or 5 after 5
      // unknown bytes were decoded.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMerchantBalanceRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMerchantBalanceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches default, so all content goes to the buffer returned by
      // endMessageAndGetUnknownFields.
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
    public GetMerchantBalanceRequest redact(GetMerchantBalanceRequest value) {
      // Clearing the unknown fields leaves nothing, so every redacted instance equals new
      // GetMerchantBalanceRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
