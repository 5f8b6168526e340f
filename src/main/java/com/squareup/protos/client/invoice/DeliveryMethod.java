package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How an invoice reaches its payer. The numbers follow the order the callers name the constants;
 * nothing else is known of them.
 */
public enum DeliveryMethod implements WireEnum {
  UNKNOWN_DELIVERY_METHOD(0),

  EMAIL(1),

  SMS(2),

  SHARE_MANUALLY(3);

  public static final ProtoAdapter<DeliveryMethod> ADAPTER = new ProtoAdapter_DeliveryMethod();

  private final int value;

  DeliveryMethod(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static DeliveryMethod fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_DELIVERY_METHOD;
      case 1: return EMAIL;
      case 2: return SMS;
      case 3: return SHARE_MANUALLY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_DeliveryMethod extends EnumAdapter<DeliveryMethod> {
    ProtoAdapter_DeliveryMethod() {
      super(DeliveryMethod.class);
    }

    @Override
    protected DeliveryMethod fromValue(int value) {
      return DeliveryMethod.fromValue(value);
    }
  }
}
