package com.squareup.money;

import com.squareup.currency_db.NumberFormats;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Formats tax rates for use in an {@link android.widget.EditText}.
 */
public final class TaxRateStrings {

  /**
   * The fixed width used to format the {@link Percentage} representing a tax rate.
   */
  public static final int PRECISION = 5;

  /**
   * Static helpers only; never instantiated.
   */
  private TaxRateStrings() {
  }

  /**
   * Formats a tax rate percentage for use an {@link android.widget.EditText}.  Percentages
   * less than 0 are formatted as empty; those greater than 100 are formatted as "0".
   *
   * @param percentage the percentage to be formatted
   * @return the rate percentage formatted properly for an editable text field
   */
  public static String format(Percentage percentage) {
    return format(percentage, PRECISION);
  }

  static String format(Percentage percentage, NumberFormat format) {
    return format(percentage, PRECISION, format);
  }

  /**
   * Formats a tax rate percentage for use an {@link android.widget.EditText}.  Percentages
   * less than 0 are formatted as empty; those greater than 100 are formatted as "0".
   *
   * @param percentage the percentage to be formatted
   * @param precision the maximum number of digits after the decimal
   * @return the rate percentage formatted properly for an editable text field
   */
  private static String format(Percentage percentage, int precision) {
    return format(percentage, precision, NumberFormats.getInstance());
  }

  private static String format(Percentage percentage, int precision, NumberFormat numberFormat) {

    if (percentage.compareTo(Percentage.ONE_HUNDRED) > 0) {
      // Avoid formatting unusably large percentages.
      return "0";
    }

    if (percentage.compareTo(Percentage.ZERO) < 0) {
      // Avoid formatting negative percentages, just return a blank field
      return "";
    }

    // Full precision for editing.
    BigDecimal decimal = percentage.bigDecimalValue();
    // Rounds to precision places before formatting. HALF_EVEN turns 8.123455 into 8.12346 but
    // 8.123465 into 8.12346.
    decimal = decimal.setScale(precision, RoundingMode.HALF_EVEN);
    // This mutates the passed NumberFormat, so a shared instance keeps this maximum afterwards.
    // Trailing zeros depend on the format's minimum fraction digits.
    numberFormat.setMaximumFractionDigits(precision);
    return numberFormat.format(decimal);
  }

  public static Percentage parse(String rateString, Percentage defaultRate) {
    return Numbers.parsePercentage(rateString, defaultRate);
  }
}
