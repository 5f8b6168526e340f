/*
 * Stores one void reason as an immutable Wire message of two strings, an id and a display name.
 * ADAPTER encodes and decodes it from the @WireField tags. To make a changed copy, call
 * newBuilder(), which copies both fields and the unknown-field bytes, then build(), which makes a
 * new message from them.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A reason the merchant gives for voiding items of a sent ticket.
 */
public final class VoidReason extends Message<VoidReason, VoidReason.Builder> {
  public static final ProtoAdapter<VoidReason> ADAPTER = ProtoAdapter.newMessageAdapter(VoidReason.class);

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
  public final String name;

  public VoidReason(String id, String name) {
    this(id, name, ByteString.EMPTY);
  }

  /**
   * Keeps the bytes of tags other than 1 and 2, so re-encoding a decoded reason doesn't drop them.
   */
  public VoidReason(String id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoidReason)) return false;
    VoidReason o = (VoidReason) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name);
  }

  /**
   * Cached after the first call; with id and name both null, the result is the unknown-fields hash
   * times 37 times 37.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<VoidReason, Builder> {
    public String id;

    public String name;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Either field may still be null; build() doesn't check them.
     */
    @Override public VoidReason build() {
      return new VoidReason(id, name, super.buildUnknownFields());
    }
  }
}
