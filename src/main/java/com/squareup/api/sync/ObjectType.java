/*
 * Wraps a single catalog type value from com.squareup.api.items.Type in its own Wire message,
 * which ObjectId nests under its tag 2. ADAPTER encodes it as field 1, and newBuilder and
 * Builder.build copy it and the unknown fields across.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The type of a synced object.
 */
public final class ObjectType extends Message<ObjectType, ObjectType.Builder> {
  public static final ProtoAdapter<ObjectType> ADAPTER = ProtoAdapter.newMessageAdapter(ObjectType.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.Type#ADAPTER"
  )
  public final com.squareup.api.items.Type type;

  public ObjectType(com.squareup.api.items.Type type) {
    this(type, ByteString.EMPTY);
  }

  public ObjectType(com.squareup.api.items.Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two ObjectType messages are equal only when their unknown fields and their type values both
   * match; a null type matches only null.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectType)) return false;
    ObjectType o = (ObjectType) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  /**
   * Cached in the inherited hashCode field; a null type adds 0, giving the unknown-fields hash
   * times 37.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ObjectType, Builder> {
    public com.squareup.api.items.Type type;

    public Builder() {
    }

    public Builder type(com.squareup.api.items.Type type) {
      this.type = type;
      return this;
    }

    @Override public ObjectType build() {
      return new ObjectType(type, super.buildUnknownFields());
    }
  }
}
