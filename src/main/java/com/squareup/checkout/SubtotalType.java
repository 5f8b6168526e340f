/*
 * Converts lowercase subtotal type strings into enum constants through a lookup table that is
 * filled once, when the class loads.
 */
package com.squareup.checkout;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public enum SubtotalType {
  DISCOUNT, INCLUSIVE_TAX, TAX, COUPON, REWARD, SWEDISH_ROUNDING, UNKNOWN;

  private static final Map<String, SubtotalType> mapping = new LinkedHashMap<>();
  static {
    for (SubtotalType type : values()) {
      // Locale.US keeps the lowercasing the same in every default locale.
      mapping.put(type.name().toLowerCase(Locale.US), type);
    }
  }

  /**
   * Matching is exact, so "inclusive_tax" gives INCLUSIVE_TAX, while "TAX" or any unknown string
   * gives null rather than UNKNOWN.
   */
  public static SubtotalType fromString(String typeString) {
    return mapping.get(typeString);
  }
}
