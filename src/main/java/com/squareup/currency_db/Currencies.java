package com.squareup.currency_db;

import com.squareup.protos.common.CurrencyCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the app knows of each currency: its symbols, how many subunits make a unit, and the
 * banknotes a buyer pays cash with. Amounts are in subunits (cents), as in proto Money.
 */
public final class Currencies {
  private Currencies() {
  }

  /** The symbol shown before amounts, "$" for USD. */
  public static String getCurrencySymbol(CurrencyCode currencyCode) {
    switch (currencyCode) {
      case USD:
      case CAD:
      case AUD:
        return "$";
      case GBP:
        return "£";
      case EUR:
        return "€";
      case JPY:
        return "¥";
      default:
        return java.util.Currency.getInstance(currencyCode.name()).getSymbol();
    }
  }

  /** The symbol of the subunit, "¢" for USD cents, or null when the app shows none. */
  public static String getCurrencySubunitSymbol(CurrencyCode currencyCode) {
    switch (currencyCode) {
      case USD:
      case CAD:
      case AUD:
        return "¢";
      case GBP:
        return "p";
      default:
        return null;
    }
  }

  /** Digits after the decimal point: 2 for USD, 0 for JPY and for no currency (XXX). */
  public static int getFractionDigits(CurrencyCode currencyCode) {
    int digits = java.util.Currency.getInstance(currencyCode.name()).getDefaultFractionDigits();
    return Math.max(digits, 0);
  }

  /** Subunits in one unit: 100 for USD, 1 for JPY. */
  public static int getSubunitsPerUnit(CurrencyCode currencyCode) {
    int subunits = 1;
    for (int i = getFractionDigits(currencyCode); i > 0; i--) {
      subunits *= 10;
    }
    return subunits;
  }

  /**
   * The banknotes of the currency in subunits, smallest first.
   *
   * @throws IllegalArgumentException for a currency without known banknotes
   */
  public static List<Integer> getDenominations(CurrencyCode currencyCode) {
    switch (currencyCode) {
      case USD:
        return notes(100, 500, 1000, 2000, 5000, 10000);
      case CAD:
      case AUD:
      case EUR:
        return notes(500, 1000, 2000, 5000, 10000);
      case GBP:
        return notes(500, 1000, 2000, 5000);
      case JPY:
        return notes(1000, 5000, 10000);
      default:
        throw new IllegalArgumentException("No denominations for " + currencyCode);
    }
  }

  private static List<Integer> notes(Integer... amounts) {
    return Collections.unmodifiableList(Arrays.asList(amounts));
  }
}
