/*
 * A protobuf message grouping Field questions under an optional header string: tag 1 is the header
 * and tag 2 the repeated, ordered field list. Pages hold lists of sections, so a form's questions
 * are reached as page, then section, then field.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** A titled group of questions of a form. */
public final class Section extends Message<Section, Section.Builder> {
  public static final ProtoAdapter<Section> ADAPTER = ProtoAdapter.newMessageAdapter(Section.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String header;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.irf.Field#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.irf.Field> field;

  public Section(String header, List<com.squareup.protos.client.irf.Field> field) {
    this(header, field, ByteString.EMPTY);
  }

  public Section(String header, List<com.squareup.protos.client.irf.Field> field, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.header = header;
    // The field list is stored through immutableCopyOf, which rejects null and uses the label
    // "field" in its error text.
    this.field = Internal.immutableCopyOf("field", field);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.header = header;
    // The builder gets its own mutable list, so adding questions to it does not change this
    // message.
    builder.field = Internal.copyOf(field);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Section)) return false;
    Section o = (Section) other;
    // A null header equals only another null header, and the questions must match in number and
    // order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(header, o.header)
        && field.equals(o.field);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null header counts as 0, giving h = (u*37 + 0)*37 + F for field-list hash F.
      result = result * 37 + (header != null ? header.hashCode() : 0);
      result = result * 37 + field.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Section, Builder> {
    public String header;

    public List<com.squareup.protos.client.irf.Field> field = Internal.newMutableList();

    public Builder() {
    }

    public Builder header(String header) {
      this.header = header;
      return this;
    }

    public Builder field(List<com.squareup.protos.client.irf.Field> field) {
      // Null questions are rejected before build, and the list stays shared with the caller until
      // build copies it into the message.
      Internal.checkElementsNotNull(field);
      this.field = field;
      return this;
    }

    @Override public Section build() {
      return new Section(header, field, super.buildUnknownFields());
    }
  }
}
