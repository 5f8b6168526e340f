package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;


/** Whether a variation has a set price or takes one at sale. */
public enum PricingType implements WireEnum {
  FIXED_PRICING(0),

  VARIABLE_PRICING(1);

  public static final ProtoAdapter<PricingType> ADAPTER = new ProtoAdapter_PricingType();

  private final int value;

  PricingType(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static PricingType fromValue(int value) {
    switch (value) {
      case 0: return FIXED_PRICING;
      case 1: return VARIABLE_PRICING;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PricingType extends EnumAdapter<PricingType> {
    ProtoAdapter_PricingType() {
      super(PricingType.class, Syntax.PROTO_2, null);
    }

    @Override protected PricingType fromValue(int value) {
      return PricingType.fromValue(value);
    }
  }
}
