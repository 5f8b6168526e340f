/*
 * Maps the bank account kinds onto their protobuf wire numbers, 0 through 4, and back. ADAPTER
 * hands decoding to fromValue, which scans the constants in order.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The kind of a bank account. */
public enum BankAccountType implements WireEnum {
  UNKNOWN_TYPE(0),
  CHECKING(1),
  SAVINGS(2),
  BUSINESS_CHECKING(3),
  INVESTMENT(4);

  /**
   * Decoding goes through fromValue, so a wire number that is not listed here, such as 5, yields
   * null rather than a constant.
   */
  public static final ProtoAdapter<BankAccountType> ADAPTER = new EnumAdapter<BankAccountType>(BankAccountType.class) {
    @Override protected BankAccountType fromValue(int value) {
      return BankAccountType.fromValue(value);
    }
  };

  private final int value;

  BankAccountType(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static BankAccountType fromValue(int value) {
    for (BankAccountType c : values()) {
      if (c.value == value) return c;
    }
    return null;
  }

  @Override public int getValue() {
    return value;
  }
}
