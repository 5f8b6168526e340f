package com.squareup.protos.client.push;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** Where a buyer pays: at the seller's counter (IN_STORE) or online. */
public enum PaymentLocation implements WireEnum {
  UNKNOWN_LOCATION(0),

  IN_STORE(1),

  ONLINE(2);

  public static final ProtoAdapter<PaymentLocation> ADAPTER = new ProtoAdapter_PaymentLocation();

  /**
   * This is the wire number, independent of declaration order.
   */
  private final int value;

  PaymentLocation(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PaymentLocation fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_LOCATION;
      case 1: return IN_STORE;
      case 2: return ONLINE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PaymentLocation extends EnumAdapter<PaymentLocation> {
    ProtoAdapter_PaymentLocation() {
      // UNKNOWN_LOCATION, number 0, is registered as the adapter's zero-value constant.
      super(PaymentLocation.class, Syntax.PROTO_2, UNKNOWN_LOCATION);
    }

    @Override
    protected PaymentLocation fromValue(int value) {
      return PaymentLocation.fromValue(value);
    }
  }
}
