// Stand-in for AutoValue's final AutoValue_Money of the point-of-sale SDK (the maker's library):
// the concrete Money that the generated code ($$AutoValue_Money and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_Money extends $AutoValue_Money {
  AutoValue_Money(long amount, CurrencyCode currencyCode) {
    super(amount, currencyCode);
  }
}
