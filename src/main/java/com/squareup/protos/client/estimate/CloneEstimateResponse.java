/*
 * Defines an immutable proto2 message with two optional fields, a Status at tag 1 and
 * EstimateDisplayDetails at tag 2, each null when not sent. Its private adapter turns bytes into a
 * Builder and then a message. It turns a message back into bytes in tag order, with unknown bytes
 * last. Values are never changed in place: newBuilder carries fields and unknown bytes into a
 * builder, and build makes a new instance.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.Status;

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
  /**
   * Kept above CREATOR because AndroidMessage.newCreator reads it at class initialization;
   * declared later, it would still be null there.
   */
  public static final ProtoAdapter<CloneEstimateResponse> ADAPTER = new ProtoAdapter_CloneEstimateResponse();

  public static final Parcelable.Creator<CloneEstimateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Encoded only when non-null, with EstimateDisplayDetails.ADAPTER writing the nested bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.estimate.EstimateDisplayDetails#ADAPTER"
  )
  public final EstimateDisplayDetails estimate_display_details;

  public CloneEstimateResponse(Status status, EstimateDisplayDetails estimate_display_details) {
    this(status, estimate_display_details, ByteString.EMPTY);
  }

  public CloneEstimateResponse(Status status, EstimateDisplayDetails estimate_display_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.estimate_display_details = estimate_display_details;
  }

  /**
   * The builder receives the same field references plus this message's unknown bytes, so build()
   * on an unchanged builder gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.estimate_display_details = estimate_display_details;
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
        && Internal.equals(estimate_display_details, o.estimate_display_details);
  }

  /**
   * Folds unknown bytes, status and details in that order as result * 37 + next, with null
   * counting as 0; the total is stored in the inherited hashCode field, but a total of 0 is
   * recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (estimate_display_details != null ? estimate_display_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Null fields are left out; with none set, replace(0, 2, ...) on the empty builder still gives
   * CloneEstimateResponse{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (estimate_display_details != null) builder.append(", estimate_display_details=").append(estimate_display_details);
    return builder.replace(0, 2, "CloneEstimateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CloneEstimateResponse, Builder> {
    public Status status;
    public EstimateDisplayDetails estimate_display_details;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder estimate_display_details(EstimateDisplayDetails estimate_display_details) {
      this.estimate_display_details = estimate_display_details;
      return this;
    }

    @Override
    public CloneEstimateResponse build() {
      return new CloneEstimateResponse(status, estimate_display_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CloneEstimateResponse extends ProtoAdapter<CloneEstimateResponse> {
    public ProtoAdapter_CloneEstimateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CloneEstimateResponse.class,
          "type.googleapis.com/squareup.client.estimate.CloneEstimateResponse", Syntax.PROTO_2, null);
    }

    /**
     * Each present field adds its key byte, a varint length and its body, so a status whose body
     * is 4 bytes adds 1 + 1 + 4 = 6; unknown bytes are added as they are.
     */
    @Override
    public int encodedSize(CloneEstimateResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += EstimateDisplayDetails.ADAPTER.encodedSizeWithTag(2, value.estimate_display_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CloneEstimateResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      EstimateDisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.estimate_display_details);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage and endMessageAndGetUnknownFields bracket the loop with one token. Tags 1 and 2
     * go to the builder setters, where a repeat overwrites the earlier value, and any other tag is
     * kept as unknown bytes instead of causing an error.
     */
    @Override
    public CloneEstimateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.estimate_display_details(EstimateDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redaction recurses only into fields that are set, then clears the unknown bytes before
     * building the copy.
     */
    @Override
    public CloneEstimateResponse redact(CloneEstimateResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.estimate_display_details != null) builder.estimate_display_details = EstimateDisplayDetails.ADAPTER.redact(builder.estimate_display_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
