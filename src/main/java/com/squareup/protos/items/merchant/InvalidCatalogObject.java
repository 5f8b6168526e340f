/*
 * Pairs a refused CatalogObject with a Reason code; both fields are optional and may be null. The
 * reflective adapter encodes each present field under its tag, using CatalogObject's adapter for
 * tag 1 and Reason's enum adapter for tag 2. Reason maps its constants to the wire integers 1 and
 * 2 in both directions through getValue and fromValue, and its EnumAdapter uses fromValue when
 * decoding.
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
 * An object a put refused, with the reason.
 */
public final class InvalidCatalogObject extends Message<InvalidCatalogObject, InvalidCatalogObject.Builder> {
  public static final ProtoAdapter<InvalidCatalogObject> ADAPTER = ProtoAdapter.newMessageAdapter(InvalidCatalogObject.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.CatalogObject#ADAPTER"
  )
  public final CatalogObject catalog_object;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.items.merchant.InvalidCatalogObject$Reason#ADAPTER"
  )
  public final InvalidCatalogObject.Reason reason;

  public InvalidCatalogObject(CatalogObject catalog_object, InvalidCatalogObject.Reason reason) {
    this(catalog_object, reason, ByteString.EMPTY);
  }

  public InvalidCatalogObject(CatalogObject catalog_object, InvalidCatalogObject.Reason reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both values are stored as given, with no copying or null checks, so either field can be null
    // when the sender left it out.
    this.catalog_object = catalog_object;
    this.reason = reason;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_object = catalog_object;
    builder.reason = reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvalidCatalogObject)) return false;
    InvalidCatalogObject o = (InvalidCatalogObject) other;
    // Internal.equals treats two nulls as equal, so two objects with neither field set and the
    // same unknown bytes compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(catalog_object, o.catalog_object)
        && Internal.equals(reason, o.reason);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0. For example, unknown-field hash u, no object and reason hash r give
      // (u * 37 + 0) * 37 + r.
      result = result * 37 + (catalog_object != null ? catalog_object.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<InvalidCatalogObject, Builder> {
    public CatalogObject catalog_object;
    public InvalidCatalogObject.Reason reason;

    public Builder() {
    }

    public Builder catalog_object(CatalogObject catalog_object) {
      this.catalog_object = catalog_object;
      return this;
    }

    public Builder reason(InvalidCatalogObject.Reason reason) {
      this.reason = reason;
      return this;
    }

    @Override public InvalidCatalogObject build() {
      return new InvalidCatalogObject(catalog_object, reason, super.buildUnknownFields());
    }
  }

  /** Why an object was refused. */
  public static enum Reason implements WireEnum {
    INVALID_ATTRIBUTE(1),

    BROKEN_OBJECT_REFERENCE(2);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    /**
     * value is the number written on the wire, and it is fixed for each constant.
     */
    Reason(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Reason fromValue(int value) {
      switch (value) {
        case 1: return INVALID_ATTRIBUTE;
        case 2: return BROKEN_OBJECT_REFERENCE;
        // Numbers with no constant, such as 0 or 3, give null rather than an exception.
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class, Syntax.PROTO_2, null);
      }

      /**
       * Delegates to the enum's own switch; when that returns null, the EnumAdapter treats the
       * number as an unknown constant.
       */
      @Override protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }
}
