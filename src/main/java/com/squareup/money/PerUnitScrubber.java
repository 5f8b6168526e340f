package com.squareup.money;

import com.squareup.currency_db.Currencies;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;

/**
 * Scrubber of a price per unit, such as "$3.00/kg": digits go in from the right as for money in
 * the currency, and the unit suffix follows the amount and can't be selected. A blank unit
 * abbreviation gives a plain price.
 */
public class PerUnitScrubber extends WholeUnitAmountScrubber {
  private final CurrencyCode currencyCode;
  private final PerUnitFormatter perUnitFormatter;
  private final String unitAbbreviation;

  public PerUnitScrubber(CurrencyCode currencyCode, PerUnitFormatter perUnitFormatter,
      ZeroState zeroState, String unitAbbreviation) {
    super(maxValueFor(Currencies.getFractionDigits(currencyCode)), zeroState);
    this.currencyCode = currencyCode;
    this.perUnitFormatter = perUnitFormatter;
    this.unitAbbreviation = unitAbbreviation;
  }

  @Override protected String formatAmount(long proposedAmount) {
    return perUnitFormatter.format(MoneyBuilder.of(proposedAmount, currencyCode), unitAbbreviation)
        .toString();
  }

  @Override protected String nonSelectableSuffix() {
    return perUnitFormatter.unitSuffix(unitAbbreviation);
  }
}
