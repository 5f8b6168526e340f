package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.internal.InternalSdkHelper;

import java.util.Date;

/**
 * Details of the tender used to complete a checkout.
 *
 * A {@code Tender} holds tender details (specific to the type of tender), such as tender amount
 * and, for card tenders, an ID to refer to this tender in your system.
 *
 * To create a card tender, construct a new {@code Tender} using
 * {@link #newCardTenderBuilder(String, Money, TenderCardDetails)}.
 * Cash tenders are created with {@link #newCashTenderBuilder(Money, TenderCashDetails)} and
 * any other tender with {@link #newOtherTenderBuilder(Money)}; these carry no tender ID.
 */
public final class Tender {
    /**
     * tenderId and cardDetails are set only for CARD tenders and cashDetails only for CASH. The
     * builder's type setters clear the other fields to keep this true.
     */
    private final String tenderId;
    private final Money totalMoney;
    private final Type type;
    private final TenderCardDetails cardDetails;
    private final TenderCashDetails cashDetails;
    private final Date createdAt;
    private final Money tipMoney;

    /**
     * Represents a type of tender used to pay.
     */
    public enum Type {
        CARD,
        CASH,
        OTHER
    }

    /**
     * Creates a card tender builder.
     *
     * @param tenderId a unique ID for the tender in your system.
     * @param totalMoney the charged amount
     * @param cardDetails additional payment card details
     */
    public static Builder newCardTenderBuilder(String tenderId, Money totalMoney,
            TenderCardDetails cardDetails) {
        // Card tenders need all three values. Cash and other tenders leave the ID null.
        InternalSdkHelper.nonNull(tenderId, "tenderId");
        InternalSdkHelper.nonNull(totalMoney, "totalMoney");
        InternalSdkHelper.nonNull(cardDetails, "cardDetails");
        return new Builder(totalMoney, Type.CARD, tenderId, cardDetails, null);
    }

    /**
     * Creates a cash tender builder.
     *
     * The tender ID is not used when the tender type is not {@link Type#CARD}.
     *
     * @param totalMoney the charged amount
     * @param cashDetails additional cash payment details
     */
    public static Builder newCashTenderBuilder(Money totalMoney, TenderCashDetails cashDetails) {
        InternalSdkHelper.nonNull(totalMoney, "totalMoney");
        InternalSdkHelper.nonNull(cashDetails, "cashDetails");
        return new Builder(totalMoney, Type.CASH, null, null, cashDetails);
    }

    /**
     * Creates a builder of other tenders (such as Android Pay)
     *
     * The tender ID is not used when the tender type is not {@link Type#CARD}.
     *
     * @param totalMoney the charged amount
     */
    public static Builder newOtherTenderBuilder(Money totalMoney) {
        // There is no explicit null check here, but a null totalMoney still fails in the Builder
        // constructor when it reads the currency code.
        return new Builder(totalMoney, Type.OTHER, null, null, null);
    }

    private Tender(Builder builder) {
        tenderId = builder.tenderId;
        createdAt = builder.createdAt;
        // Tip currency is checked only here, not in the setters. If totalMoney is changed to
        // another currency without setting tipMoney too, build() throws, because the default zero
        // tip keeps the first currency. For example, a builder made with a USD total has a 0 USD
        // tip; switching the total to EUR and building throws.
        if (builder.tipMoney.getCurrencyCode() != builder.totalMoney.getCurrencyCode()) {
            throw new IllegalArgumentException("All moneys in a tender must have the same " +
                                               "currency code. totalMoney currency is " +
                                               builder.totalMoney.getCurrencyCode() +
                                               " but tipMoney currency is " +
                                               builder.tipMoney.getCurrencyCode());
        }
        totalMoney = builder.totalMoney;
        tipMoney = builder.tipMoney;

        type = builder.type;
        cardDetails = builder.cardDetails;
        cashDetails = builder.cashDetails;
    }

    /**
     * A unique ID for the tender in your system.
     *
     * Only available when the tender type is {@link Type#CARD}; throws
     * {@link IllegalStateException} for other tender types.
     */
    public String getTenderId() throws IllegalStateException {
        // This checks the type rather than null, so any non-card tender throws instead of
        // returning null.
        if (type != Type.CARD) {
            throw new IllegalStateException("Cannot call getTenderId() when getType() returns " +
                                            type);
        }
        return tenderId;
    }

    /** The total amount of money the buyer tendered */
    public Money getTotalMoney() {
        return totalMoney;
    }

    /** The type of this tender */
    public Type getType() {
        return type;
    }

    /**
     * Card details for this tender; throws {@link IllegalStateException} unless
     * {@code getType()} returns {@link Type#CARD}
     */
    public TenderCardDetails getCardDetails() throws IllegalStateException {
        if (type != Type.CARD) {
            throw new IllegalStateException("Cannot call getCardDetails() when getType() returns " +
                                            type);
        }
        return cardDetails;
    }

    /**
     * Cash details for this tender; throws {@link IllegalStateException} unless
     * {@code getType()} returns {@link Type#CASH}
     */
    public TenderCashDetails getCashDetails() throws IllegalStateException {
        if (type != Type.CASH) {
            throw new IllegalStateException("Cannot call getCashDetails() when getType() returns " +
                                            type);
        }
        return cashDetails;
    }

    /**
     * The time this {@code Tender} was created.
     */
    public Date getCreatedAt() {
        return this.createdAt;
    }

