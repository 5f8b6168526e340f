package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Where a payment request is charged from automatically, if anywhere. The numbers follow the order
 * the callers name the constants; nothing else is known of them.
 */
public enum AutomaticPaymentSource implements WireEnum {
  NONE(0),

  CARD_ON_FILE(1),

  BANK_ON_FILE(2);

  public static final ProtoAdapter<AutomaticPaymentSource> ADAPTER = new ProtoAdapter_AutomaticPaymentSource();

  private final int value;

  AutomaticPaymentSource(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AutomaticPaymentSource fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return CARD_ON_FILE;
      case 2: return BANK_ON_FILE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AutomaticPaymentSource extends EnumAdapter<AutomaticPaymentSource> {
    ProtoAdapter_AutomaticPaymentSource() {
      super(AutomaticPaymentSource.class);
    }

    @Override
    protected AutomaticPaymentSource fromValue(int value) {
      return AutomaticPaymentSource.fromValue(value);
    }
  }
}
