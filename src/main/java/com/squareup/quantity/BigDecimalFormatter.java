package com.squareup.quantity;

import androidx.annotation.Nullable;

import com.squareup.text.Formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Formats quantities in the current locale, rounded to at most {@code maxFractionDigits} fraction
 * digits and padded with zeros to {@link #getMaxPaddedFractionDigits()} of them.
 */
public class BigDecimalFormatter implements Formatter<BigDecimal> {
  /** How a value with more fraction digits than allowed is cut. */
  public enum Format {
    /** Rounded half up to the allowed fraction digits. */
    ROUNDING_SCALE
  }

  /** The fraction digits kept when the caller gives no precision. */
  public static final int DEFAULT_MAX_FRACTION_DIGITS = 5;

  private final Provider<Locale> localeProvider;
  private final Format format;
  private final int maxFractionDigits;
  private int maxPaddedFractionDigits;

  public BigDecimalFormatter(Provider<Locale> localeProvider, Format format) {
    this(localeProvider, format, DEFAULT_MAX_FRACTION_DIGITS);
  }

  public BigDecimalFormatter(Provider<Locale> localeProvider, Format format,
      int maxFractionDigits) {
    this.localeProvider = localeProvider;
    this.format = format;
    this.maxFractionDigits = maxFractionDigits;
  }

  public int getMaxFractionDigits() {
    return maxFractionDigits;
  }

  public int getMaxPaddedFractionDigits() {
    return maxPaddedFractionDigits;
  }

  /** Pads the fraction with zeros up to {@code digits} digits: 1.5 with 2 gives "1.50". */
  public void setMaxPaddedFractionDigits(int digits) {
    this.maxPaddedFractionDigits = digits;
  }

  public char getDecimalSeparator() {
    return DecimalFormatSymbols.getInstance(localeProvider.get()).getDecimalSeparator();
  }

  /** Null formats as empty text. */
  @Override public String format(@Nullable BigDecimal value) {
    if (value == null) return "";
    DecimalFormat decimalFormat =
        (DecimalFormat) NumberFormat.getNumberInstance(localeProvider.get());
    int fractionDigits = Math.max(maxFractionDigits, maxPaddedFractionDigits);
    decimalFormat.setMaximumFractionDigits(fractionDigits);
    decimalFormat.setMinimumFractionDigits(Math.min(maxPaddedFractionDigits, fractionDigits));
    switch (format) {
      case ROUNDING_SCALE:
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        break;
    }
    return decimalFormat.format(value);
  }
}
