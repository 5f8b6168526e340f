package com.squareup.shared.catalog.utils;

import com.squareup.protos.common.Money;

/**
 * Converts between the catalog's money (a dinero) and the common {@link Money} the rest of the
 * code uses. Both carry an amount and a currency; a null stays null.
 */
public final class Dineros {
  private Dineros() {
  }

  public static Money toMoneyOrNull(Money dinero) {
    if (dinero == null) return null;
    return new Money.Builder().amount(dinero.amount).currency_code(dinero.currency_code).build();
  }

  public static Money toDineroOrNull(Money money) {
    if (money == null) return null;
    return new Money.Builder().amount(money.amount).currency_code(money.currency_code).build();
  }
}
