package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.estimate.Estimate;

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
 * The server's answer to CloneEstimateRequest. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class CloneEstimateResponse extends AndroidMessage<CloneEstimateResponse, CloneEstimateResponse.Builder> {
  public static final ProtoAdapter<CloneEstimateResponse> ADAPTER = new ProtoAdapter_CloneEstimateResponse();

  public static final Parcelable.Creator<CloneEstimateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.estimate.Estimate#ADAPTER"
  )
  public final Estimate estimate;

  public CloneEstimateResponse(Status status, Estimate estimate) {
    this(status, estimate, ByteString.EMPTY);
  }

  public CloneEstimateResponse(Status status, Estimate estimate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.estimate = estimate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.estimate = estimate;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CloneEstimateResponse)) return false;
    CloneEstimateResponse o = (CloneEstimateResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(estimate, o.estimate);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (estimate != null ? estimate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (estimate != null) builder.append(", estimate=").append(estimate);
    return builder.replace(0, 2, "CloneEstimateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CloneEstimateResponse, Builder> {
    public Status status;
    public Estimate estimate;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder estimate(Estimate estimate) {
      this.estimate = estimate;
      return this;
    }

    @Override
    public CloneEstimateResponse build() {
      return new CloneEstimateResponse(status, estimate, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CloneEstimateResponse extends ProtoAdapter<CloneEstimateResponse> {
    public ProtoAdapter_CloneEstimateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CloneEstimateResponse.class,
          "type.googleapis.com/squareup.client.estimate.CloneEstimateResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CloneEstimateResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += Estimate.ADAPTER.encodedSizeWithTag(2, value.estimate);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CloneEstimateResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Estimate.ADAPTER.encodeWithTag(writer, 2, value.estimate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CloneEstimateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.estimate(Estimate.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CloneEstimateResponse redact(CloneEstimateResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.estimate != null) builder.estimate = Estimate.ADAPTER.redact(builder.estimate);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
