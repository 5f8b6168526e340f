package com.squareup.shared.i18n;

import com.squareup.protos.common.Money;

/**
 * Localizes the dates, amounts, percentages and strings the shared catalog and pricing code
 * shows.
 */
public interface Localizer {

  enum DateTimeType {
    SHORT_DATE,
    SHORT_DATE_NO_YEAR,
    MEDIUM_DATE,
    MEDIUM_DATE_NO_YEAR,
    LONG_DATE,
    TIME
  }

  enum MoneyType {
    DEFAULT,
    SHORTER,
    CENTS
  }

  enum PercentageType {
    DEFAULT,
    TAX,
    DISCOUNT,
    WHOLE_NUMBER
  }

  /** The ISO 8601 date in the given form. */
  String dateTime(String iso8601, DateTimeType type);

  String money(Money money, MoneyType type);

  /** The percentage, given as decimal text, in the given form. */
  String percentage(String percentage, PercentageType type);

  LocalizedStringBuilder string(Key key);

  /** The string of a key that has no tokens. */
  String simpleString(Key key);
}
