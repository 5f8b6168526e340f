/*
 * Defines an immutable protobuf message pairing an optional filter with an optional sort, both
 * nested messages, along with a Builder and an adapter that encodes, decodes and redacts it. The
 * adapter delegates each field to ProjectsFilter.ADAPTER and ProjectsSort.ADAPTER.
 * ListProjectsRequest carries this message as its field 4. A null field is absent on the wire, and
 * unknown tags are kept and written back after the known ones.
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


/**
 * Extends plain Message rather than AndroidMessage, so unlike the SMS messages it has no
 * Parcelable CREATOR.
 */
public final class ListProjectsQuery extends Message<ListProjectsQuery, ListProjectsQuery.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared adapter that the constructor passes to the base Message; ListProjectsRequest also uses
   * it for its query field.
   */
  public static final ProtoAdapter<ListProjectsQuery> ADAPTER = new ProtoAdapter_ListProjectsQuery();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.projects.message.ProjectsFilter#ADAPTER"
  )
  public final ProjectsFilter filter;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.projects.message.ProjectsSort#ADAPTER"
  )
  public final ProjectsSort sort;

  public ListProjectsQuery(ProjectsFilter filter, ProjectsSort sort) {
    this(filter, sort, ByteString.EMPTY);
  }

  /**
   * Stores the nested messages as given; unknownFields holds tags that decode read but did not
   * recognise.
   */
  public ListProjectsQuery(ProjectsFilter filter, ProjectsSort sort, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.filter = filter;
    this.sort = sort;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filter = filter;
    builder.sort = sort;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListProjectsQuery)) return false;
    ListProjectsQuery o = (ListProjectsQuery) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filter, o.filter)
        && Internal.equals(sort, o.sort);
  }

  /**
   * Cached in the inherited field, with 0 meaning unset. Each nested message adds its own hash as
   * result*37 plus hash, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      result = result * 37 + (sort != null ? sort.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Nested messages print through their own toString; with neither field set the result is
   * ListProjectsQuery{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (filter != null) builder.append(", filter=").append(filter);
    if (sort != null) builder.append(", sort=").append(sort);
    return builder.replace(0, 2, "ListProjectsQuery{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListProjectsQuery, Builder> {
    public ProjectsFilter filter;

    public ProjectsSort sort;

    public Builder() {
    }

    public Builder filter(ProjectsFilter filter) {
      this.filter = filter;
      return this;
    }

    public Builder sort(ProjectsSort sort) {
      this.sort = sort;
      return this;
    }

    @Override
    public ListProjectsQuery build() {
      return new ListProjectsQuery(filter, sort, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListProjectsQuery extends ProtoAdapter<ListProjectsQuery> {
    public ProtoAdapter_ListProjectsQuery() {
      super(FieldEncoding.LENGTH_DELIMITED, ListProjectsQuery.class, "type.googleapis.com/squareup.projects.message.ListProjectsQuery", Syntax.PROTO_2, null);
    }

    /**
     * Adds the two nested fields, each counted with its tag and length prefix or as 0 when null,
     * plus the raw unknown bytes. The total has to equal the bytes encode writes.
     */
    @Override
    public int encodedSize(ListProjectsQuery value) {
      return ProjectsFilter.ADAPTER.encodedSizeWithTag(1, value.filter)
          + ProjectsSort.ADAPTER.encodedSizeWithTag(2, value.sort)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListProjectsQuery value) throws IOException {
      ProjectsFilter.ADAPTER.encodeWithTag(writer, 1, value.filter);
      ProjectsSort.ADAPTER.encodeWithTag(writer, 2, value.sort);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListProjectsQuery decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. The token scopes the collected
      // unknown fields to this message rather than to an enclosing one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.filter(ProjectsFilter.ADAPTER.decode(reader)); break;
          case 2: builder.sort(ProjectsSort.ADAPTER.decode(reader)); break;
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
     * Each nested message that is present is replaced by its adapter's redacted copy, then this
     * message's unknown fields are cleared; null fields stay null.
     */
    @Override
    public ListProjectsQuery redact(ListProjectsQuery value) {
      Builder builder = value.newBuilder();
      if (builder.filter != null) builder.filter = ProjectsFilter.ADAPTER.redact(builder.filter);
      if (builder.sort != null) builder.sort = ProjectsSort.ADAPTER.redact(builder.sort);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
