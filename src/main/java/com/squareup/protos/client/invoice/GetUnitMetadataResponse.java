/*
 * Pairs an optional Status with optional UnitMetadataDisplayDetails in an immutable proto2
 * response that Android can also parcel. Both nested values are set through the constructors or
 * Builder and copied out again by newBuilder(). They are encoded, decoded and redacted under tags
 * 1 and 2 by delegating to their own ADAPTER fields. Unrecognised tags survive decoding as unknown
 * bytes and are written back after the known fields, but redaction drops them. Equality and the
 * cached hash combine both fields with the unknown bytes.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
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
 * The unit's invoice metadata.
 */
public final class GetUnitMetadataResponse extends AndroidMessage<GetUnitMetadataResponse, GetUnitMetadataResponse.Builder> {
  public static final ProtoAdapter<GetUnitMetadataResponse> ADAPTER = new ProtoAdapter_GetUnitMetadataResponse();

  public static final Parcelable.Creator<GetUnitMetadataResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * The adapter string names UnitMetadataDisplayDetails.ADAPTER, the same adapter the private
   * adapter below calls directly for tag 2.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails#ADAPTER"
  )
  public final UnitMetadataDisplayDetails unit_metadata;

  public GetUnitMetadataResponse(Status status, UnitMetadataDisplayDetails unit_metadata) {
    this(status, unit_metadata, ByteString.EMPTY);
  }

  /**
   * Decoding reaches this constructor through Builder.build(), which supplies the unknown bytes
   * the reader collected.
   */
  public GetUnitMetadataResponse(Status status, UnitMetadataDisplayDetails unit_metadata,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.unit_metadata = unit_metadata;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.unit_metadata = unit_metadata;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnitMetadataResponse)) return false;
    GetUnitMetadataResponse o = (GetUnitMetadataResponse) other;
    // Status is checked before unit_metadata, but all three comparisons must hold, so the order
    // only changes how soon a mismatch is found.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(unit_metadata, o.unit_metadata);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // The hash folds unit_metadata in last: with unknown-field hash h, status hash s and
      // metadata hash m, the result is (h*37 + s)*37 + m.
      result = result * 37 + (unit_metadata != null ? unit_metadata.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (unit_metadata != null) builder.append(", unit_metadata=").append(unit_metadata);
    // With only unit_metadata set, the output begins GetUnitMetadataResponse{unit_metadata=,
    // because the leading ", " of that first entry is what replace removes.
    return builder.replace(0, 2, "GetUnitMetadataResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnitMetadataResponse, Builder> {
    public Status status;

    public UnitMetadataDisplayDetails unit_metadata;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder unit_metadata(UnitMetadataDisplayDetails unit_metadata) {
      this.unit_metadata = unit_metadata;
      return this;
    }

    @Override
    public GetUnitMetadataResponse build() {
      // The constructor stores the builder's current references in final fields, so later changes
      // to this builder do not reach a message that was already built.
      return new GetUnitMetadataResponse(status, unit_metadata, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnitMetadataResponse extends ProtoAdapter<GetUnitMetadataResponse> {
    public ProtoAdapter_GetUnitMetadataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnitMetadataResponse.class,
          "type.googleapis.com/squareup.client.invoice.GetUnitMetadataResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnitMetadataResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // Both nested sizes include their own key and length prefix, and a null field adds 0, so an
      // empty response sizes to its unknown bytes alone.
      size += UnitMetadataDisplayDetails.ADAPTER.encodedSizeWithTag(2, value.unit_metadata);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnitMetadataResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // The write order here must match the sizes added in encodedSize, or the declared length and
      // the written bytes would differ.
      UnitMetadataDisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.unit_metadata);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnitMetadataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each nested decode reads only its own length-delimited span; a repeated tag 2 replaces
          // the earlier metadata instead of merging.
          case 2: builder.unit_metadata(UnitMetadataDisplayDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnitMetadataResponse redact(GetUnitMetadataResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        // Redaction leaves null fields null and swaps each present nested value for the copy
        // returned by its own adapter.
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      if (builder.unit_metadata != null) {
        builder.unit_metadata = UnitMetadataDisplayDetails.ADAPTER.redact(builder.unit_metadata);
      }
      // The unknown bytes are cleared last, so the built copy holds only the two redacted known
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
