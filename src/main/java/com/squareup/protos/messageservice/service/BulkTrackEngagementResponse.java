/*
 * A message with no known fields: it holds only the unknown field bytes it was built or read with.
 * It sizes, encodes, compares and hashes by those bytes alone. Its hand-written ADAPTER treats
 * every tag as unknown, so whatever a sender includes survives a decode and re-encode unchanged.
 * CREATOR parcels instances through the same ADAPTER.
 */
package com.squareup.protos.messageservice.service;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;

/** The answer to a BulkTrackEngagementRequest; it carries no fields. */
public final class BulkTrackEngagementResponse extends AndroidMessage<BulkTrackEngagementResponse, BulkTrackEngagementResponse.Builder> {
  public static final ProtoAdapter<BulkTrackEngagementResponse> ADAPTER = new ProtoAdapter_BulkTrackEngagementResponse();

  public static final Parcelable.Creator<BulkTrackEngagementResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public BulkTrackEngagementResponse() {
    this(ByteString.EMPTY);
  }

  public BulkTrackEngagementResponse(ByteString unknownFields) {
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
    if (!(other instanceof BulkTrackEngagementResponse)) return false;
    BulkTrackEngagementResponse o = (BulkTrackEngagementResponse) other;
    // Equality rests on the unknown bytes alone. An empty response equals any other empty one, but
    // not one that carried extra fields.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached like the other messages, with 0 meaning not yet computed.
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
    // Nothing is ever appended, so replace(0, 0, ...) inserts the prefix and the result is always
    // "BulkTrackEngagementResponse{}". Unknown bytes never show.
    return builder.replace(0, Math.min(2, builder.length()), "BulkTrackEngagementResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkTrackEngagementResponse, Builder> {
    public Builder() {
    }

    @Override
    public BulkTrackEngagementResponse build() {
      return new BulkTrackEngagementResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkTrackEngagementResponse extends ProtoAdapter<BulkTrackEngagementResponse> {
    public ProtoAdapter_BulkTrackEngagementResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkTrackEngagementResponse.class,
          "type.googleapis.com/squareup.messageservice.service.BulkTrackEngagementResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkTrackEngagementResponse value) {
      // The size is just the unknown bytes, so an empty response encodes to zero bytes.
      return 0
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkTrackEngagementResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkTrackEngagementResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so all incoming fields are kept as unknown bytes.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkTrackEngagementResponse redact(BulkTrackEngagementResponse value) {
      // Clearing the unknown bytes removes the only content, so the result equals new
      // BulkTrackEngagementResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
