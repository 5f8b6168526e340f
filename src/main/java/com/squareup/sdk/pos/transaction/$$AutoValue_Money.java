/*
 * Value type pairing a long amount with a required currency code. The amount is stored as given,
 * with no sign or range check, and both fields take part in equals and hashCode.
 */
package com.squareup.sdk.pos.transaction;

/**
 * Immutable implementation of {@link Money}.
 */
abstract class $$AutoValue_Money extends Money {

  private final long amount;

  private final CurrencyCode currencyCode;

  $$AutoValue_Money(
      final long amount,
      final CurrencyCode currencyCode) {
    this.amount = amount;
    if (currencyCode == null) {
      throw new NullPointerException("Null currencyCode");
    } else {
      this.currencyCode = currencyCode;
    }
  }

  @Override

  public long amount() {
    return amount;
  }

  @Override

  public CurrencyCode currencyCode() {
    return currencyCode;
  }

  @Override
  public String toString() {
    return "Money{"
        + "amount=" + amount + ", "
        + "currencyCode=" + currencyCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Money) {
      Money that = (Money) o;
      return (this.amount == that.amount())
           && (this.currencyCode.equals(that.currencyCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into 32 bits by XORing its high and low halves before the implicit narrowing
    // in ^=; for an amount of 2^32 + 5 this contributes 1 ^ 5 = 4.
    h ^= (this.amount >>> 32) ^ this.amount;
    h *= 1000003;
    h ^= this.currencyCode.hashCode();
    return h;
  }

}
