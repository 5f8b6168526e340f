/*
 * Represents the reply to an engagement-tracking call, which has no known fields. The only data an
 * instance keeps is its unknownFields bytes. decode files every tag it meets there and encode
 * writes them back unchanged, while equals and hashCode compare only those bytes. Builder,
 * newBuilder and redact move or drop those bytes and nothing else.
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

/** The answer to a TrackEngagementRequest; it carries no fields. */
public final class TrackEngagementResponse extends AndroidMessage<TrackEngagementResponse, TrackEngagementResponse.Builder> {
  public static final ProtoAdapter<TrackEngagementResponse> ADAPTER = new ProtoAdapter_TrackEngagementResponse();

  public static final Parcelable.Creator<TrackEngagementResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public TrackEngagementResponse() {
    this(ByteString.EMPTY);
  }

  public TrackEngagementResponse(ByteString unknownFields) {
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
    if (!(other instanceof TrackEngagementResponse)) return false;
    TrackEngagementResponse o = (TrackEngagementResponse) other;
    // Two responses with no unknown bytes are equal; responses differ only when their unknown
    // bytes differ.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The base message caches the hash in hashCode, with 0 meaning not yet computed.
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
    // Nothing is ever appended, so min(2, 0) is 0 and the result is always
    // TrackEngagementResponse{}, even when unknown fields are present.
    return builder.replace(0, Math.min(2, builder.length()), "TrackEngagementResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrackEngagementResponse, Builder> {
    public Builder() {
    }

    @Override
    public TrackEngagementResponse build() {
      return new TrackEngagementResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrackEngagementResponse extends ProtoAdapter<TrackEngagementResponse> {
    public ProtoAdapter_TrackEngagementResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TrackEngagementResponse.class,
          "type.googleapis.com/squareup.messageservice.service.TrackEngagementResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TrackEngagementResponse value) {
      // The size is just the unknown bytes, so a response without them encodes to zero bytes.
      return 0
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrackEngagementResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrackEngagementResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, every tag is read and kept as unknown until nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TrackEngagementResponse redact(TrackEngagementResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a response with no data at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
