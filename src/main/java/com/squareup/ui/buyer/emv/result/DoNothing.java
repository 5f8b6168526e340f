package com.squareup.ui.buyer.emv.result;

import com.squareup.ui.main.SmartPaymentResult;

/** Stay where we are: the payment cannot go on. */
public final class DoNothing implements SmartPaymentResult {
  public static final DoNothing INSTANCE = new DoNothing();

  private DoNothing() {
  }
}
