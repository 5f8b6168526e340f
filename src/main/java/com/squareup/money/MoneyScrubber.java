/*
 * Scrubs whole-unit money input. The superclass receives the maximum value and the zero-state
 * rule, and this subclass only decides how a proposed amount is rendered as text.
 */
package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

public class MoneyScrubber extends WholeUnitAmountScrubber {
  private final CurrencyCode currencyCode;
  private final Formatter<Money> moneyFormatter;

  public MoneyScrubber(CurrencyCode currencyCode, Formatter<Money> moneyFormatter, long maxValue,
      ZeroState zeroState) {
    super(maxValue, zeroState);
    this.currencyCode = currencyCode;
    this.moneyFormatter = moneyFormatter;
  }

  /**
   * Wraps the raw amount with the stored currency, formats it and converts the result to a String.
   */
  @Override protected String formatAmount(long proposedAmount) {
    Money money = MoneyBuilder.of(proposedAmount, currencyCode);
    return moneyFormatter.format(money).toString();
  }
}
