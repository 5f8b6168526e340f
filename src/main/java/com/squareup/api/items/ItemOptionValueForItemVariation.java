/*
 * Pairs an item option id with the id of one value of that option as an immutable two-field Wire
 * message, with any unrecognized wire bytes kept alongside. The reflective ADAPTER writes the two
 * strings under tags 1 and 2. The message holds both ids as plain strings and does not check that
 * the value id belongs to the option. Changes go through newBuilder(), the setters and build().
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The value of one item option that a variation has.
 */
public final class ItemOptionValueForItemVariation extends Message<ItemOptionValueForItemVariation, ItemOptionValueForItemVariation.Builder> {
  public static final ProtoAdapter<ItemOptionValueForItemVariation> ADAPTER = ProtoAdapter.newMessageAdapter(ItemOptionValueForItemVariation.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_value_id;

  public ItemOptionValueForItemVariation(String item_option_id, String item_option_value_id) {
    // Starts with no unknown fields, so only the two ids are encoded.
    this(item_option_id, item_option_value_id, ByteString.EMPTY);
  }

  public ItemOptionValueForItemVariation(String item_option_id, String item_option_value_id, ByteString unknownFields) {
    // Both ids are stored as given, and either may be null.
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
    this.item_option_value_id = item_option_value_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.item_option_value_id = item_option_value_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemOptionValueForItemVariation)) return false;
    ItemOptionValueForItemVariation o = (ItemOptionValueForItemVariation) other;
    // Checks the unknown bytes first, then compares both ids null-safely.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id)
        && Internal.equals(item_option_value_id, o.item_option_value_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the option id and then the value id, each after multiplying by 37, with null as 0,
      // in the same order as equals.
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      result = result * 37 + (item_option_value_id != null ? item_option_value_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemOptionValueForItemVariation, Builder> {
    public String item_option_id;

    public String item_option_value_id;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    public Builder item_option_value_id(String item_option_value_id) {
      this.item_option_value_id = item_option_value_id;
      return this;
    }

    @Override public ItemOptionValueForItemVariation build() {
      // Either id left unset is passed on as null.
      return new ItemOptionValueForItemVariation(item_option_id, item_option_value_id, super.buildUnknownFields());
    }
  }
}
