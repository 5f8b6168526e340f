/*
 * Carries a repeated list of sync object ids as an immutable Wire message. The builder collects
 * the ids, and build passes them with the gathered unknown fields to the two-argument constructor.
 * newBuilder hands the list back through Internal.copyOf along with the unknown fields. Equality
 * and hashing compare the list element by element in order, so the same ids in another order make
 * a different message.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The catalog objects a condition of a tax rule holds for, by id.
 */
public final class ObjectPredicate extends Message<ObjectPredicate, ObjectPredicate.Builder> {
  public static final ProtoAdapter<ObjectPredicate> ADAPTER = ProtoAdapter.newMessageAdapter(ObjectPredicate.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.api.sync.ObjectId> object_id;

  public ObjectPredicate(List<com.squareup.api.sync.ObjectId> object_id) {
    this(object_id, ByteString.EMPTY);
  }

  public ObjectPredicate(List<com.squareup.api.sync.ObjectId> object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.object_id = Internal.immutableCopyOf("object_id", object_id);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = Internal.copyOf(object_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectPredicate)) return false;
    ObjectPredicate o = (ObjectPredicate) other;
    return unknownFields().equals(o.unknownFields())
        && object_id.equals(o.object_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + object_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ObjectPredicate, Builder> {
    public List<com.squareup.api.sync.ObjectId> object_id = Internal.newMutableList();

    public Builder() {
    }

    /**
     * checkElementsNotNull runs before the assignment, so a rejected list never replaces the
     * current one. An accepted list is stored by reference, so changes the caller makes to it
     * before build still count.
     */
    public Builder object_id(List<com.squareup.api.sync.ObjectId> object_id) {
      Internal.checkElementsNotNull(object_id);
      this.object_id = object_id;
      return this;
    }

    @Override public ObjectPredicate build() {
      return new ObjectPredicate(object_id, super.buildUnknownFields());
    }
  }
}
