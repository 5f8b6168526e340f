package com.squareup.money;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.Scrubber;

/**
 * Caps the amount typed into a money field: text whose amount is above the maximum becomes the
 * formatted maximum. Other text, including text without an amount, passes unchanged.
 */
public class MaxMoneyScrubber implements Scrubber {
  /**
   * The largest amount, in the currency's smallest unit, a money keypad takes: 999,999.99 in a
   * currency with two decimal places.
   */
  public static final long MAX_MONEY = 99_999_999L;

  private final MoneyExtractor moneyExtractor;
  private final Formatter<Money> moneyFormatter;
  private Money max;

  public MaxMoneyScrubber(MoneyExtractor moneyExtractor, Formatter<Money> moneyFormatter,
      Money max) {
    this.moneyExtractor = moneyExtractor;
    this.moneyFormatter = moneyFormatter;
    this.max = max;
  }

  /** Moves the cap; text already shown is checked against it on the next change. */
  public void setMax(Money max) {
    this.max = max;
  }

  @Override public String scrub(String proposed) {
    Money money = moneyExtractor.extractMoney(proposed);
    if (money != null && MoneyMath.greaterThan(money, max)) {
      return moneyFormatter.format(max).toString();
    }
    return proposed;
  }
}
