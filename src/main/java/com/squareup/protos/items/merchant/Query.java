/*
 * Describes a single lookup as a Type, which says how to find the object, plus a CogsId to find it
 * by, under tags 1 and 2. The reflective adapter reads both fields from their @WireField
 * annotations. Both fields are optional and stored without copying or checks, and newBuilder
 * passes the same references to a new Builder. Type has one constant, LEGACY_ID, mapped to wire
 * number 1.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * One lookup of a get request.
 */
public final class Query extends Message<Query, Query.Builder> {
  public static final ProtoAdapter<Query> ADAPTER = ProtoAdapter.newMessageAdapter(Query.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.Query$Type#ADAPTER"
  )
  public final Query.Type type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.CogsId#ADAPTER"
  )
  public final CogsId cogs_id;

  public Query(Query.Type type, CogsId cogs_id) {
    this(type, cogs_id, ByteString.EMPTY);
  }

  public Query(Query.Type type, CogsId cogs_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // There is no validation, so a query can be built with a null type, a null cogs_id or both.
    this.type = type;
    this.cogs_id = cogs_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    // The CogsId reference is shared, not copied.
    builder.cogs_id = cogs_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Query)) return false;
    Query o = (Query) other;
    // Compares both fields null-safely, along with the unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(cogs_id, o.cogs_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      // A null field adds 0, so a query with both fields null hashes as u * 37 * 37 for
      // unknown-field hash u.
      result = result * 37 + (cogs_id != null ? cogs_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Query, Builder> {
    public Query.Type type;
    public CogsId cogs_id;

    public Builder() {
    }

    public Builder type(Query.Type type) {
      this.type = type;
      return this;
    }

    public Builder cogs_id(CogsId cogs_id) {
      this.cogs_id = cogs_id;
      return this;
    }

    @Override public Query build() {
      return new Query(type, cogs_id, super.buildUnknownFields());
    }
  }

  /** How a query finds its object. */
  public static enum Type implements WireEnum {
    LEGACY_ID(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return LEGACY_ID;
        // Every number except 1 gives null, so any other type number is unknown to this enum.
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      /**
       * Delegates to Type.fromValue, whose null result signals an unknown number to the
       * EnumAdapter.
       */
      @Override protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
