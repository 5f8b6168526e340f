/*
 * Wraps one optional Checklist message at tag 1 in an immutable proto2 message, with ADAPTER
 * computing its size and handling encoding, decoding and redaction. Tags left unrecognized during
 * decoding are kept as raw bytes and written back after the checklist on encode. redact passes the
 * nested checklist through Checklist.ADAPTER.redact, so redaction reaches into the nested message
 * as well as this level.
 */
package com.squareup.protos.checklist.service;

import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.protos.checklist.common.Checklist;
import com.squareup.protos.client.Status;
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


public final class GetChecklistResponse extends Message<GetChecklistResponse, GetChecklistResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetChecklistResponse> ADAPTER = new ProtoAdapter_GetChecklistResponse();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.checklist.common.Checklist#ADAPTER"
  )
  public final Checklist checklist;

  public GetChecklistResponse(Checklist checklist) {
    this(checklist, ByteString.EMPTY);
  }

  public GetChecklistResponse(Checklist checklist, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.checklist = checklist;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.checklist = checklist;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetChecklistResponse)) return false;
    GetChecklistResponse o = (GetChecklistResponse) other;
    // Equality needs matching unknown bytes and an equal checklist; Internal.equals treats two
    // null checklists as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(checklist, o.checklist);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means the hash has not been computed yet, so a real hash of 0 is worked out again
    // on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (checklist != null ? checklist.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (checklist != null) builder.append(", checklist=").append(checklist);
    // A response with no checklist prints as GetChecklistResponse{}, since the empty builder gives
    // replace nothing to remove.
    return builder.replace(0, 2, "GetChecklistResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetChecklistResponse, Builder> {
    public Checklist checklist;

    public Builder() {
    }

    public Builder checklist(Checklist checklist) {
      this.checklist = checklist;
      return this;
    }

    @Override
    public GetChecklistResponse build() {
      return new GetChecklistResponse(checklist, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetChecklistResponse extends ProtoAdapter<GetChecklistResponse> {
    public ProtoAdapter_GetChecklistResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetChecklistResponse.class, "type.googleapis.com/squareup.checklist.service.GetChecklistResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetChecklistResponse value) {
      // A null checklist adds 0, so an empty response with no unknown bytes has an encoded size of
      // 0.
      return Checklist.ADAPTER.encodedSizeWithTag(1, value.checklist)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetChecklistResponse value) throws IOException {
      Checklist.ADAPTER.encodeWithTag(writer, 1, value.checklist);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetChecklistResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier checklist rather than merging with it, so the
          // last occurrence wins.
          case 1: builder.checklist(Checklist.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetChecklistResponse redact(GetChecklistResponse value) {
      Builder builder = value.newBuilder();
      // The nested redact runs only on a present checklist; an absent one stays null.
      if (builder.checklist != null) builder.checklist = Checklist.ADAPTER.redact(builder.checklist);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
