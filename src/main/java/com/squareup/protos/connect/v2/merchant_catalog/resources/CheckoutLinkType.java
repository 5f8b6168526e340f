/*
 * Maps each checkout link kind to its protobuf number and back: getValue() gives the number to
 * write, and the adapter's fromValue delegates to the static fromValue when reading.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What an online checkout link sells.
 */
public enum CheckoutLinkType implements WireEnum {
  CHECKOUT_LINK_TYPE_UNRECOGNIZED(0),

  ITEM_LINK(1),

  PAYMENT_LINK(2),

  DONATION_LINK(3),

  ONE_TIME_LINK(4);

  /**
   * Shared codec for fields of this enum type; it turns wire numbers into constants only through
   * fromValue below.
   */
  public static final ProtoAdapter<CheckoutLinkType> ADAPTER = new ProtoAdapter_CheckoutLinkType();

  private final int value;

  CheckoutLinkType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CheckoutLinkType fromValue(int value) {
    switch (value) {
      case 0: return CHECKOUT_LINK_TYPE_UNRECOGNIZED;
      case 1: return ITEM_LINK;
      case 2: return PAYMENT_LINK;
      case 3: return DONATION_LINK;
      case 4: return ONE_TIME_LINK;
      // Any number outside 0 to 4 gives null rather than a constant, so callers of fromValue must
      // handle null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CheckoutLinkType extends EnumAdapter<CheckoutLinkType> {
    ProtoAdapter_CheckoutLinkType() {
      super(CheckoutLinkType.class);
    }

    @Override
    protected CheckoutLinkType fromValue(int value) {
      return CheckoutLinkType.fromValue(value);
    }
  }
}
