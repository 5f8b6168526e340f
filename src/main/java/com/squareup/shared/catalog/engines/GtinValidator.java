package com.squareup.shared.catalog.engines;

/**
 * Validates an unformatted GTIN: digits only, one of the GTIN-8, GTIN-12 (UPC-A), GTIN-13 (EAN)
 * or GTIN-14 lengths, and a GS1 check digit that matches.
 */
public final class GtinValidator {
  private GtinValidator() {
  }

  public static GtinResult isValidGtin(String gtin) {
    for (int i = 0; i < gtin.length(); i++) {
      char c = gtin.charAt(i);
      if (c < '0' || c > '9') return GtinResult.invalid(GtinError.ErrorType.INVALID_CHARACTER);
    }
    int length = gtin.length();
    if (length != 8 && length != 12 && length != 13 && length != 14) {
      return GtinResult.invalid(GtinError.ErrorType.INVALID_LENGTH);
    }
    // GS1 check digit: from the digit left of the check digit leftwards, weights 3, 1, 3, ...
    int sum = 0;
    for (int i = length - 2, weight = 3; i >= 0; i--, weight = 4 - weight) {
      sum += (gtin.charAt(i) - '0') * weight;
    }
    int checkDigit = (10 - sum % 10) % 10;
    if (checkDigit != gtin.charAt(length - 1) - '0') {
      return GtinResult.invalid(GtinError.ErrorType.INVALID_CHECKSUM);
    }
    return GtinResult.valid();
  }
}
