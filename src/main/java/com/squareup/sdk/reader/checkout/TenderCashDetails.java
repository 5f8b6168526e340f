package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.internal.InternalSdkHelper;

/**
 * Details for a cash tender.
 */
public final class TenderCashDetails {
    /**
     * Once built, both amounts are non-null and share one currency.
     */
    private final Money buyerTenderedMoney;
    private final Money changeBackMoney;

    /**
     * Creates a tender cash details builder.
     *
     * @param buyerTenderedMoney amount of money the buyer tendered when paying
     */
    public static Builder newBuilder(Money buyerTenderedMoney) {
        InternalSdkHelper.nonNull(buyerTenderedMoney, "buyerTenderedMoney");
        return new Builder(buyerTenderedMoney);
    }

    private TenderCashDetails(Builder builder) {
        // Currency is checked only here, not in the setters. Replacing buyerTenderedMoney with
        // another currency also requires setting changeBackMoney, because the default zero change
        // keeps the first currency.
        if (builder.buyerTenderedMoney.getCurrencyCode() !=
            builder.changeBackMoney.getCurrencyCode()) {
            throw new IllegalArgumentException("buyerTenderedMoney and changeBackMoney must have "
                    + "the same currency. The buyerTenderedMoney currency is " +
                    builder.buyerTenderedMoney.getCurrencyCode() + " but the changeBackMoney " +
                    "currency is " + builder.changeBackMoney.getCurrencyCode());
        }
        buyerTenderedMoney = builder.buyerTenderedMoney;
        changeBackMoney = builder.changeBackMoney;
    }

    /** The amount of money the buyer gave to the seller, for example for a cash payment. */
    public Money getBuyerTenderedMoney() {
        return buyerTenderedMoney;
    }

    /** The amount of change given back to the buyer when paying. */
    public Money getChangeBackMoney() {
        return changeBackMoney;
    }

    /** Creates a {@link Builder} for creating a modified copy of this {@code TenderCashDetails}. */
    public Builder buildUpon() {
        return new Builder(this);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TenderCashDetails that = (TenderCashDetails) o;

        if (!buyerTenderedMoney.equals(that.buyerTenderedMoney)) return false;
        if (!changeBackMoney.equals(that.changeBackMoney)) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = buyerTenderedMoney.hashCode();
        result = 31 * result + changeBackMoney.hashCode();
        return result;
    }

    @Override public String toString() {
        return "TenderCashDetails{" +
               "buyerTenderedMoney=" + buyerTenderedMoney +
               ", changeBackMoney=" + changeBackMoney +
               '}';
    }

    /**
     * A builder for {@link TenderCashDetails} instances.
     */
    public static final class Builder {
        private Money buyerTenderedMoney;
        private Money changeBackMoney;

        private Builder(Money buyerTenderedMoney) {
            this.buyerTenderedMoney = buyerTenderedMoney;
            // The default change is zero in the tendered currency, so a builder used without
            // changes always passes the currency check.
            this.changeBackMoney = new Money(0, buyerTenderedMoney.getCurrencyCode());
        }

        private Builder(TenderCashDetails tenderCashDetails) {
            this(tenderCashDetails.buyerTenderedMoney);
            // This must come after the delegated constructor, which set a zero change. Otherwise a
            // copy would lose its change amount.
            this.changeBackMoney = tenderCashDetails.changeBackMoney;
        }

        /**
         * The amount handed by the buyer to the seller.
         *
         * @param buyerTenderedMoney amount of money the buyer tendered
         */
        public Builder buyerTenderedMoney(Money buyerTenderedMoney) {
            this.buyerTenderedMoney =
                    InternalSdkHelper.nonNull(buyerTenderedMoney, "buyerTenderedMoney");
            return this;
        }

        /** The amount of change given back to the buyer (if any) */
        public Builder changeBackMoney(Money changeBackMoney) {
            this.changeBackMoney = InternalSdkHelper.nonNull(changeBackMoney, "changeBackMoney");
            return this;
        }

        public TenderCashDetails build() {
            return new TenderCashDetails(this);
        }
    }
}
