package com.squareup.sdk.reader.checkout;

/**
 * The currencies a {@link Money} can be in, by ISO 4217 code. The names match the app's own
 * currency codes, so conversions go by name.
 */
public enum CurrencyCode {
    AUD,
    CAD,
    JPY,
    GBP,
    USD,
    EUR
}
