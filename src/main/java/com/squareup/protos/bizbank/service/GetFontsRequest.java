/*
 * A request message with no declared fields, built and serialized with the Wire library. Its
 * adapter reads every incoming tag into the unknown-field bytes, and encode writes those bytes
 * back unchanged, so extra fields from a newer sender survive a decode and re-encode. The builder,
 * equals, hashCode and redact all work on those unknown bytes alone.
 */
package com.squareup.protos.bizbank.service;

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

/** Asks for the fonts a Square card's signature may be drawn in. Carries no fields. */
public final class GetFontsRequest extends AndroidMessage<GetFontsRequest, GetFontsRequest.Builder> {
  /**
   * ADAPTER must come before CREATOR, because static fields are set in order and newCreator is
   * handed this adapter.
   */
  public static final ProtoAdapter<GetFontsRequest> ADAPTER = new ProtoAdapter_GetFontsRequest();

  public static final Parcelable.Creator<GetFontsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetFontsRequest() {
    this(ByteString.EMPTY);
  }

  public GetFontsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetFontsRequest)) return false;
    GetFontsRequest o = (GetFontsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed, so
    // a result that happens to be 0 is computed again on every call; caching holds because every
    // input is final.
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
    // The builder is always empty, so Math.min gives 0 and replace just inserts the prefix, giving
    // GetFontsRequest{} whatever unknown bytes the message holds.
    return builder.replace(0, Math.min(2, builder.length()), "GetFontsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetFontsRequest, Builder> {

    public Builder() {
    }

    @Override
    public GetFontsRequest build() {
      return new GetFontsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetFontsRequest extends ProtoAdapter<GetFontsRequest> {
    public ProtoAdapter_GetFontsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetFontsRequest.class, "type.googleapis.com/squareup.bizbank.service.GetFontsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetFontsRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetFontsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetFontsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and every tag goes to readUnknownField; the
      // token from beginMessage must reach endMessageAndGetUnknownFields, which closes the message
      // and returns the skipped bytes.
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
    public GetFontsRequest redact(GetFontsRequest value) {
      // With no declared fields, redacting only drops the unknown bytes, so the result equals new
      // GetFontsRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
