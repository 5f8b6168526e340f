package com.squareup.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/** Parses the numbers that are typed in or sent as text. */
public final class Numbers {
  private Numbers() {
  }

  /**
   * A plain percent such as "12.5", or "12,5" as typed where the locale's decimal separator is a
   * comma; blank or unparseable text gives {@code defaultValue}.
   */
  public static Percentage parsePercentage(String percentage, Percentage defaultValue) {
    BigDecimal decimal = parseDecimal(percentage);
    return decimal == null ? defaultValue : Percentage.fromString(decimal.toPlainString());
  }

  /**
   * A percent as the device's locale writes it, such as "12.5%" or "1,5 %"; blank or unparseable
   * text gives {@code defaultValue}.
   */
  public static Percentage parseFormattedPercentage(CharSequence text, Percentage defaultValue) {
    if (Strings.isBlank(text)) return defaultValue;
    BigDecimal decimal = parseLocalized(text.toString().replace("%", "")
        .replaceAll("^[\\s\\u00A0\\u202F]+|[\\s\\u00A0\\u202F]+$", "").trim());
    return decimal == null ? defaultValue : Percentage.fromString(decimal.toPlainString());
  }

  /**
   * A plain decimal such as "1.25", or "1,25" as typed where the locale's decimal separator is a
   * comma; blank or unparseable text gives null.
   */
  public static BigDecimal parseDecimal(String decimal) {
    if (Strings.isBlank(decimal)) return null;
    String text = decimal.trim();
    if (text.indexOf('.') < 0) text = text.replace(',', '.');
    try {
      return new BigDecimal(text);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** True when {@code text} is an order number: one or more digits and nothing else. */
  public static boolean isOrderNumber(String text) {
    if (text.isEmpty()) return false;
    for (int i = 0; i < text.length(); i++) {
      if (!Characters.isLatinDigit(text.charAt(i))) return false;
    }
    return true;
  }

  private static BigDecimal parseLocalized(String text) {
    NumberFormat format = NumberFormat.getNumberInstance();
    if (format instanceof DecimalFormat) ((DecimalFormat) format).setParseBigDecimal(true);
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number == null || position.getIndex() != text.length()) return null;
    return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
  }
}
