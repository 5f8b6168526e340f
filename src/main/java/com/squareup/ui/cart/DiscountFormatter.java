/*
 * Formats a cart fee row's discount for display. A fee with a percentage goes through the
 * percentage formatter; otherwise the applied amount is formatted as money in the fee amount's
 * currency.
 */
package com.squareup.ui.cart;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import javax.inject.Inject;

public class DiscountFormatter implements Formatter<CartFeesModel.CartFeeRow> {

    private final Formatter<Percentage> negatingPercentageFormatter;
    private final Formatter<Money> moneyFormatter;

    @Inject DiscountFormatter(Formatter<Percentage> percentageFormatter, final Formatter<Money> moneyFormatter) {
        this.negatingPercentageFormatter = percentageFormatter;
        this.moneyFormatter = moneyFormatter;
    }

    @Override
    public CharSequence format(CartFeesModel.CartFeeRow value) {
        // A null row gives an empty string instead of an exception.
        if (value == null) {
            return "";
        }

        // The currency is read from fee.amount, so a non-percentage fee must carry an amount; for
        // example, appliedAmount 250 is wrapped as Money of 250 in that currency before
        // formatting.
        return value.fee.percentage != null
                ? negatingPercentageFormatter.format(value.fee.percentage)
                : moneyFormatter.format(MoneyBuilder.of(value.appliedAmount, value.fee.amount.currency_code));
    }

}
