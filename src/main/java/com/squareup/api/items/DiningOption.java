/*
 * Holds one immutable dining option (an id, a name and an ordinal) and converts it to and from
 * protobuf through ADAPTER. Every construction path ends in the four-argument constructor.
 * newBuilder copies the fields and the unknown fields back into a Builder, so a copy-and-change
 * round trip keeps data this class has no field for.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A way of dining the merchant offers (for here, to go...): its id, name and place in the list.
 */
public final class DiningOption extends Message<DiningOption, DiningOption.Builder> {
  public static final ProtoAdapter<DiningOption> ADAPTER = ProtoAdapter.newMessageAdapter(DiningOption.class);

  private static final long serialVersionUID = 0L;

  /**
   * No constructor applies this value, so an ordinal left unset stays null and callers wanting
   * zero must substitute it.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  public DiningOption(String id, String name, Integer ordinal) {
    this(id, name, ordinal, ByteString.EMPTY);
  }

  /**
   * The unknown fields stored here are what equals, hashCode and newBuilder see later.
   */
  public DiningOption(String id, String name, Integer ordinal, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    // A null argument fails this instanceof test, so it returns false.
    if (!(other instanceof DiningOption)) return false;
    DiningOption o = (DiningOption) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field. With id and name null, ordinal 5 and
    // unknown-field hash u, the result is u*37^3 + 5, using wrapping int arithmetic.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DiningOption, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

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

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    @Override public DiningOption build() {
      return new DiningOption(id, name, ordinal, super.buildUnknownFields());
    }
  }
}
