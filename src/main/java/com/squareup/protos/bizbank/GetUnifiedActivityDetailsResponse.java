/*
 * Defines a response message with one optional field, response (tag 1), which wraps a nested
 * Response message. Response in turn holds a UnifiedActivity (tag 1) and a UnifiedActivityDetails
 * (tag 2). Each level has its own Builder and ProtoAdapter, and the outer adapter delegates to
 * Response.ADAPTER, which delegates to the adapters of the two inner types. Encoding, sizing,
 * decoding and redaction therefore walk down this tree one level at a time. Unknown fields are
 * kept separately at each level, so the wrapper and the nested message each preserve bytes they do
 * not recognise.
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

/** The activity and its details; response is unset when the server could not answer. */
public final class GetUnifiedActivityDetailsResponse extends Message<GetUnifiedActivityDetailsResponse, GetUnifiedActivityDetailsResponse.Builder> {
  public static final ProtoAdapter<GetUnifiedActivityDetailsResponse> ADAPTER = new ProtoAdapter_GetUnifiedActivityDetailsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.GetUnifiedActivityDetailsResponse$Response#ADAPTER"
  )
  public final Response response;

  /**
   * This constructor leaves unknownFields empty. When rebuilding a decoded message, use the
   * two-argument form or the Builder so unrecognised data is kept.
   */
  public GetUnifiedActivityDetailsResponse(Response response) {
    this(response, ByteString.EMPTY);
  }

  public GetUnifiedActivityDetailsResponse(Response response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives the same Response instance rather than a copy; Response's own fields
    // are final.
    builder.response = response;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnifiedActivityDetailsResponse)) return false;
    GetUnifiedActivityDetailsResponse o = (GetUnifiedActivityDetailsResponse) other;
    // Unknown fields take part in equality, so two messages with equal response values but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(response, o.response);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached, with 0 meaning "not yet computed". The nested response
    // adds its own cached hash, and a null response adds 0.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (response != null ? response.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (response != null) builder.append(", response=").append(response);
    // If response is null, nothing is appended and the result is
    // "GetUnifiedActivityDetailsResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetUnifiedActivityDetailsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnifiedActivityDetailsResponse, Builder> {
    public Response response;

    public Builder() {
    }

    public Builder response(Response response) {
      this.response = response;
      return this;
    }

    @Override
    public GetUnifiedActivityDetailsResponse build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, as newBuilder and
      // decode do, so they carry into the built message.
      return new GetUnifiedActivityDetailsResponse(response, super.buildUnknownFields());
    }
  }

  /**
   * Nested message carrying the activity and its details. Either field may be null independently
   * of the other, and only the fields that are set are written on the wire.
   */
  public static final class Response extends Message<Response, Response.Builder> {
    public static final ProtoAdapter<Response> ADAPTER = new ProtoAdapter_Response();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.bizbank.UnifiedActivity#ADAPTER"
    )
    public final UnifiedActivity unified_activity;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.bizbank.UnifiedActivityDetails#ADAPTER"
    )
    public final UnifiedActivityDetails unified_activity_details;

    public Response(UnifiedActivity unified_activity, UnifiedActivityDetails unified_activity_details) {
      this(unified_activity, unified_activity_details, ByteString.EMPTY);
    }

    /**
     * Each constructor passes Response.ADAPTER, not the outer adapter, because this nested type is
     * encoded as its own length-delimited message.
     */
    public Response(UnifiedActivity unified_activity, UnifiedActivityDetails unified_activity_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.unified_activity = unified_activity;
      this.unified_activity_details = unified_activity_details;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.unified_activity = unified_activity;
      builder.unified_activity_details = unified_activity_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Response)) return false;
      Response o = (Response) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(unified_activity, o.unified_activity)
          && Internal.equals(unified_activity_details, o.unified_activity_details);
    }

    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + (unified_activity != null ? unified_activity.hashCode() : 0);
        // The field order in the hash matches the field order in equals. Swapping the two values
        // between fields generally gives a different hash because of the multiply by 37.
        hash = hash * 37 + (unified_activity_details != null ? unified_activity_details.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (unified_activity != null) builder.append(", unified_activity=").append(unified_activity);
      if (unified_activity_details != null) builder.append(", unified_activity_details=").append(unified_activity_details);
      // With only unified_activity set, the output is "Response{unified_activity=...}". With
      // neither field set, it is "Response{}".
      return builder.replace(0, Math.min(2, builder.length()), "Response{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Response, Builder> {
      public UnifiedActivity unified_activity;
      public UnifiedActivityDetails unified_activity_details;

      public Builder() {
      }

      public Builder unified_activity(UnifiedActivity unified_activity) {
        this.unified_activity = unified_activity;
        return this;
      }

      public Builder unified_activity_details(UnifiedActivityDetails unified_activity_details) {
        this.unified_activity_details = unified_activity_details;
        return this;
      }

      @Override
      public Response build() {
        return new Response(unified_activity, unified_activity_details, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Response extends ProtoAdapter<Response> {
      public ProtoAdapter_Response() {
        super(FieldEncoding.LENGTH_DELIMITED, Response.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivityDetailsResponse.Response", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Response value) {
        int size = 0;
        // Each nested size from encodedSizeWithTag includes the tag and the length prefix as well
        // as the nested message's own bytes; a null field adds 0.
        size += UnifiedActivity.ADAPTER.encodedSizeWithTag(1, value.unified_activity);
        size += UnifiedActivityDetails.ADAPTER.encodedSizeWithTag(2, value.unified_activity_details);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Response value) throws IOException {
        UnifiedActivity.ADAPTER.encodeWithTag(writer, 1, value.unified_activity);
        UnifiedActivityDetails.ADAPTER.encodeWithTag(writer, 2, value.unified_activity_details);
        // Unknown fields of this nested level are written inside its own length-delimited block,
        // separate from those of the outer message.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Response decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each nested field is decoded by its own adapter from its length-delimited payload.
            // If a tag appears twice, the later value replaces the earlier one rather than being
            // merged into it.
            case 1: builder.unified_activity(UnifiedActivity.ADAPTER.decode(reader)); break;
            case 2: builder.unified_activity_details(UnifiedActivityDetails.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Response redact(Response value) {
        Builder builder = value.newBuilder();
        // Redaction recurses into both nested messages through their adapters and skips fields
        // that are null. It also clears the unknown fields at this level.
        if (builder.unified_activity != null) builder.unified_activity = UnifiedActivity.ADAPTER.redact(builder.unified_activity);
        if (builder.unified_activity_details != null) builder.unified_activity_details = UnifiedActivityDetails.ADAPTER.redact(builder.unified_activity_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetUnifiedActivityDetailsResponse extends ProtoAdapter<GetUnifiedActivityDetailsResponse> {
    public ProtoAdapter_GetUnifiedActivityDetailsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnifiedActivityDetailsResponse.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivityDetailsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnifiedActivityDetailsResponse value) {
      int size = 0;
      // The outer size is the size of the tagged, length-prefixed Response, or 0 when response is
      // null, plus the outer unknown fields.
      size += Response.ADAPTER.encodedSizeWithTag(1, value.response);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnifiedActivityDetailsResponse value) throws IOException {
      Response.ADAPTER.encodeWithTag(writer, 1, value.response);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnifiedActivityDetailsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Response.ADAPTER.decode reads only the bytes that belong to the nested message, so its
          // tags are kept apart from the outer tags.
          case 1: builder.response(Response.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnifiedActivityDetailsResponse redact(GetUnifiedActivityDetailsResponse value) {
      Builder builder = value.newBuilder();
      // The outer redaction redacts the nested Response when present and drops the outer unknown
      // fields. Together with the nested adapter, this clears unknown fields at every level.
      if (builder.response != null) builder.response = Response.ADAPTER.redact(builder.response);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
