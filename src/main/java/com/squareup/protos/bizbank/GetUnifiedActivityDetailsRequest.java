/*
 * Defines an immutable protocol-buffer request message with two optional string fields,
 * activity_token (tag 1) and unit_token (tag 2). A Builder supports step-by-step construction, and
 * a private ProtoAdapter sizes, writes, reads and redacts the message. The static ADAPTER is
 * handed to the Message superclass by each constructor, which ties every instance to it. Decoding
 * fills a Builder tag by tag and keeps unrecognised fields as raw bytes. newBuilder, equals,
 * hashCode and encode all carry those bytes along, so a decode followed by an encode loses
 * nothing.
 */
package com.squareup.protos.bizbank;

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

/** Asks for the details of one balance activity of a unit. */
public final class GetUnifiedActivityDetailsRequest extends Message<GetUnifiedActivityDetailsRequest, GetUnifiedActivityDetailsRequest.Builder> {
  public static final ProtoAdapter<GetUnifiedActivityDetailsRequest> ADAPTER = new ProtoAdapter_GetUnifiedActivityDetailsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activity_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  public GetUnifiedActivityDetailsRequest(String activity_token, String unit_token) {
    this(activity_token, unit_token, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this message does not recognise. The two-argument
   * constructor passes ByteString.EMPTY, so a message built by hand carries none.
   */
  public GetUnifiedActivityDetailsRequest(String activity_token, String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.activity_token = activity_token;
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.activity_token = activity_token;
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnifiedActivityDetailsRequest)) return false;
    GetUnifiedActivityDetailsRequest o = (GetUnifiedActivityDetailsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(activity_token, o.activity_token)
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". If a
    // hash really comes out as 0, it is recomputed on each call, which still gives the same answer
    // because every field is final.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (activity_token != null ? activity_token.hashCode() : 0);
      hash = hash * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (activity_token != null) builder.append(", activity_token=").append(activity_token);
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the class name and "{". For example, ", activity_token=a" becomes
    // "GetUnifiedActivityDetailsRequest{activity_token=a}". With no fields set the buffer is
    // empty, Math.min gives 0, and the result is "GetUnifiedActivityDetailsRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetUnifiedActivityDetailsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnifiedActivityDetailsRequest, Builder> {
    public String activity_token;
    public String unit_token;

    public Builder() {
    }

    public Builder activity_token(String activity_token) {
      this.activity_token = activity_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public GetUnifiedActivityDetailsRequest build() {
      return new GetUnifiedActivityDetailsRequest(activity_token, unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnifiedActivityDetailsRequest extends ProtoAdapter<GetUnifiedActivityDetailsRequest> {
    public ProtoAdapter_GetUnifiedActivityDetailsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnifiedActivityDetailsRequest.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivityDetailsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnifiedActivityDetailsRequest value) {
      int size = 0;
      // encodedSizeWithTag returns 0 for a null value, so an unset token adds no bytes here and
      // encode skips it in the same way.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activity_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnifiedActivityDetailsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activity_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      // Unknown fields are written after the known ones, so bytes decoded from a sender with a
      // wider schema are written out again unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnifiedActivityDetailsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. If a tag appears twice, the
      // builder setter overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.activity_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // readUnknownField records the skipped field so that endMessageAndGetUnknownFields can
            // return it after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnifiedActivityDetailsRequest redact(GetUnifiedActivityDetailsRequest value) {
      // Neither token is marked for redaction, so redact keeps both strings as they are. Its only
      // change is to drop the unknown fields, whose contents this adapter cannot inspect.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
