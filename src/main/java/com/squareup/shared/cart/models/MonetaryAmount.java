/*
 * A value pairing an amount with its currency; it is built once and compared by both parts.
 */
package com.squareup.shared.cart.models;

import java.util.Currency;
import java.util.Objects;

/**
 * An amount in the smallest unit of its currency.
 */
public final class MonetaryAmount {
  /**
   * Boxed, so an amount may be absent; null amounts and null currencies compare equal to each
   * other.
   */
  private final Long amount;
  private final Currency currency;

  public MonetaryAmount(Long amount, Currency currency) {
    this.amount = amount;
    this.currency = currency;
  }

  public Long getAmount() {
    return amount;
  }

  public Currency getCurrency() {
    return currency;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MonetaryAmount)) return false;
    MonetaryAmount that = (MonetaryAmount) o;
    return Objects.equals(amount, that.amount) && Objects.equals(currency, that.currency);
  }

  @Override public int hashCode() {
    return Objects.hash(amount, currency);
  }

  @Override public String toString() {
    // Prints 150 USD for a filled amount, and null where a part is missing.
    return amount + " " + currency;
  }
}
