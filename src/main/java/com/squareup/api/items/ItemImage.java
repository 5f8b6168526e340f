/*
 * Pairs an image id with the address where the image is stored, as an immutable Wire message
 * encoded from its field annotations. The Builder and newBuilder move the two strings and any
 * unknown wire bytes back and forth, so editing a copy keeps fields this class does not declare.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * An image of an item, stored at a URL.
 */
public final class ItemImage extends Message<ItemImage, ItemImage.Builder> {
  public static final ProtoAdapter<ItemImage> ADAPTER = ProtoAdapter.newMessageAdapter(ItemImage.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * No unknown fields; either string may be null.
   */
  public ItemImage(String id, String url) {
    this(id, url, ByteString.EMPTY);
  }

  public ItemImage(String id, String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.url = url;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The url strings are compared exactly, so two entries whose addresses are written differently
   * are unequal even if they lead to the same image.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemImage)) return false;
    ItemImage o = (ItemImage) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(url, o.url);
  }

  /**
   * Example with unknown hash u, id hash a and url null: (u*37+a)*37; the value is cached after
   * the first call unless it comes out 0.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemImage, Builder> {
    public String id;

    public String url;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override public ItemImage build() {
      return new ItemImage(id, url, super.buildUnknownFields());
    }
  }
}
