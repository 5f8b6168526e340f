/*
 * Lists merchant capabilities with their wire numbers, plus an adapter that maps numbers back to
 * constants; Merchant stores these in its capabilities list and decodes them with this adapter.
 */
package com.squareup.protos.roster.frontend.external.merchant;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Defines the possible capabilities for a merchant.
 */
public enum MerchantCapability implements WireEnum {
  /**
   * Number 0 is a real constant here, and it is also given to the adapter as its identity value.
   */
  UNKNOWN_CAPABILITY(0),

  /**
   * Indicates that a merchant sells cannabis products.
   */
  SELL_CANNABIS(1);

  public static final ProtoAdapter<MerchantCapability> ADAPTER = new ProtoAdapter_MerchantCapability();

  private final int value;

  MerchantCapability(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MerchantCapability fromValue(int value) {
    // Only 0 and 1 map to constants; any other number yields null, and Merchant's decoder then
    // keeps it as an unknown field.
    switch (value) {
      case 0: return UNKNOWN_CAPABILITY;
      case 1: return SELL_CANNABIS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MerchantCapability extends EnumAdapter<MerchantCapability> {
    ProtoAdapter_MerchantCapability() {
      super(MerchantCapability.class, Syntax.PROTO_2, MerchantCapability.UNKNOWN_CAPABILITY);
    }

    @Override
    protected MerchantCapability fromValue(int value) {
      return MerchantCapability.fromValue(value);
    }
  }
}
