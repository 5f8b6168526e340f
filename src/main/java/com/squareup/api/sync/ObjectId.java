/*
 * Pairs a synced object's string id with its ObjectType message as a Wire message with fields 1
 * and 2. ADAPTER encodes both from their annotations, and newBuilder and Builder.build copy them
 * and any unknown fields across. equals and hashCode use both fields plus the unknown fields.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The id and type of a synced object.
 */
public final class ObjectId extends Message<ObjectId, ObjectId.Builder> {
  public static final ProtoAdapter<ObjectId> ADAPTER = ProtoAdapter.newMessageAdapter(ObjectId.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The type is itself a message, so it is encoded nested under tag 2 and compared through
   * ObjectType.equals.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectType#ADAPTER"
  )
  public final ObjectType type;

  public ObjectId(String id, ObjectType type) {
    this(id, type, ByteString.EMPTY);
  }

  public ObjectId(String id, ObjectType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectId)) return false;
    ObjectId o = (ObjectId) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type);
  }

  /**
   * The result is cached after the first call. A null id and a null type each add 0 after the
   * multiply by 37, so such an id hashes as the unknown-fields hash times 1369.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ObjectId, Builder> {
    public String id;

    public ObjectType type;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder type(ObjectType type) {
      this.type = type;
      return this;
    }

    @Override public ObjectId build() {
      return new ObjectId(id, type, super.buildUnknownFields());
    }
  }
}
