/*
 * Represents a message with no declared fields. Every field read from the wire is kept as raw
 * unknown bytes and written back unchanged. Unlike the reflective adapters of the other messages
 * here, its ProtoAdapter is written out by hand. Size, encode, decode and redact therefore each
 * handle the unknown bytes directly and must stay consistent with one another.
 */
package com.squareup.api.items;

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

/** An item's override of one option of a modifier list it offers. No caller reads a field of it yet. */
public final class ItemModifierOptionOverride extends Message<ItemModifierOptionOverride, ItemModifierOptionOverride.Builder> {
  public static final ProtoAdapter<ItemModifierOptionOverride> ADAPTER = new ProtoAdapter_ItemModifierOptionOverride();

  private static final long serialVersionUID = 0L;

  public ItemModifierOptionOverride() {
    // Creates the empty message, which has nothing to encode.
    this(ByteString.EMPTY);
  }

  public ItemModifierOptionOverride(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierOptionOverride)) return false;
    ItemModifierOptionOverride o = (ItemModifierOptionOverride) other;
    // With no declared fields, equality rests only on the unknown bytes, so two empty instances
    // are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Only the unknown bytes feed the hash. It is cached in the inherited field, where zero
      // means not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replacing the range 0 to min(2, 0) = 0 just inserts the prefix.
    // Appending '}' then gives ItemModifierOptionOverride{}.
    return builder.replace(0, Math.min(2, builder.length()), "ItemModifierOptionOverride{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemModifierOptionOverride, Builder> {

    public Builder() {
    }

    @Override
    public ItemModifierOptionOverride build() {
      return new ItemModifierOptionOverride(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemModifierOptionOverride extends ProtoAdapter<ItemModifierOptionOverride> {
    public ProtoAdapter_ItemModifierOptionOverride() {
      // Length-delimited, like any embedded message, and given this type URL and proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, ItemModifierOptionOverride.class, "type.googleapis.com/squareup.api.items.ItemModifierOptionOverride", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemModifierOptionOverride value) {
      int size = 0;
      // The size is only the unknown bytes, since no known field adds anything. It must equal what
      // encode writes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemModifierOptionOverride value) throws IOException {
      // Writes the stored bytes verbatim, because they already hold each field's tag and value.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemModifierOptionOverride decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag() returns -1 at the end of this message. Every tag falls to the
      // default case.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Keeps the field instead of dropping it. endMessageAndGetUnknownFields below then
            // returns these bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemModifierOptionOverride redact(ItemModifierOptionOverride value) {
      Builder builder = value.newBuilder();
      // Removing the unknown fields leaves nothing, so every redacted value equals new
      // ItemModifierOptionOverride().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
