package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

/** Builds proto {@link Money}. */
public final class MoneyBuilder {
  private MoneyBuilder() {
  }

  /** A money of {@code amount} subunits (cents) of {@code currencyCode}. */
  public static Money of(long amount, CurrencyCode currencyCode) {
    return new Money(amount, currencyCode);
  }
}
