package com.squareup;

import com.squareup.protos.common.CurrencyCode;

/**
 * The currency of the legacy {@link Money}, kept for money written by older versions (Java
 * serialization keeps the constant's name). Each constant has the proto code of the same name.
 */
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
