/*
 * Carries an optional string and an optional 32-bit integer, both nullable. A hand-written
 * ProtoAdapter sizes, writes and reads them under tags 1 and 2 and passes anything else through as
 * unknown fields. The message is immutable: newBuilder, the Builder setters and build make changed
 * copies, and decode assembles its result through Builder. CREATOR parcels instances through
 * ADAPTER.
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
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/** Asks for at most {@code limit} message units of a placement. */
public final class GetMessageUnitsRequest extends AndroidMessage<GetMessageUnitsRequest, GetMessageUnitsRequest.Builder> {
  public static final ProtoAdapter<GetMessageUnitsRequest> ADAPTER = new ProtoAdapter_GetMessageUnitsRequest();

  public static final Parcelable.Creator<GetMessageUnitsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String placement_id;

  /**
   * Boxed so that absence is null, and a null limit is left off the wire rather than sent as 0.
   * There is no range check, so 0 or a negative value is stored and sent as given.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Convenience form for a request with no unknown fields.
   */
  public GetMessageUnitsRequest(String placement_id, Integer limit) {
    this(placement_id, limit, ByteString.EMPTY);
  }

  public GetMessageUnitsRequest(String placement_id, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.placement_id = placement_id;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.placement_id = placement_id;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMessageUnitsRequest)) return false;
    GetMessageUnitsRequest o = (GetMessageUnitsRequest) other;
    // Internal.equals treats two nulls as equal, so two requests with neither field set and no
    // unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(placement_id, o.placement_id)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (placement_id != null ? placement_id.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields print. placement_id "home" with a null limit gives
    // "GetMessageUnitsRequest{placement_id=home}".
    if (placement_id != null) builder.append(", placement_id=").append(placement_id);
    if (limit != null) builder.append(", limit=").append(limit);
    return builder.replace(0, Math.min(2, builder.length()), "GetMessageUnitsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessageUnitsRequest, Builder> {
    public String placement_id;

    public Integer limit;

    public Builder() {
    }

    public Builder placement_id(String placement_id) {
      this.placement_id = placement_id;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public GetMessageUnitsRequest build() {
      return new GetMessageUnitsRequest(placement_id, limit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessageUnitsRequest extends ProtoAdapter<GetMessageUnitsRequest> {
    public ProtoAdapter_GetMessageUnitsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessageUnitsRequest.class,
          "type.googleapis.com/squareup.messageservice.service.GetMessageUnitsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessageUnitsRequest value) {
      // placement_id "home" and limit 20 give (1 tag + 1 length + 4) + (1 tag + 1 varint) = 8
      // bytes, plus any unknown bytes; a null field adds nothing.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessageUnitsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id);
      // A negative limit goes out as a ten-byte varint, as protobuf writes any negative int32.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessageUnitsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.placement_id(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites, so the last value read wins.
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMessageUnitsRequest redact(GetMessageUnitsRequest value) {
      // Neither field is marked for redaction, so only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
