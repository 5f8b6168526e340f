/*
 * Holds an ordered list of ActionItem entries at repeated tag 1 as a plain proto2 message. The
 * Builder starts with an empty mutable list that decode appends to, one element per tag 1 record,
 * so wire order and duplicates are kept. build hands the list and unknown fields to the
 * constructor, and newBuilder goes the other way. Redaction runs every item through
 * ActionItem.ADAPTER, then drops this message's own unknown fields.
 */
package com.squareup.protos.checklist.common;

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


public final class Checklist extends Message<Checklist, Checklist.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Checklist> ADAPTER = new ProtoAdapter_Checklist();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.checklist.common.ActionItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ActionItem> action_item;

  public Checklist(List<ActionItem> action_item) {
    this(action_item, ByteString.EMPTY);
  }

  public Checklist(List<ActionItem> action_item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action_item = Internal.immutableCopyOf("action_item", action_item);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.action_item = Internal.copyOf(action_item);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Checklist)) return false;
    Checklist o = (Checklist) other;
    return unknownFields().equals(o.unknownFields())
        && action_item.equals(o.action_item);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + action_item.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a checklist with no items prints as Checklist{}.
    if (!action_item.isEmpty()) builder.append(", action_item=").append(action_item);
    return builder.replace(0, 2, "Checklist{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Checklist, Builder> {
    public List<ActionItem> action_item;

    public Builder() {
      // Initialised here so decode can add to it directly and build never sees it unset.
      action_item = Internal.newMutableList();
    }

    public Builder action_item(List<ActionItem> action_item) {
      // Null elements are rejected before the list is stored. The list is kept by reference, so
      // edits made to it before build still count.
      Internal.checkElementsNotNull(action_item);
      this.action_item = action_item;
      return this;
    }

    @Override
    public Checklist build() {
      return new Checklist(action_item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Checklist extends ProtoAdapter<Checklist> {
    public ProtoAdapter_Checklist() {
      super(FieldEncoding.LENGTH_DELIMITED, Checklist.class, "type.googleapis.com/squareup.checklist.common.Checklist", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Checklist value) {
      // Each item is sized as its own tag 1 record, because message-typed repeated fields are
      // never packed.
      return ActionItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.action_item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Checklist value) throws IOException {
      ActionItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.action_item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Checklist decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One record per item: a checklist of three items decodes from three tag 1 records,
          // appended in the order they arrive.
          case 1: builder.action_item.add(ActionItem.ADAPTER.decode(reader)); break;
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
    public Checklist redact(Checklist value) {
      Builder builder = value.newBuilder();
      // The redacted list replaces the builder's list, so each ActionItem also loses its unknown
      // fields, including any unmapped enum numbers it kept.
      builder.action_item = Internal.redactElements(builder.action_item, ActionItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
