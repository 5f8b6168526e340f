/*
 * Describes a set of catalog objects as an immutable Wire message, with unrecognized wire bytes
 * kept alongside. It holds a filter mode, a repeated list of ObjectId references and a flag for
 * custom amounts. The reflective ADAPTER writes the list as repeated tag 2. Unlike the scalar
 * fields, the list starts as an empty list in the Builder and is stored through
 * Internal.immutableCopyOf. equals and hashCode then use it without a null check.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The items a tax rule covers: those its filter picks from the listed items,
 * and whether custom amounts count as well.
 */
public final class ItemSetConfiguration extends Message<ItemSetConfiguration, ItemSetConfiguration.Builder> {
  public static final ProtoAdapter<ItemSetConfiguration> ADAPTER = ProtoAdapter.newMessageAdapter(ItemSetConfiguration.class);

  private static final long serialVersionUID = 0L;

  /**
   * A reference default only, since a null filter stays null in the message.
   */
  public static final ObjectFilter DEFAULT_FILTER = ObjectFilter.INCLUDE;

  /**
   * Also only a reference value, because applies_to_custom_amounts is never filled in from it.
   */
  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.ObjectFilter#ADAPTER"
  )
  public final ObjectFilter filter;

  /**
   * Repeated field: the ObjectIds keep their order, and duplicates are stored as given.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.api.sync.ObjectId> item;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  public ItemSetConfiguration(ObjectFilter filter, List<com.squareup.api.sync.ObjectId> item, Boolean applies_to_custom_amounts) {
    this(filter, item, applies_to_custom_amounts, ByteString.EMPTY);
  }

  public ItemSetConfiguration(ObjectFilter filter, List<com.squareup.api.sync.ObjectId> item, Boolean applies_to_custom_amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.filter = filter;
    // Stored through Internal.immutableCopyOf, so the message's list cannot be modified through
    // this field.
    this.item = Internal.immutableCopyOf("item", item);
    this.applies_to_custom_amounts = applies_to_custom_amounts;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filter = filter;
    // The builder gets its list through Internal.copyOf rather than the message's own list.
    builder.item = Internal.copyOf(item);
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemSetConfiguration)) return false;
    ItemSetConfiguration o = (ItemSetConfiguration) other;
    // List equality is element by element in order. The same ids in another order therefore make
    // unequal messages.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filter, o.filter)
        && item.equals(o.item)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      // No null guard here, unlike the scalar fields, because this code treats the list as always
      // present.
      result = result * 37 + item.hashCode();
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemSetConfiguration, Builder> {
    public ObjectFilter filter;

    /**
     * Starts empty, so calling build() without setting items yields an empty list.
     */
    public List<com.squareup.api.sync.ObjectId> item = Internal.newMutableList();

    public Boolean applies_to_custom_amounts;

    public Builder() {
    }

    public Builder filter(ObjectFilter filter) {
      this.filter = filter;
      return this;
    }

    public Builder item(List<com.squareup.api.sync.ObjectId> item) {
      Internal.checkElementsNotNull(item);
      // Stores the caller's list itself, with no copy at this point. Edits the caller makes before
      // build() show up in the result.
      this.item = item;
      return this;
    }

    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    @Override public ItemSetConfiguration build() {
      // The constructor makes the final immutable copy of the list.
      return new ItemSetConfiguration(filter, item, applies_to_custom_amounts, super.buildUnknownFields());
    }
  }
}
