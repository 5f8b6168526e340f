/*
 * A Wire message with no declared fields, so its whole content is whatever unknown fields it was
 * decoded with, and one made with the no-argument constructor encodes to zero bytes. The adapter's
 * size, encode and decode methods each deal only with those unknown bytes, and the Parcelable
 * creator reuses the adapter.
 */
package com.squareup.protos.client.estimate;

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
 * Asks for the merchant's estimate defaults; it carries no fields.
 */
public final class GetEstimateDefaultsRequest extends AndroidMessage<GetEstimateDefaultsRequest, GetEstimateDefaultsRequest.Builder> {
  /**
   * Declared before CREATOR because CREATOR reads it during static initialization.
   */
  public static final ProtoAdapter<GetEstimateDefaultsRequest> ADAPTER = new ProtoAdapter_GetEstimateDefaultsRequest();

  public static final Parcelable.Creator<GetEstimateDefaultsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetEstimateDefaultsRequest() {
    this(ByteString.EMPTY);
  }

  public GetEstimateDefaultsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetEstimateDefaultsRequest)) return false;
    GetEstimateDefaultsRequest o = (GetEstimateDefaultsRequest) other;
    // Equality depends only on unknown fields, so any two requests built with the no-argument
    // constructor are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed.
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
    // The builder is always empty here, and replace(0, 2, ...) on an empty builder just inserts
    // the prefix, giving "GetEstimateDefaultsRequest{}" even when unknown fields are present.
    return builder.replace(0, 2, "GetEstimateDefaultsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEstimateDefaultsRequest, Builder> {

    public Builder() {
    }

    @Override
    public GetEstimateDefaultsRequest build() {
      return new GetEstimateDefaultsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEstimateDefaultsRequest extends ProtoAdapter<GetEstimateDefaultsRequest> {
    public ProtoAdapter_GetEstimateDefaultsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEstimateDefaultsRequest.class,
          "type.googleapis.com/squareup.client.estimate.GetEstimateDefaultsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEstimateDefaultsRequest value) {
      int size = 0;
      // With no declared fields, the size is just the length of the unknown-field bytes, matching
      // what encode writes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEstimateDefaultsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEstimateDefaultsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so each one is kept as an unknown field rather than
      // dropped.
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
    public GetEstimateDefaultsRequest redact(GetEstimateDefaultsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so the redacted request is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
