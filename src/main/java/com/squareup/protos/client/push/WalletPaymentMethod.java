/*
 * Lists the digital wallet clients by their protobuf numbers, 0 to 4, and maps numbers back to
 * constants for the Wire enum adapter.
 */
package com.squareup.protos.client.push;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Digital wallet clients that can make requests.
 */
public enum WalletPaymentMethod implements WireEnum {
  UNKNOWN_DO_NOT_USE(0),

  CASH_APP(1),

  ALIPAY_CN(2),

  ALIPAY_US(3),

  PAYPAY(4);

  public static final ProtoAdapter<WalletPaymentMethod> ADAPTER = new ProtoAdapter_WalletPaymentMethod();

  private final int value;

  WalletPaymentMethod(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WalletPaymentMethod fromValue(int value) {
    // Any number outside 0 to 4, such as 5, yields null. The adapter then reports it as an unknown
    // constant, which GetBuyerAuthUrlRequest.decode keeps as an unknown field.
    switch (value) {
      case 0: return UNKNOWN_DO_NOT_USE;
      case 1: return CASH_APP;
      case 2: return ALIPAY_CN;
      case 3: return ALIPAY_US;
      case 4: return PAYPAY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_WalletPaymentMethod extends EnumAdapter<WalletPaymentMethod> {
    ProtoAdapter_WalletPaymentMethod() {
      super(WalletPaymentMethod.class, Syntax.PROTO_2, UNKNOWN_DO_NOT_USE);
    }

    @Override
    protected WalletPaymentMethod fromValue(int value) {
      // Delegates to the public lookup so the adapter and callers resolve numbers the same way.
      return WalletPaymentMethod.fromValue(value);
    }
  }
}
