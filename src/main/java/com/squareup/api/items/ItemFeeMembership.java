/*
 * Pairs two catalog objects by ObjectId, the item and the fee, under its own string id, as an
 * immutable Wire message encoded from the field annotations. newBuilder copies the three fields
 * and any unknown wire bytes out, and build() puts them back, so a copy, edit and rebuild cycle
 * keeps fields this class does not declare.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Says that a tax applies to an item.
 */
public final class ItemFeeMembership extends Message<ItemFeeMembership, ItemFeeMembership.Builder> {
  public static final ProtoAdapter<ItemFeeMembership> ADAPTER = ProtoAdapter.newMessageAdapter(ItemFeeMembership.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId item;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId fee;

  /**
   * Starts with no unknown fields; any of the three values may be null.
   */
  public ItemFeeMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId fee) {
    this(id, item, fee, ByteString.EMPTY);
  }

  public ItemFeeMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId fee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.item = item;
    this.fee = fee;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.item = item;
    builder.fee = fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The id counts as well as both links and the unknown bytes, so two memberships linking the same
   * pair under different ids are not equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemFeeMembership)) return false;
    ItemFeeMembership o = (ItemFeeMembership) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(item, o.item)
        && Internal.equals(fee, o.fee);
  }

  /**
   * Example with unknown hash u, id hash a, item hash b and fee null: ((u*37+a)*37+b)*37. Cached
   * in the inherited field after the first call unless the result is 0.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Fields start null; each setter returns the builder so calls can be chained before build().
   */
  public static final class Builder extends Message.Builder<ItemFeeMembership, Builder> {
    public String id;

    public com.squareup.api.sync.ObjectId item;

    public com.squareup.api.sync.ObjectId fee;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder item(com.squareup.api.sync.ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder fee(com.squareup.api.sync.ObjectId fee) {
      this.fee = fee;
      return this;
    }

    @Override public ItemFeeMembership build() {
      return new ItemFeeMembership(id, item, fee, super.buildUnknownFields());
    }
  }
}
