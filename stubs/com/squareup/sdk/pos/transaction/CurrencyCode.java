// Stand-in for the point-of-sale SDK's CurrencyCode (the maker's library): the currency of a
// Money, by ISO 4217 code, named as the app's own currency codes.
package com.squareup.sdk.pos.transaction;

public enum CurrencyCode {
  AUD,
  CAD,
  JPY,
  GBP,
  USD,
  EUR
}
