/*
 * Turns a catalog discount into a short tag label. A FIXED discount shows its actual value, either
 * as a formatted percentage or as short-formatted money. Any other discount type shows only a
 * marker: a resource string when it is percentage-based, or the symbol of the injected currency
 * when it is amount-based. A null discount gives an empty string.
 */
package com.squareup.ui.cart;

import com.squareup.api.items.Discount;
import com.squareup.currency_db.Currencies;
import com.squareup.orderentry.R;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.text.Formatter;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import javax.inject.Inject;

public class TagDiscountFormatter implements Formatter<CatalogDiscount> {

    private final Formatter<Percentage> percentageFormatter;
    private final Formatter<Money> shortMoneyFormatter;
    private final CurrencyCode currency;
    private final Res res;

    @Inject TagDiscountFormatter(Formatter<Percentage> percentageFormatter, Formatter<Money> shortMoneyFormatter, CurrencyCode currency, Res res) {
        this.percentageFormatter = percentageFormatter;
        this.shortMoneyFormatter = shortMoneyFormatter;
        this.currency = currency;
        this.res = res;
    }

    @Override
    public CharSequence format(CatalogDiscount value) {
        if (value == null) {
            return "";
        }

        // A non-null percentage string marks the discount as percentage-based, whatever its amount
        // holds.
        boolean isPerentage = value.getPercentage() != null;

        if (value.getDiscountType() == Discount.DiscountType.FIXED) {
            // Only FIXED discounts carry a concrete value to show, so only this branch formats a
            // number or an amount.
            return isPerentage
                    ? percentageFormatter.format(Numbers.parsePercentage(value.getPercentage(), null))
                    : shortMoneyFormatter.format(value.getAmount());
        } else {
            // Non-FIXED types get only a marker; the currency comes from the injected
            // CurrencyCode, not from the discount.
            return isPerentage
                    ? res.getString(R.string.variable_percent_discount_standalone_character)
                    : Currencies.getCurrencySymbol(currency);
        }
    }

}
