/*
 * Maps the wire number for a buyer's marketing-email choice to a Java enum and back, and ADAPTER
 * reads and writes each constant as its number.
 */
package com.squareup.protos.postoffice.email;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a buyer takes a seller's marketing emails.
 */
public enum SubscriptionStatus implements WireEnum {
  OPTED_IN(1);

  public static final ProtoAdapter<SubscriptionStatus> ADAPTER = new ProtoAdapter_SubscriptionStatus();

  private final int value;

  SubscriptionStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static SubscriptionStatus fromValue(int value) {
    // Only 1 is known, so any other number, such as 0 or 2, gives null, which EnumAdapter reports
    // as an unknown constant instead of returning a value.
    switch (value) {
      case 1: return OPTED_IN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_SubscriptionStatus extends EnumAdapter<SubscriptionStatus> {
    ProtoAdapter_SubscriptionStatus() {
      super(SubscriptionStatus.class);
    }

    @Override
    protected SubscriptionStatus fromValue(int value) {
      return SubscriptionStatus.fromValue(value);
    }
  }
}
