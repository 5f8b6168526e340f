/*
 * Numbers the steps of a bank account's verification from 0 to 6 for protobuf encoding. ADAPTER
 * turns a wire number back into a constant through fromValue, and getValue supplies the number
 * when encoding.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** Where a linked bank account is in its verification. */
public enum BankAccountVerificationState implements WireEnum {
  UNKNOWN(0),
  AWAITING_EMAIL_CONFIRMATION(1),
  AWAITING_DEBIT_AUTHORIZATION(2),
  VERIFICATION_IN_PROGRESS(3),
  VERIFIED(4),
  VERIFICATION_CANCELED(5),
  FAILED(6);

  public static final ProtoAdapter<BankAccountVerificationState> ADAPTER = new EnumAdapter<BankAccountVerificationState>(BankAccountVerificationState.class) {
    @Override protected BankAccountVerificationState fromValue(int value) {
      return BankAccountVerificationState.fromValue(value);
    }
  };

  private final int value;

  BankAccountVerificationState(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static BankAccountVerificationState fromValue(int value) {
    // Linear scan over all seven constants; for example 4 returns VERIFIED, while 7 or -1 matches
    // nothing and returns null.
    for (BankAccountVerificationState c : values()) {
      if (c.value == value) return c;
    }
    return null;
  }

  @Override public int getValue() {
    return value;
  }
}
