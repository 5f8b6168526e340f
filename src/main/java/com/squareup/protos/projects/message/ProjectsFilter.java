/*
 * Defines an immutable protobuf message that holds one optional Project.Status under tag 1, along
 * with the raw bytes of any tags it does not recognize. Code builds instances through the
 * constructors or the Builder, and newBuilder copies an instance back into a Builder so a changed
 * copy can be made. The nested adapter, shared as ADAPTER, converts instances to and from proto2
 * wire bytes. Its encodedSize and encode walk the same fields in the same order, so the reported
 * size matches the bytes written. Unknown fields are carried through decode, equals, hashCode and
 * encode.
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


public final class ProjectsFilter extends Message<ProjectsFilter, ProjectsFilter.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Built once when the class loads and passed to the superclass constructor, so the inherited
   * encode methods of every instance go through this adapter.
   */
  public static final ProtoAdapter<ProjectsFilter> ADAPTER = new ProtoAdapter_ProjectsFilter();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.projects.model.Project$Status#ADAPTER"
  )
  public final Project.Status status;

  public ProjectsFilter(Project.Status status) {
    this(status, ByteString.EMPTY);
  }

  public ProjectsFilter(Project.Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProjectsFilter)) return false;
    ProjectsFilter o = (ProjectsFilter) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. Because
    // every field is final, the cached value stays valid. A message whose hash happens to be 0 is
    // simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Every appended field starts with ", ", so replacing the first two characters turns that
    // separator into the prefix. When status is null nothing was appended, and the result is
    // ProjectsFilter{}.
    return builder.replace(0, 2, "ProjectsFilter{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProjectsFilter, Builder> {
    public Project.Status status;

    public Builder() {
    }

    public Builder status(Project.Status status) {
      this.status = status;
      return this;
    }

    @Override
    public ProjectsFilter build() {
      return new ProjectsFilter(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProjectsFilter extends ProtoAdapter<ProjectsFilter> {
    public ProtoAdapter_ProjectsFilter() {
      super(FieldEncoding.LENGTH_DELIMITED, ProjectsFilter.class, "type.googleapis.com/squareup.projects.message.ProjectsFilter", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProjectsFilter value) {
      return Project.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProjectsFilter value) throws IOException {
      Project.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProjectsFilter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the loop
      // ends. It marks the bounds of this message, and that second call returns the unknown fields
      // buffered in between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(Project.Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A status number with no matching Project.Status constant, say 42, makes the enum
              // adapter throw. The 42 is then kept as an unknown varint under tag 1, so status
              // keeps its previous value (null if none) while re-encoding still writes 42.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public ProjectsFilter redact(ProjectsFilter value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
