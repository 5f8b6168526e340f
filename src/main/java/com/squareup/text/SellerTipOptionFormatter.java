/*
 * Turns a tip option into styled text for a seller's tip row. An option with a percentage fills
 * the row format with a regular-weight money amount and a medium-weight percentage label. An
 * option without one shows only the amount in medium weight, and null yields an empty string.
 */
package com.squareup.text;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.util.Percentage;
import com.squareup.widgets.pos.R;

import javax.inject.Inject;

public class SellerTipOptionFormatter implements Formatter<TipOption> {
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final String tipRowFormat;
  private final Context context;

  @Inject public SellerTipOptionFormatter(Application context, Resources resources,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter) {
    // Reads the row format from resources, while the other constructor takes the string directly;
    // either way it must hold the amount and label placeholders that format fills.
    this(context, resources.getString(R.string.tip_row_format), moneyFormatter,
        percentageFormatter);
  }

  public SellerTipOptionFormatter(Context context, String tipRowFormat,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter) {
    this.context = context;
    this.tipRowFormat = tipRowFormat;
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
  }

  @Override public CharSequence format(TipOption tipOption) {
    if (tipOption == null) {
      return "";
    }

    // The option's percentage is an object, read through doubleValue to build the Percentage
    // handed to the percentage formatter.
    if (tipOption.percentage != null) {
      return Phrase.from(tipRowFormat)
          .put("amount",
              Spannables.span(moneyFormatter.format(tipOption.tip_money).toString(),
                  MarketSpanKt.marketSpanFor(context, MarketFont.Weight.REGULAR)))
          .put("label", Spannables.span(percentageFormatter.format(
              Percentage.fromDouble(tipOption.percentage.doubleValue())).toString(),
              MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM)))
          .format();
    }
    return Spannables.span(moneyFormatter.format(tipOption.tip_money).toString(),
        MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM));
  }
}
