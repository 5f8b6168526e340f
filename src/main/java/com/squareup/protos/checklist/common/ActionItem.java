/*
 * Pairs an optional ActionItemName at tag 1, encoded as its number, with an optional completed
 * flag at tag 2, as a plain proto2 message that, unlike the plan messages, is not Parcelable.
 * newBuilder and build move values between the immutable message and its mutable Builder, and the
 * private adapter sizes, writes and reads the two tags. During decoding, a number that
 * ActionItemName has no constant for does not fail. It is kept as an unknown field, written back
 * on re-encode and dropped by redaction.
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
import okio.ByteString;


public final class ActionItem extends Message<ActionItem, ActionItem.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ActionItem> ADAPTER = new ProtoAdapter_ActionItem();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.checklist.common.ActionItemName#ADAPTER"
  )
  public final ActionItemName action_item_name;

  /**
   * Boxed, so an absent flag (null) stays distinct from false.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean completed;

  public ActionItem(ActionItemName action_item_name, Boolean completed) {
    this(action_item_name, completed, ByteString.EMPTY);
  }

  public ActionItem(ActionItemName action_item_name, Boolean completed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action_item_name = action_item_name;
    this.completed = completed;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.action_item_name = action_item_name;
    builder.completed = completed;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActionItem)) return false;
    ActionItem o = (ActionItem) other;
    // completed false and completed null compare as different values here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action_item_name, o.action_item_name)
        && Internal.equals(completed, o.completed);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (action_item_name != null ? action_item_name.hashCode() : 0);
      result = result * 37 + (completed != null ? completed.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action_item_name != null) builder.append(", action_item_name=").append(action_item_name);
    // completed prints whenever it is set, including false, e.g.
    // ActionItem{action_item_name=SET_UP_ITEMS, completed=false}.
    if (completed != null) builder.append(", completed=").append(completed);
    return builder.replace(0, 2, "ActionItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ActionItem, Builder> {
    public ActionItemName action_item_name;

    public Boolean completed;

    public Builder() {
    }

    public Builder action_item_name(ActionItemName action_item_name) {
      this.action_item_name = action_item_name;
      return this;
    }

    public Builder completed(Boolean completed) {
      this.completed = completed;
      return this;
    }

    @Override
    public ActionItem build() {
      return new ActionItem(action_item_name, completed, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ActionItem extends ProtoAdapter<ActionItem> {
    public ProtoAdapter_ActionItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ActionItem.class, "type.googleapis.com/squareup.checklist.common.ActionItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ActionItem value) {
      // This total must equal what encode writes: the enum record, the bool record and the raw
      // unknown bytes.
      return ActionItemName.ADAPTER.encodedSizeWithTag(1, value.action_item_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.completed)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActionItem value) throws IOException {
      // The enum goes out as its getValue number on tag 1; for example, CREATE_SERVICES is written
      // as 5.
      ActionItemName.ADAPTER.encodeWithTag(writer, 1, value.action_item_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.completed);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActionItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // ActionItemName.fromValue returns null for numbers it does not map, and the enum
            // adapter reports that as EnumConstantNotFoundException. Catching it here keeps the
            // whole message decodable.
            try {
              builder.action_item_name(ActionItemName.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is stored again under the same tag as a varint unknown field. A 9
              // on tag 1 thus leaves action_item_name null but is written back as tag 1 with value
              // 9 on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.completed(ProtoAdapter.BOOL.decode(reader)); break;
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
    public ActionItem redact(ActionItem value) {
      Builder builder = value.newBuilder();
      // Clears unknown fields, including any unmapped enum numbers saved during decode. The two
      // known fields are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
