package com.squareup;

import com.squareup.protos.common.CurrencyCode;

/**
 * The currency of the deprecated {@link Money}. Serialized by name inside older stored money, so
 * each constant is named after its ISO 4217 code, the same name as its {@link CurrencyCode}.
 */
@Deprecated
public enum Currency {
  AUD,
  CAD,
  JPY,
  GBP,
  USD,
  EUR;

  /** The proto currency code of the same name. */
  public CurrencyCode toProto() {
    return CurrencyCode.valueOf(name());
  }
}
