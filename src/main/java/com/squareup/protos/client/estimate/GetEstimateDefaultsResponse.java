/*
 * Carries a status and a set of estimate defaults as a Wire message, with a Builder for assembly
 * and a nested adapter that reads and writes tags 1 and 2 in the proto2 wire format. Decode fills
 * a Builder tag by tag and keeps bytes under unrecognized tags as unknown fields; build() then
 * makes the immutable message. Encode writes the two fields and then those unknown bytes, and the
 * same adapter backs the Parcelable creator.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.estimate.EstimateDefaults;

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
 * The server's answer to GetEstimateDefaultsRequest. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class GetEstimateDefaultsResponse extends AndroidMessage<GetEstimateDefaultsResponse, GetEstimateDefaultsResponse.Builder> {
  /**
   * ADAPTER comes first because CREATOR reads it during static initialization; in the reverse
   * order CREATOR would receive null.
   */
  public static final ProtoAdapter<GetEstimateDefaultsResponse> ADAPTER = new ProtoAdapter_GetEstimateDefaultsResponse();

  public static final Parcelable.Creator<GetEstimateDefaultsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.estimate.EstimateDefaults#ADAPTER"
  )
  public final EstimateDefaults estimate_defaults;

  /**
   * Neither argument is checked, so either field may be null and readers of the response must
   * handle a missing status or missing defaults.
   */
  public GetEstimateDefaultsResponse(Status status, EstimateDefaults estimate_defaults) {
    this(status, estimate_defaults, ByteString.EMPTY);
  }

  public GetEstimateDefaultsResponse(Status status, EstimateDefaults estimate_defaults, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.estimate_defaults = estimate_defaults;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.estimate_defaults = estimate_defaults;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEstimateDefaultsResponse)) return false;
    GetEstimateDefaultsResponse o = (GetEstimateDefaultsResponse) other;
    // Unknown fields count toward equality, so responses differing only in unrecognized bytes are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(estimate_defaults, o.estimate_defaults);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. With an
    // unknown-field hash U, a status hash S and null defaults, the result is (U*37+S)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (estimate_defaults != null ? estimate_defaults.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (estimate_defaults != null) builder.append(", estimate_defaults=").append(estimate_defaults);
    // The leading ", " of the first present field is replaced by the class prefix; with both
    // fields null the result is "GetEstimateDefaultsResponse{}".
    return builder.replace(0, 2, "GetEstimateDefaultsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEstimateDefaultsResponse, Builder> {
    public Status status;
    public EstimateDefaults estimate_defaults;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder estimate_defaults(EstimateDefaults estimate_defaults) {
      this.estimate_defaults = estimate_defaults;
      return this;
    }

    @Override
    public GetEstimateDefaultsResponse build() {
      return new GetEstimateDefaultsResponse(status, estimate_defaults, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEstimateDefaultsResponse extends ProtoAdapter<GetEstimateDefaultsResponse> {
    public ProtoAdapter_GetEstimateDefaultsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEstimateDefaultsResponse.class,
          "type.googleapis.com/squareup.client.estimate.GetEstimateDefaultsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEstimateDefaultsResponse value) {
      // Must stay in step with encode; a null field adds no bytes, so an empty response's size is
      // just its unknown bytes.
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += EstimateDefaults.ADAPTER.encodedSizeWithTag(2, value.estimate_defaults);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEstimateDefaultsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      EstimateDefaults.ADAPTER.encodeWithTag(writer, 2, value.estimate_defaults);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEstimateDefaultsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 2 keeps only its last value; any other tag is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.estimate_defaults(EstimateDefaults.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEstimateDefaultsResponse redact(GetEstimateDefaultsResponse value) {
      Builder builder = value.newBuilder();
      // Each nested message present is redacted through its own adapter on a Builder copy, nulls
      // stay null, and unknown fields are dropped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.estimate_defaults != null) builder.estimate_defaults = EstimateDefaults.ADAPTER.redact(builder.estimate_defaults);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
