// Stand-in for the point-of-sale SDK's Money (the maker's library): an amount in the smallest
// unit of its currency, an AutoValue class whose generated $$AutoValue_Money holds the values.
package com.squareup.sdk.pos.transaction;

public abstract class Money {
  public abstract long amount();

  public abstract CurrencyCode currencyCode();
}
