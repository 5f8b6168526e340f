/*
 * Wraps a single item option id as an immutable Wire message, encoded by the reflective ADAPTER
 * under tag 1 and kept alongside any unrecognized wire bytes. newBuilder() copies the id and
 * unknown fields into a Builder, and build() returns a new message.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * An item option that an item uses to tell its variations apart.
 */
public final class ItemOptionForItem extends Message<ItemOptionForItem, ItemOptionForItem.Builder> {
  public static final ProtoAdapter<ItemOptionForItem> ADAPTER = ProtoAdapter.newMessageAdapter(ItemOptionForItem.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  public ItemOptionForItem(String item_option_id) {
    // Starts with no unknown fields, so only the id is encoded.
    this(item_option_id, ByteString.EMPTY);
  }

  public ItemOptionForItem(String item_option_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemOptionForItem)) return false;
    ItemOptionForItem o = (ItemOptionForItem) other;
    // Equal only when the unknown bytes and the id both match. A null id matches only another
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Cached in the inherited field, where zero means not computed, so a hash that really is zero
    // is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemOptionForItem, Builder> {
    public String item_option_id;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    @Override public ItemOptionForItem build() {
      // An id that was never set stays null in the built message.
      return new ItemOptionForItem(item_option_id, super.buildUnknownFields());
    }
  }
}
