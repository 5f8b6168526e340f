/*
 * Defines an immutable protobuf response holding a list of projects, a cursor string and a list of
 * errors, along with a Builder and an adapter that encodes, decodes and redacts it. Two of its
 * fields are repeated. Decode appends one element to the Builder's lists for each occurrence of
 * tag 1 or tag 3, and build hands those lists to the constructor. Elements go through
 * Project.ADAPTER and Error.ADAPTER, and unknown tags are kept and written back after the known
 * fields.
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
import java.util.List;
import okio.ByteString;


public final class ListProjectsResponse extends Message<ListProjectsResponse, ListProjectsResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ListProjectsResponse> ADAPTER = new ProtoAdapter_ListProjectsResponse();

  /**
   * Repeated field on which equals, hashCode and toString call methods directly, so it is expected
   * to be non-null; the Builder starts it as an empty list.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.projects.model.Project#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Project> projects;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public ListProjectsResponse(List<Project> projects, String cursor, List<Error> errors) {
    this(projects, cursor, errors, ByteString.EMPTY);
  }

  /**
   * Both lists go through Internal.immutableCopyOf, labelled with their field names. The cursor is
   * stored as given.
   */
  public ListProjectsResponse(List<Project> projects, String cursor, List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.projects = Internal.immutableCopyOf("projects", projects);
    this.cursor = cursor;
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.projects = Internal.copyOf(projects);
    builder.cursor = cursor;
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListProjectsResponse)) return false;
    ListProjectsResponse o = (ListProjectsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && projects.equals(o.projects)
        && Internal.equals(cursor, o.cursor)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + projects.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Empty lists are left out just as null scalars are, and the cursor is sanitised. With only
   * cursor "x" set, the result is ListProjectsResponse{cursor=x}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!projects.isEmpty()) builder.append(", projects=").append(projects);
    if (cursor != null) builder.append(", cursor=").append(Internal.sanitize(cursor));
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "ListProjectsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListProjectsResponse, Builder> {
    public List<Project> projects;

    public String cursor;

    public List<Error> errors;

    /**
     * Starts both lists empty and mutable, so decode can add to them directly without calling the
     * setters.
     */
    public Builder() {
      projects = Internal.newMutableList();
      errors = Internal.newMutableList();
    }

    /**
     * Rejects a list that holds null elements, then keeps the given list object itself, so changes
     * the caller makes to that list before build are seen by build.
     */
    public Builder projects(List<Project> projects) {
      Internal.checkElementsNotNull(projects);
      this.projects = projects;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public ListProjectsResponse build() {
      return new ListProjectsResponse(projects, cursor, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListProjectsResponse extends ProtoAdapter<ListProjectsResponse> {
    public ProtoAdapter_ListProjectsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListProjectsResponse.class, "type.googleapis.com/squareup.projects.message.ListProjectsResponse", Syntax.PROTO_2, null);
    }

    /**
     * asRepeated counts a tag, a length prefix and a body for each element, so an empty list adds
     * 0 and three projects add three tagged entries.
     */
    @Override
    public int encodedSize(ListProjectsResponse value) {
      return Project.ADAPTER.asRepeated().encodedSizeWithTag(1, value.projects)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
          + Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListProjectsResponse value) throws IOException {
      // Each project is written as its own tag 1 entry in list order, because message elements are
      // not packed.
      Project.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.projects);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListProjectsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends one element, so the list order follows the wire order.
          // This path goes around the projects setter and its null-element check.
          case 1: builder.projects.add(Project.ADAPTER.decode(reader)); break;
          case 2: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          // Errors collect in the same way, one element for each tag 3 occurrence.
          case 3: builder.errors.add(Error.ADAPTER.decode(reader)); break;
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
     * Internal.redactElements applies the element adapter's redact to each item in both lists. The
     * cursor is kept unchanged, and the unknown fields are cleared.
     */
    @Override
    public ListProjectsResponse redact(ListProjectsResponse value) {
      Builder builder = value.newBuilder();
      builder.projects = Internal.redactElements(builder.projects, Project.ADAPTER);
      builder.errors = Internal.redactElements(builder.errors, Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
