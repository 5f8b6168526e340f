/*
 * Wraps an optional Response message, which holds a page of UnifiedActivity messages and a
 * pagination token string, and converts both levels to and from protobuf bytes through their
 * ADAPTERs. Both levels follow the same flow. The constructor stores the fields, with the activity
 * list as an immutable copy, and newBuilder copies them back into a Builder. decode fills a
 * Builder tag by tag before calling build(). Unknown tags are kept at the level where they were
 * read and are written after the known fields. redact goes down through Response into each
 * activity and clears unknown fields at both levels.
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
import java.util.List;
import okio.ByteString;

/** One page of balance activities; response is unset when the server could not answer. */
public final class GetUnifiedActivitiesResponse extends Message<GetUnifiedActivitiesResponse, GetUnifiedActivitiesResponse.Builder> {
  public static final ProtoAdapter<GetUnifiedActivitiesResponse> ADAPTER = new ProtoAdapter_GetUnifiedActivitiesResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a nested message; when it is null, this field adds no bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.GetUnifiedActivitiesResponse$Response#ADAPTER"
  )
  public final Response response;

  public GetUnifiedActivitiesResponse(Response response) {
    this(response, ByteString.EMPTY);
  }

  /**
   * The unknown bytes are held by the base class and take part in equals and hashCode.
   */
  public GetUnifiedActivitiesResponse(Response response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.response = response;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnifiedActivitiesResponse)) return false;
    GetUnifiedActivitiesResponse o = (GetUnifiedActivitiesResponse) other;
    // The comparison allows null, so two messages that both lack a response are equal when their
    // unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(response, o.response);
  }

  @Override
  public int hashCode() {
    // A null response counts as 0. Example: an unknown-bytes hash of 4 and no response give 4 * 37
    // = 148, which is cached for later calls.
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
    // With no response there is no leading separator to replace, so the result is
    // GetUnifiedActivitiesResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetUnifiedActivitiesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnifiedActivitiesResponse, Builder> {
    public Response response;

    public Builder() {
    }

    public Builder response(Response response) {
      this.response = response;
      return this;
    }

    @Override
    public GetUnifiedActivitiesResponse build() {
      return new GetUnifiedActivitiesResponse(response, super.buildUnknownFields());
    }
  }

  public static final class Response extends Message<Response, Response.Builder> {
    public static final ProtoAdapter<Response> ADAPTER = new ProtoAdapter_Response();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a repeated message in which each activity is its own length-prefixed tag-1 record;
     * decode keeps them in wire order.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.bizbank.UnifiedActivity#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<UnifiedActivity> unified_activities;

    /**
     * Tag 2, carried as an opaque string; it is null when absent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pagination_token;

    public Response(List<UnifiedActivity> unified_activities, String pagination_token) {
      this(unified_activities, pagination_token, ByteString.EMPTY);
    }

    public Response(List<UnifiedActivity> unified_activities, String pagination_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The activity list becomes an immutable copy, and a list holding null is rejected with the
      // field name in the error.
      this.unified_activities = Internal.immutableCopyOf("unified_activities", unified_activities);
      this.pagination_token = pagination_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // A mutable copy is made so that redact and decode can change the builder's list without
      // touching this message.
      builder.unified_activities = Internal.copyOf(unified_activities);
      builder.pagination_token = pagination_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Response)) return false;
      Response o = (Response) other;
      // Activities are compared pairwise in order, so the same activities in a different order are
      // not equal.
      return unknownFields().equals(o.unknownFields())
          && unified_activities.equals(o.unified_activities)
          && Internal.equals(pagination_token, o.pagination_token);
    }

    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + unified_activities.hashCode();
        hash = hash * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list and a null token are left out, so a Response with only token t prints as
      // Response{pagination_token=t}.
      if (!unified_activities.isEmpty()) builder.append(", unified_activities=").append(unified_activities);
      if (pagination_token != null) builder.append(", pagination_token=").append(pagination_token);
      return builder.replace(0, Math.min(2, builder.length()), "Response{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Response, Builder> {
      public List<UnifiedActivity> unified_activities;
      public String pagination_token;

      public Builder() {
        // The builder starts with a mutable empty list for decode to add into.
        unified_activities = Internal.newMutableList();
      }

      /**
       * Null elements are rejected, and then the caller's list itself is kept; build() makes the
       * immutable copy.
       */
      public Builder unified_activities(List<UnifiedActivity> unified_activities) {
        Internal.checkElementsNotNull(unified_activities);
        this.unified_activities = unified_activities;
        return this;
      }

      public Builder pagination_token(String pagination_token) {
        this.pagination_token = pagination_token;
        return this;
      }

      @Override
      public Response build() {
        return new Response(unified_activities, pagination_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Response extends ProtoAdapter<Response> {
      public ProtoAdapter_Response() {
        super(FieldEncoding.LENGTH_DELIMITED, Response.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivitiesResponse.Response", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Response value) {
        int size = 0;
        // Each activity adds its own tag, length prefix and body, and a null token adds nothing.
        size += UnifiedActivity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.unified_activities);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pagination_token);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Response value) throws IOException {
        UnifiedActivity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unified_activities);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pagination_token);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Response decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Activities are appended in the order they are read; if tag 2 appears more than once,
            // the last token is kept.
            case 1: builder.unified_activities.add(UnifiedActivity.ADAPTER.decode(reader)); break;
            case 2: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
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
        // redactElements rewrites the builder's list in place, which works because newBuilder made
        // a mutable copy; the token is left as it is.
        Internal.redactElements(builder.unified_activities, UnifiedActivity.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetUnifiedActivitiesResponse extends ProtoAdapter<GetUnifiedActivitiesResponse> {
    public ProtoAdapter_GetUnifiedActivitiesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnifiedActivitiesResponse.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivitiesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnifiedActivitiesResponse value) {
      int size = 0;
      size += Response.ADAPTER.encodedSizeWithTag(1, value.response);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnifiedActivitiesResponse value) throws IOException {
      Response.ADAPTER.encodeWithTag(writer, 1, value.response);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnifiedActivitiesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The same token brackets the loop, from beginMessage to endMessageAndGetUnknownFields; any
      // tag other than 1 is collected as unknown bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public GetUnifiedActivitiesResponse redact(GetUnifiedActivitiesResponse value) {
      Builder builder = value.newBuilder();
      // The response is redacted only when it is present; a null response stays null, and this
      // level's unknown bytes are cleared.
      if (builder.response != null) builder.response = Response.ADAPTER.redact(builder.response);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
