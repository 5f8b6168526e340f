/*
 * Defines an immutable protobuf message whose single optional field, tag 1, carries a
 * ProjectsSortOrder. It has the same shape as the other message types here: a Builder gathers
 * values, build freezes them together with any unknown bytes, and the nested adapter, exposed as
 * ADAPTER, reads and writes the proto2 form. Because the field is an enum, decoding has to cope
 * with wire numbers that ProjectsSortOrder does not define.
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


public final class ProjectsSort extends Message<ProjectsSort, ProjectsSort.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ProjectsSort> ADAPTER = new ProtoAdapter_ProjectsSort();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.projects.message.ProjectsSortOrder#ADAPTER"
  )
  public final ProjectsSortOrder order;

  public ProjectsSort(ProjectsSortOrder order) {
    this(order, ByteString.EMPTY);
  }

  /**
   * order may be null, meaning tag 1 was absent; in that case encoding writes nothing for it.
   */
  public ProjectsSort(ProjectsSortOrder order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order = order;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order = order;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProjectsSort)) return false;
    ProjectsSort o = (ProjectsSort) other;
    // Unknown fields are compared first, so two sorts with the same order but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order, o.order);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the field in as result * 37 plus its hash, or 0 for null. With order null, the
      // cached value is just the unknown-field hash times 37.
      result = result * 37 + (order != null ? order.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order != null) builder.append(", order=").append(order);
    return builder.replace(0, 2, "ProjectsSort{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProjectsSort, Builder> {
    public ProjectsSortOrder order;

    public Builder() {
    }

    public Builder order(ProjectsSortOrder order) {
      this.order = order;
      return this;
    }

    @Override
    public ProjectsSort build() {
      return new ProjectsSort(order, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProjectsSort extends ProtoAdapter<ProjectsSort> {
    public ProtoAdapter_ProjectsSort() {
      super(FieldEncoding.LENGTH_DELIMITED, ProjectsSort.class, "type.googleapis.com/squareup.projects.message.ProjectsSort", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProjectsSort value) {
      // A null order adds 0 bytes. ASC or DESC costs 2 bytes, one key byte and one varint byte,
      // because both numbers are below 128.
      return ProjectsSortOrder.ADAPTER.encodedSizeWithTag(1, value.order)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProjectsSort value) throws IOException {
      ProjectsSortOrder.ADAPTER.encodeWithTag(writer, 1, value.order);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProjectsSort decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.order(ProjectsSortOrder.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An order number outside 0 and 1, such as 5, makes ProjectsSortOrder.fromValue
              // return null, and the adapter throws. This catch stores 5 as an unknown varint
              // under tag 1, so order stays as it was but the value survives re-encoding.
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
    public ProjectsSort redact(ProjectsSort value) {
      // Redaction here only strips unknown fields. order is copied unchanged because its field is
      // not marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
