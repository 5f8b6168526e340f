/*
 * Holds one page tile as an immutable Wire message, plus any unrecognized wire bytes. The message
 * has its own id, ObjectId references to the shown object and to the page, and three optional
 * integers for placement. The reflective ADAPTER encodes the six fields under tags 1 to 6. Nothing
 * requires position or the row and column pair to be set, or forbids both. The three are
 * independent nullable fields, so readers must decide which to use.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A tile of a favorites page: the object it shows and where on the page. The cell is held as one position index, or (older tiles) as a row and a column.
 */
public final class ItemPageMembership extends Message<ItemPageMembership, ItemPageMembership.Builder> {
  public static final ProtoAdapter<ItemPageMembership> ADAPTER = ProtoAdapter.newMessageAdapter(ItemPageMembership.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Stores only the ObjectId of the shown object, not the object itself.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId item;

  /**
   * The page is likewise held only by its ObjectId.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId page;

  /**
   * Nullable like row and column. No range is checked, so negative values are stored as given.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer row;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer column;

  public ItemPageMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId page, Integer position, Integer row, Integer column) {
    this(id, item, page, position, row, column, ByteString.EMPTY);
  }

  public ItemPageMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId page, Integer position, Integer row, Integer column, ByteString unknownFields) {
    // Each value is stored as given. There is no check that row and column are set together.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.item = item;
    this.page = page;
    this.position = position;
    this.row = row;
    this.column = column;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.item = item;
    builder.page = page;
    builder.position = position;
    builder.row = row;
    builder.column = column;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemPageMembership)) return false;
    ItemPageMembership o = (ItemPageMembership) other;
    // All six fields and the unknown bytes must match, so the same object placed at another cell
    // is a different message.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(item, o.item)
        && Internal.equals(page, o.page)
        && Internal.equals(position, o.position)
        && Internal.equals(row, o.row)
        && Internal.equals(column, o.column);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited field, where zero marks the hash as not yet
    // computed.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the fields in declaration order, multiplying by 37 at each step and adding 0 for a
      // null.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (row != null ? row.hashCode() : 0);
      result = result * 37 + (column != null ? column.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemPageMembership, Builder> {
    public String id;

    public com.squareup.api.sync.ObjectId item;

    public com.squareup.api.sync.ObjectId page;

    public Integer position;

    public Integer row;

    public Integer column;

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

    public Builder page(com.squareup.api.sync.ObjectId page) {
      this.page = page;
      return this;
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder row(Integer row) {
      this.row = row;
      return this;
    }

    public Builder column(Integer column) {
      this.column = column;
      return this;
    }

    @Override public ItemPageMembership build() {
      // Unset placement fields stay null, because build() fills in no defaults.
      return new ItemPageMembership(id, item, page, position, row, column, super.buildUnknownFields());
    }
  }
}
