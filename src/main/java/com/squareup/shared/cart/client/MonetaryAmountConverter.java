package com.squareup.shared.cart.client;

import com.squareup.protos.common.Money;
import com.squareup.shared.cart.models.MonetaryAmount;

import java.util.Currency;

/** Reads a money proto as the engines' amount. */
final class MonetaryAmountConverter {
  private MonetaryAmountConverter() {
  }

  /** The amount of {@code money} in its currency, or null for none. */
  static MonetaryAmount convert(Money money) {
    if (money == null) return null;
    Currency currency = money.currency_code == null
        ? null : Currency.getInstance(money.currency_code.name());
    return new MonetaryAmount(money.amount, currency);
  }
}
