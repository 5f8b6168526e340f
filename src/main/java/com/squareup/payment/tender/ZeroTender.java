/*
 * Represents a tender whose amount and tip are always zero in the factory's currency. It is
 * recorded with the zero-amount method and logging type. Display methods (message, glyph, declined
 * message) throw, and the receipt name is null, so callers must not render it directly.
 */
package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.bills.ZeroAmountTender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Res;

/**
 * {@link LocalTender} with zero value.
 */

public class ZeroTender extends BaseLocalTender {

    /**
     * Copied from the builder so that getTip returns zero in the same currency as the amount.
     */
    private final CurrencyCode currencyCode;

    private ZeroTender(Builder builder) {
        super(builder);
        this.currencyCode = builder.currencyCode;
    }

    @Override
    Tender.Method getMethod() {
        // The method carries an empty zero_amount_tender with no fields set.
        return new Tender.Method.Builder()
                .zero_amount_tender(new ZeroAmountTender.Builder().build())
                .build();
    }

    @Override
    public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
        return CheckoutInformationEvent.TenderType.ZERO_AMOUNT;
    }

    @Override
    public String getShortTenderMessage() {
        throw new UnsupportedOperationException("ZeroTender should never need a tender message. "
                + "It should be converted to a concrete tender type.");
    }

    @Override
    public GlyphTypeface.Glyph getTenderTypeGlyph() {
        throw new UnsupportedOperationException("ZeroTender should never need a glyph. "
                + "It should be converted to a concrete tender type.");
    }

    @Override
    public String getDeclinedMessage() {
        // Unlike the two methods above, this one throws with no message.
        throw new UnsupportedOperationException();
    }

    @Override
    public Money getTip() {
        return MoneyBuilder.of(0L, currencyCode);
    }

    @Override
    public String getReceiptTenderName(Res res) {
        // Callers building a receipt must handle a null name.
        return null;
    }

    @Override
    public boolean supportsPaperSigAndTip() {
        return false;
    }

    public static class Builder extends BaseLocalTender.Builder {

        private final CurrencyCode currencyCode;

        /**
         * Sets the amount to zero at once, so a built ZeroTender has a zero amount even if
         * setAmount is never called.
         */
        Builder(TenderFactory tenderFactory, CashDrawerShiftEvent.Type eventType) {
            super(tenderFactory, eventType, Tender.Type.ZERO_AMOUNT);
            this.currencyCode = tenderFactory.currencyCode;
            setAmount(MoneyBuilder.of(0, currencyCode));
        }

        @Override
        public Money getMaxAmount() {
            // A maximum of zero means any positive amount exceeds this builder's limit.
            return MoneyBuilder.of(0, currencyCode);
        }

        @Override public ZeroTender build() {
            return new ZeroTender(this);
        }

        /**
         * Needed so that the zero amount set in the constructor is accepted.
         */
        @Override public boolean canBeZeroAmount() {
            return true;
        }
    }
}
