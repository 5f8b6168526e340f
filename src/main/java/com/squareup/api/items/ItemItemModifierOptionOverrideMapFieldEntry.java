/*
 * One key-to-value pair of a membership's per-option overrides, with the option's ObjectId as key
 * and an ItemModifierOptionOverride as value, encoded by a hand-written adapter instead of one
 * built from annotations. The adapter's encodedSize and encode must agree field by field, decode
 * fills a Builder tag by tag, and redact rebuilds a copy with both parts redacted and the unknown
 * bytes dropped. toString lists only the fields that are set.
 */
package com.squareup.api.items;

import com.squareup.api.sync.ObjectId;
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

/** One entry of a membership's option overrides: the option's id and the item's override of it. */
public final class ItemItemModifierOptionOverrideMapFieldEntry extends Message<ItemItemModifierOptionOverrideMapFieldEntry, ItemItemModifierOptionOverrideMapFieldEntry.Builder> {
  public static final ProtoAdapter<ItemItemModifierOptionOverrideMapFieldEntry> ADAPTER = new ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.ItemModifierOptionOverride#ADAPTER"
  )
  public final ItemModifierOptionOverride value;

  public ItemItemModifierOptionOverrideMapFieldEntry(ObjectId key, ItemModifierOptionOverride value) {
    this(key, value, ByteString.EMPTY);
  }

  public ItemItemModifierOptionOverrideMapFieldEntry(ObjectId key, ItemModifierOptionOverride value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemItemModifierOptionOverrideMapFieldEntry)) return false;
    ItemItemModifierOptionOverrideMapFieldEntry o = (ItemItemModifierOptionOverrideMapFieldEntry) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Example: with only key set the builder holds ", key=K"; replacing its first two characters
   * with the prefix gives the class name, then {key=K}. With nothing set the builder is empty,
   * Math.min turns the replace into an insert at 0, and the result is the prefix followed by }.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(key);
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, Math.min(2, builder.length()), "ItemItemModifierOptionOverrideMapFieldEntry{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemItemModifierOptionOverrideMapFieldEntry, Builder> {
    public ObjectId key;
    public ItemModifierOptionOverride value;

    public Builder() {
    }

    public Builder key(ObjectId key) {
      this.key = key;
      return this;
    }

    public Builder value(ItemModifierOptionOverride value) {
      this.value = value;
      return this;
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry build() {
      return new ItemItemModifierOptionOverrideMapFieldEntry(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry extends ProtoAdapter<ItemItemModifierOptionOverrideMapFieldEntry> {
    public ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry() {
      // Length-delimited because an embedded message is written as a length followed by its bytes;
      // the class and the proto2 syntax describe what this adapter produces.
      super(FieldEncoding.LENGTH_DELIMITED, ItemItemModifierOptionOverrideMapFieldEntry.class, "type.googleapis.com/squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemItemModifierOptionOverrideMapFieldEntry value) {
      // Must match what encode writes, since an enclosing message uses this size for the length
      // prefix; the unknown bytes count by their raw size because encode writes them unchanged.
      int size = 0;
      size += ObjectId.ADAPTER.encodedSizeWithTag(1, value.key);
      size += ItemModifierOptionOverride.ADAPTER.encodedSizeWithTag(2, value.value);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemItemModifierOptionOverrideMapFieldEntry value) throws IOException {
      // Key, then value, then the carried unknown bytes as they are, so fields this class does not
      // declare come back out after a decode and encode.
      ObjectId.ADAPTER.encodeWithTag(writer, 1, value.key);
      ItemModifierOptionOverride.ADAPTER.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began so that endMessageAndGetUnknownFields can return
      // the unknown fields read inside it.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites: if tag 1 appears
      // twice, the second key replaces the first in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.key(ObjectId.ADAPTER.decode(reader)); break;
          case 2: builder.value(ItemModifierOptionOverride.ADAPTER.decode(reader)); break;
          default: {
            // Reading the unknown field here lets it be collected through the token at the end
            // rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry redact(ItemItemModifierOptionOverrideMapFieldEntry value) {
      // Starts from a full copy; nested parts go through their own adapters' redact, null parts
      // stay null, and clearing the unknown fields means the redacted form carries none of them.
      Builder builder = value.newBuilder();
      if (builder.key != null) builder.key = ObjectId.ADAPTER.redact(builder.key);
      if (builder.value != null) builder.value = ItemModifierOptionOverride.ADAPTER.redact(builder.value);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
