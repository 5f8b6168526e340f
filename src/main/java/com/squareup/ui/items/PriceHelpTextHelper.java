/*
 * Chooses the help text shown under a price. For an item with one variation, the item version
 * hands off to the variation version; with several variations it gives only a tax-included note,
 * or null. The variation version checks its cases in order: non-sellable text, then the plain
 * price message when no inclusive tax applies, then a tax-included note. That note carries the
 * formatted tax amount, or is a generic note when the amount is null.
 */
package com.squareup.ui.items;

import android.content.res.Resources;

import com.squareup.edititem.R;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;

public class PriceHelpTextHelper {

  static String buildPriceHelpTextForItem(boolean isSingleVariation, boolean isSellable,
                                          boolean hasInclusiveTaxesApplied,
                                          Money inclusiveTaxOfDefaultVariation,
                                          Resources resources,
                                          PerUnitFormatter moneyFormatter,
                                          String unitAbbreviationOfDefaultVariation) {
    if (isSingleVariation) {
      return buildPriceHelpTextForVariation(isSellable, hasInclusiveTaxesApplied,
          inclusiveTaxOfDefaultVariation, resources, moneyFormatter,
          unitAbbreviationOfDefaultVariation);
    } else {
      // With several variations no price message is shown, and the result is null when no
      // inclusive taxes apply, so callers must accept null.
      return hasInclusiveTaxesApplied
          ? resources.getString(R.string.tax_included_in_multiple_prices) : null;
    }
  }

  static String buildPriceHelpTextForVariation(boolean isSellable,
                                               boolean hasInclusiveTaxesApplied,
                                               Money inclusiveTaxOfVariation,
                                               Resources resources,
                                               PerUnitFormatter moneyFormatter,
                                               String unitAbbreviation) {
    String priceMessage = resources.getString(R.string.edit_item_price_message);
    // Non-sellable wins over every tax case; the price message loaded above goes unused on this
    // path.
    if (!isSellable) {
      return resources.getString(com.squareup.catalog.R.string.non_sellable_variation_help_text);
    }
    if (!hasInclusiveTaxesApplied) {
      return priceMessage;
    }
    // With no tax amount, the generic note is followed by a space and the price message.
    if (inclusiveTaxOfVariation == null) {
      return resources.getString(R.string.tax_included_in_one_variable_price)  + " " + priceMessage;
    } else {
      // The formatter receives both the tax amount and the unit abbreviation; the result fills the
      // "money" placeholder, and a space and the price message are appended after it.
      CharSequence formattedTax = moneyFormatter.format(inclusiveTaxOfVariation, unitAbbreviation);
      return Phrase.from(resources, R.string.tax_included_in_help_text)
          .put("money", formattedTax)
          .format()
          .toString() + " " + priceMessage;
    }
  }
}