    /**
     * The tip amount the buyer tendered for this payment.
     *
     * Defaults to zero in the currency of the total money.
     */
    public Money getTipMoney() {
        return this.tipMoney;
    }

    /** Creates a {@link Builder} for creating a modified copy of this {@code Tender}. */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * createdAt is part of equality. Two tenders with the same money and details but built at
     * different moments are not equal unless createdAt was set explicitly.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tender tender = (Tender) o;

        if (tenderId != null ? !tenderId.equals(tender.tenderId) : tender.tenderId != null) {
            return false;
        }
        if (!totalMoney.equals(tender.totalMoney)) return false;
        if (type != tender.type) return false;
        if (cardDetails != null ? !cardDetails.equals(tender.cardDetails)
                : tender.cardDetails != null) {
            return false;
        }
        if (cashDetails != null ? !cashDetails.equals(tender.cashDetails)
                : tender.cashDetails != null) {
            return false;
        }
        if (!createdAt.equals(tender.createdAt)) {
            return false;
        }
        if (!tipMoney.equals(tender.tipMoney)) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same fields as equals, so equal tenders hash equally. Keep both methods in step
     * when adding fields.
     */
    @Override public int hashCode() {
        int result = tenderId != null ? tenderId.hashCode() : 0;
        result = 31 * result + totalMoney.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (cardDetails != null ? cardDetails.hashCode() : 0);
        result = 31 * result + (cashDetails != null ? cashDetails.hashCode() : 0);
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + tipMoney.hashCode();
        return result;
    }

    @Override public String toString() {
        return "Tender{" +
               "tenderId='" + tenderId + '\'' +
               ", totalMoney=" + totalMoney +
               ", type=" + type +
               ", cardDetails=" + cardDetails +
               ", cashDetails=" + cashDetails +
               ", createdAt=" + createdAt +
               ", tipMoney=" + tipMoney +
               '}';
    }

    /**
     * A builder for {@link Tender} instances.
     */
    public static final class Builder {
        private String tenderId;
        private Money totalMoney;
        private Type type;
        private TenderCardDetails cardDetails;
        private TenderCashDetails cashDetails;
        private Date createdAt;
        private Money tipMoney;

        private Builder(Money totalMoney, Type type, String tenderId,
                TenderCardDetails cardDetails, TenderCashDetails cashDetails) {
            this.totalMoney = totalMoney;
            this.type = type;
            this.tenderId = tenderId;
            this.cardDetails = cardDetails;
            this.cashDetails = cashDetails;
            // The timestamp is taken when the builder is created, not when build() runs.
            this.createdAt = new Date();
            // The default tip is zero in the total's currency, so a tender without a tip passes
            // the currency check in the Tender constructor.
            this.tipMoney = new Money(0, totalMoney.getCurrencyCode());
        }

        private Builder(Tender tender) {
            this(tender.totalMoney, tender.type, tender.tenderId, tender.cardDetails,
                    tender.cashDetails);
            // These lines must follow the delegated constructor, which has just set a fresh time
            // and a zero tip. Without them a copy would get a new timestamp and lose its tip.
            this.createdAt = tender.createdAt;
            this.tipMoney = tender.tipMoney;
        }

        /** Sets the total amount of money the buyer tendered */
        public Builder totalMoney(Money totalMoney) {
            // Setting the total does not update tipMoney. See the currency check in the Tender
            // constructor.
            InternalSdkHelper.nonNull(totalMoney, "totalMoney");
            this.totalMoney = totalMoney;
            return this;
        }

        /**
         * Sets the card tender ID and details.
         *
         * @param tenderId a unique ID for the tender in your system.
         * @param cardDetails additional details to further describe this card charge
         */
        public Builder cardTender(String tenderId, TenderCardDetails cardDetails) {
            this.tenderId = InternalSdkHelper.nonNull(tenderId, "tenderId");
            this.cardDetails = InternalSdkHelper.nonNull(cardDetails, "cardDetails");
            // Switching type clears the other kind's details, so the type-guarded getters never
            // expose leftover data and equals never compares it.
            type = Type.CARD;
            cashDetails = null;
            return this;
        }

        /** Sets the cash tender details */
        public Builder cashTender(TenderCashDetails cashDetails) {
            this.cashDetails = InternalSdkHelper.nonNull(cashDetails, "cashDetails");
            // Cash tenders carry no ID. Clearing it keeps getTenderId's rule that only CARD
            // tenders have one.
            tenderId = null;
            type = Type.CASH;
            cardDetails = null;
            return this;
        }

        /** Makes this a tender of type {@link Type#OTHER} */
        public Builder otherTender() {
            // Clears everything card- or cash-specific. totalMoney, tipMoney and createdAt are
            // kept.
            tenderId = null;
            type = Type.OTHER;
            cardDetails = null;
            cashDetails = null;
            return this;
        }

        /** Sets the date the tender was created */
        public Builder createdAt(Date createdAt) {
            this.createdAt = InternalSdkHelper.nonNull(createdAt, "createdAt");
            return this;
        }

        /**
         * Sets the tip amount the buyer tendered for this payment.
         *
         * Must have the same currency as the total money.
         */
        public Builder tipMoney(Money tipMoney) {
            // Currency is not compared here. A mismatch with totalMoney is reported by build().
            this.tipMoney = InternalSdkHelper.nonNull(tipMoney, "tipMoney");
            return this;
        }

        public Tender build() {
            return new Tender(this);
        }
    }
}
