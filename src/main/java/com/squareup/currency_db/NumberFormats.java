package com.squareup.currency_db;

import com.squareup.protos.common.CurrencyCode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** Number formats of a locale, for amounts and for plain numbers. Each call makes a new one. */
public final class NumberFormats {
  private NumberFormats() {
  }

  /**
   * The locale's currency format for {@code currencyCode}: the locale decides where the symbol,
   * the grouping and the decimal separator go, the currency decides the symbol and the number of
   * decimals.
   */
  public static DecimalFormat getCurrencyFormat(Locale locale, CurrencyCode currencyCode) {
    DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
    format.setCurrency(java.util.Currency.getInstance(currencyCode.name()));
    DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
    symbols.setCurrencySymbol(Currencies.getCurrencySymbol(currencyCode));
    format.setDecimalFormatSymbols(symbols);
    int digits = Currencies.getFractionDigits(currencyCode);
    format.setMinimumFractionDigits(digits);
    format.setMaximumFractionDigits(digits);
    return format;
  }

  /** The general number format of the default locale. */
  public static NumberFormat getInstance() {
    return NumberFormat.getInstance();
  }

  public static NumberFormat getInstance(Locale locale) {
    return NumberFormat.getInstance(locale);
  }

  /**
   * The characters that may be typed into an amount of {@code currencyCode}: the digits, and the
   * locale's decimal separator when the currency has subunits.
   */
  public static String getAllowedDigits(Locale locale, CurrencyCode currencyCode) {
    String digits = "0123456789";
    if (Currencies.getFractionDigits(currencyCode) > 0) {
      digits += DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    }
    return digits;
  }
}
