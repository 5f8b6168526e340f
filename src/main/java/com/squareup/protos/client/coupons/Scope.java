package com.squareup.protos.client.coupons;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * What a coupon's discount applies to: the whole cart or one item.
 */
public enum Scope implements WireEnum {
  UNKNOWN(0),
  CART(1),
  ITEM(2);

  public static final ProtoAdapter<Scope> ADAPTER = new ProtoAdapter_Scope();

  private final int value;

  Scope(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Scope fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CART;
      case 2: return ITEM;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Scope extends EnumAdapter<Scope> {
    ProtoAdapter_Scope() {
      super(Scope.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Scope fromValue(int value) {
      return Scope.fromValue(value);
    }
  }
}
