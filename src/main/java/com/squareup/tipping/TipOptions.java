/*
 * Turns lists of TipOption protos into what a tip screen shows: display strings built with the
 * passed formatters, raw amounts in minor units, or labels made by the injected seller formatter.
 * The static helpers need no instance, and only getTipOptionLabels uses the formatter given to the
 * constructor. Each list method returns a new list of the same size and order as its input, so
 * entry i of the result belongs to option i.
 */
package com.squareup.tipping;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.text.Formatter;
import com.squareup.text.SimpleSellerTipOptionFormatter;
import com.squareup.util.Percentage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TipOptions {
  private final SimpleSellerTipOptionFormatter tipOptionFormatter;

  @Inject TipOptions(SimpleSellerTipOptionFormatter tipOptionFormatter) {
    this.tipOptionFormatter = tipOptionFormatter;
  }

  public static List<FormattedTipOption> buildFormattedTipOptions(List<TipOption> tipOptions,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter,
      Formatter<Money> shortMoneyFormatter) {
    List<FormattedTipOption> formattedTipOptions = new ArrayList<>(tipOptions.size());
    for (TipOption tipOption : tipOptions) {
      // An option with no percentage gets one short money string, while an option with a
      // percentage gets the percentage text plus the full money text.
      if (tipOption.percentage == null) {
        // No percentage, just formatted currency amount
        formattedTipOptions.add(
            new FormattedTipOption(shortMoneyFormatter.format(tipOption.tip_money)));
      } else {
        // Both percentage and currency amount
        formattedTipOptions.add(new FormattedTipOption(
            percentageFormatter.format(Percentage.fromDouble(tipOption.percentage)),
            moneyFormatter.format(tipOption.tip_money)));
      }
    }
    return formattedTipOptions;
  }

  public static List<Long> getTipOptionAmounts(List<TipOption> tipOptions) {
    List<Long> tipAmounts = new ArrayList<>(tipOptions.size());
    for (TipOption tipOption : tipOptions) {
      // A null entry keeps the slot, so the amounts stay aligned with the options.
      tipAmounts.add(tipOption.tip_money == null ? null : tipOption.tip_money.amount);
    }
    return tipAmounts;
  }

  public static boolean isDisplayingPercentages(List<TipOption> tipOptions) {
    if (tipOptions.isEmpty()) {
      return false;
    } else {
      // Only the first option is checked, and the whole list is judged by it.
      return tipOptions.get(0).percentage != null;
    }
  }

  public List<String> getTipOptionLabels(List<TipOption> tipOptions) {
    List<String> tipOptionLabels = new ArrayList<>(tipOptions.size());
    for (TipOption tipOption : tipOptions) {
      tipOptionLabels.add(tipOptionFormatter.format(tipOption).toString());
    }
    return tipOptionLabels;
  }
}
