/*
 * Defines an immutable protobuf request for a page of projects, holding a unit token, an optional
 * page-size limit, an optional cursor string and an optional nested ListProjectsQuery. A Builder
 * assembles it, and a nested adapter encodes, decodes and redacts it, handing the query to
 * ListProjectsQuery.ADAPTER. Null fields are absent on the wire. Unknown tags read during decode
 * are kept and written back after the known fields.
 */
package com.squareup.protos.projects.message;

import com.squareup.protos.connect.v2.resources.Error;
import com.squareup.protos.projects.model.Project;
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


public final class ListProjectsRequest extends Message<ListProjectsRequest, ListProjectsRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ListProjectsRequest> ADAPTER = new ProtoAdapter_ListProjectsRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Boxed Integer, so an unset limit is null and left off the wire, which keeps it distinct from
   * an explicit 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  /**
   * Nested filter-and-sort message; null means the request carries no query.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.projects.message.ListProjectsQuery#ADAPTER"
  )
  public final ListProjectsQuery query;

  public ListProjectsRequest(String unit_token, Integer limit, String cursor, ListProjectsQuery query) {
    this(unit_token, limit, cursor, query, ByteString.EMPTY);
  }

  /**
   * Stores every value as given; unknownFields holds unrecognised tags from decode.
   */
  public ListProjectsRequest(String unit_token, Integer limit, String cursor, ListProjectsQuery query, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.limit = limit;
    this.cursor = cursor;
    this.query = query;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.limit = limit;
    builder.cursor = cursor;
    builder.query = query;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListProjectsRequest)) return false;
    ListProjectsRequest o = (ListProjectsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(limit, o.limit)
        && Internal.equals(cursor, o.cursor)
        && Internal.equals(query, o.query);
  }

  /**
   * Integer.hashCode is the int value itself, so a limit of 20 adds 20 at its step. With the other
   * hashes written as letters, the result is (((u*37 + t)*37 + 20)*37 + c)*37 + q.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * unit_token and cursor go through Internal.sanitize, which escapes commas, brackets and braces
   * with a backslash so their text cannot pass for field separators. The limit and the query print
   * as they are.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (limit != null) builder.append(", limit=").append(limit);
    if (cursor != null) builder.append(", cursor=").append(Internal.sanitize(cursor));
    if (query != null) builder.append(", query=").append(query);
    return builder.replace(0, 2, "ListProjectsRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart filled by decode and newBuilder; each setter returns this for chaining.
   */
  public static final class Builder extends Message.Builder<ListProjectsRequest, Builder> {
    public String unit_token;

    public Integer limit;

    public String cursor;

    public ListProjectsQuery query;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder query(ListProjectsQuery query) {
      this.query = query;
      return this;
    }

    @Override
    public ListProjectsRequest build() {
      return new ListProjectsRequest(unit_token, limit, cursor, query, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListProjectsRequest extends ProtoAdapter<ListProjectsRequest> {
    public ProtoAdapter_ListProjectsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListProjectsRequest.class, "type.googleapis.com/squareup.projects.message.ListProjectsRequest", Syntax.PROTO_2, null);
    }

    /**
     * limit is INT32, a varint, so a negative value takes ten bytes after its tag, while one from
     * 0 to 127 takes one. Null fields add nothing.
     */
    @Override
    public int encodedSize(ListProjectsRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
          + ListProjectsQuery.ADAPTER.encodedSizeWithTag(4, value.query)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListProjectsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      // Skipped when limit is null, so an unset limit leaves no tag 2 in the output.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor);
      ListProjectsQuery.ADAPTER.encodeWithTag(writer, 4, value.query);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListProjectsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads fields until nextTag returns -1; the fields may arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // A limit repeated under tag 2 replaces the earlier value.
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.query(ListProjectsQuery.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * The unit_token, limit and cursor are copied unchanged. Only the query is replaced by its
     * redacted form, and the unknown fields are cleared.
     */
    @Override
    public ListProjectsRequest redact(ListProjectsRequest value) {
      Builder builder = value.newBuilder();
      if (builder.query != null) builder.query = ListProjectsQuery.ADAPTER.redact(builder.query);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
