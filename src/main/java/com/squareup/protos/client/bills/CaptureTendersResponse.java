/*
 * Holds a reply made of two optional nested messages, a status and an id pair, and converts it to
 * and from the protobuf wire format through Wire. Values are immutable. A change goes through
 * newBuilder, which copies the fields and any kept unknown fields into a mutable Builder, and
 * build then makes a new instance. The private adapter writes each non-null field under its tag.
 * It decodes by tag into a Builder, keeping unrecognised tags as unknown fields, and redacts by
 * redacting each nested message and dropping unknown fields.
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

public final class CaptureTendersResponse extends AndroidMessage<CaptureTendersResponse, CaptureTendersResponse.Builder> {
  /**
   * Declared before CREATOR because Java runs static initialisers in source order; CREATOR reads
   * ADAPTER, and swapping the two lines would hand it null.
   */
  public static final ProtoAdapter<CaptureTendersResponse> ADAPTER = new ProtoAdapter_CaptureTendersResponse();

  public static final Parcelable.Creator<CaptureTendersResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  public CaptureTendersResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.IdPair bill_id_pair) {
    // Starts with no unknown fields, so a value built here encodes only tags 1 and 2.
    this(status, bill_id_pair, ByteString.EMPTY);
  }

  public CaptureTendersResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.IdPair bill_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.bill_id_pair = bill_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.bill_id_pair = bill_id_pair;
    // Carries the unknown fields over, so a round trip through the builder keeps bytes from tags
    // this class does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CaptureTendersResponse)) return false;
    CaptureTendersResponse o = (CaptureTendersResponse) other;
    // Unknown fields count toward equality, so two replies with the same status and id pair but
    // different unread bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(bill_id_pair, o.bill_id_pair);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed yet, so a hash
    // that truly comes out as 0 is recomputed on each call. Example: unknown-field hash 1, status
    // hash 2 and id pair hash 3 give 1*37+2=39, then 39*37+3=1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // Each present field adds a leading ", ", and replace swaps those first two characters for the
    // class name and brace. Math.min keeps the range valid when nothing was appended, giving
    // CaptureTendersResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "CaptureTendersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CaptureTendersResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    @Override
    public CaptureTendersResponse build() {
      return new CaptureTendersResponse(status, bill_id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CaptureTendersResponse extends ProtoAdapter<CaptureTendersResponse> {
    public ProtoAdapter_CaptureTendersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CaptureTendersResponse.class, "type.googleapis.com/squareup.client.bills.CaptureTendersResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CaptureTendersResponse value) {
      int size = 0;
      // A null field adds 0 bytes. The total must equal what encode writes, since an enclosing
      // message uses it as this message's length prefix.
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaptureTendersResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      // Unknown fields are appended raw after tags 1 and 2, whatever their position was in the
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaptureTendersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag calls the setter
      // again, so the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          case 2: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CaptureTendersResponse redact(CaptureTendersResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Unknown fields are dropped because no adapter is available here to redact their contents.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
