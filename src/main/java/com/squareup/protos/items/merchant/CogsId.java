/*
 * Pairs a local id with a unit token as two optional strings on tags 1 and 2, encoded by a
 * reflective adapter read from the annotations. It is immutable after construction; equals and
 * hashCode cover both strings and any unknown fields, so two instances match only when all three
 * agree.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * A local (cogs) object id as seen from one unit.
 */
public final class CogsId extends Message<CogsId, CogsId.Builder> {
  public static final ProtoAdapter<CogsId> ADAPTER = ProtoAdapter.newMessageAdapter(CogsId.class);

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
  public final String unit_token;

  public CogsId(String id, String unit_token) {
    this(id, unit_token, ByteString.EMPTY);
  }

  /**
   * Stores both values unchecked; either or both may be null.
   */
  public CogsId(String id, String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.unit_token = unit_token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CogsId)) return false;
    CogsId o = (CogsId) other;
    // Internal.equals treats two nulls as equal, so two CogsIds with the same id and no unit token
    // compare equal when their unknown bytes also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override public int hashCode() {
    // Cached in the base class's hashCode field, where a null string adds 0. Example: a running
    // value of 4, an id hash of 9 and a null unit_token give (4 * 37 + 9) * 37 + 0 = 5809.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CogsId, Builder> {
    public String id;
    public String unit_token;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    /**
     * Unknown fields added to the builder are carried into the new message.
     */
    @Override public CogsId build() {
      return new CogsId(id, unit_token, super.buildUnknownFields());
    }
  }
}
