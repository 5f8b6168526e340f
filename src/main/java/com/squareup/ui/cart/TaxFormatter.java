/*
 * Formats a cart fee row's tax rate as a percentage label: the rate text from TaxRateStrings is
 * inserted into a percent-character pattern taken from the resources.
 */
package com.squareup.ui.cart;

import com.squareup.money.TaxRateStrings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import com.squareup.widgets.R;

import javax.inject.Inject;

public class TaxFormatter implements Formatter<CartFeesModel.CartFeeRow> {

    private final Res res;

    @Inject TaxFormatter(Res res) {
        this.res = res;
    }

    @Override
    public CharSequence format(CartFeesModel.CartFeeRow value) {
        if (value == null) {
            return "";
        }

        // Reads only fee.percentage, and the formatted phrase is turned into a plain String before
        // it is returned.
        return res.phrase(R.string.percent_character_pattern)
                .put("value", TaxRateStrings.format(value.fee.percentage))
                .format().toString();
    }

}
