/*
 * Maps each kind of legacy catalog object to the number written on the wire. fromValue turns a
 * number back into a constant, and the nested adapter delegates to it when decoding.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** The kind of object a legacy catalog object holds. */
public enum CatalogObjectType implements WireEnum {
  ITEM(1),

  ITEM_VARIATION(2),

  ITEM_MODIFIER_LIST(3),

  DISCOUNT(4),

  CATEGORY(5),

  FEE(6);

  public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

  /**
   * The wire number returned by getValue; each constant has a distinct number, and fromValue must
   * list the same pairs.
   */
  private final int value;

  CatalogObjectType(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static CatalogObjectType fromValue(int value) {
    // Example: 4 gives DISCOUNT, while 0 or 7 gives null rather than an exception, so callers must
    // check for null.
    switch (value) {
      case 1: return ITEM;
      case 2: return ITEM_VARIATION;
      case 3: return ITEM_MODIFIER_LIST;
      case 4: return DISCOUNT;
      case 5: return CATEGORY;
      case 6: return FEE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogObjectType extends EnumAdapter<CatalogObjectType> {
    ProtoAdapter_CatalogObjectType() {
      super(CatalogObjectType.class, Syntax.PROTO_2, null);
    }

    /**
     * Delegating keeps the adapter and the public lookup on one shared number-to-constant mapping.
     */
    @Override protected CatalogObjectType fromValue(int value) {
      return CatalogObjectType.fromValue(value);
    }
  }
}
