/*
 * Card is an immutable value that holds a required brand and last four digits, plus an optional
 * cardholder name, expiration month, expiration year and id. A card comes either from the public
 * two-argument constructor, which leaves every optional field null, or from newCardBuilder. The
 * builder path null-checks the two required values first, lets setters fill the optional fields,
 * and then build copies every builder field into the private constructor. equals and hashCode both
 * cover all six fields, so two cards match only when every property agrees, with null equal to
 * null.
 */
package com.squareup.sdk.reader.checkout;

import static com.squareup.sdk.reader.internal.InternalSdkHelper.nonNull;

/**
 * A credit or debit card identifiable by brand, the last four digits, cardholder name, expiration
 * month, expiration year, and an opaque identifier.
 *
 * <p>The list of non-null properties in a Card can be used to identify the card.
 *
 * @see Tender
 */
public final class Card {
    /** The brand of the card. */
    public enum Brand {
        VISA,

        MASTERCARD,

        AMERICAN_EXPRESS,

        DISCOVER,

        DISCOVER_DINERS,

        INTERAC,

        JCB,

        CHINA_UNIONPAY,

        SQUARE_GIFT_CARD,

        EFTPOS,

        FELICA,

        OTHER_BRAND
    }

    /**
     * These are the only null checks on the builder path. Builder has no setters for brand or
     * lastFourDigits, and build does not check them again, so both stay non-null on every card
     * built this way.
     */
    public static Builder newCardBuilder(Brand brand, String lastFourDigits) {
        nonNull(brand, "brand");
        nonNull(lastFourDigits, "lastFourDigits");
        return new Builder(brand, lastFourDigits);
    }

    /**
     * The optional fields stay null here. Such a card therefore equals a builder-made card only if
     * none of that builder's optional setters were called.
     */
    public Card(Brand brand, String lastFourDigits) {
        this.brand = nonNull(brand, "brand");
        this.cardholderName = null;
        this.expirationMonth = null;
        this.expirationYear = null;
        this.id = null;
        this.lastFourDigits = nonNull(lastFourDigits, "lastFourDigits");
    }

    private final Brand brand;
    private final String cardholderName;
    private final Integer expirationMonth;
    private final Integer expirationYear;
    private final String id;
    private final String lastFourDigits;

    /**
     * Field values are read once at this point, so later setter calls on the same builder do not
     * change this card.
     */
    private Card(Builder builder) {
        this.brand = builder.brand;
        this.cardholderName = builder.cardholderName;
        this.expirationMonth = builder.expirationMonth;
        this.expirationYear = builder.expirationYear;
        this.id = builder.id;
        this.lastFourDigits = builder.lastFourDigits;
    }

    /** The brand of the card. */
    public Brand getBrand() {
        return brand;
    }

    /** The cardholder's name. */
    public String getCardholderName() {
        return cardholderName;
    }

    /** The expiration year. */
    public Integer getExpirationYear() {
        return expirationYear;
    }

    /** The expiration month. */
    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    /** An opaque identifier for this card. */
    public String getId() {
        return id;
    }

    /** The last four digits of the card. */
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance is never equal to a Card, although Card
        // is final anyway.
        if (o == null || getClass() != o.getClass()) return false;

        Card card = (Card) o;

        if (brand != card.brand) return false;
        if (lastFourDigits != null ? !lastFourDigits.equals(card.lastFourDigits) : card.lastFourDigits != null) {
            return false;
        }
        if (cardholderName != null ? !cardholderName.equals(card.cardholderName) : card.cardholderName != null) {
            return false;
        }
        if (id != null ? !id.equals(card.id) : card.id != null) return false;
        if (expirationMonth != null ? !expirationMonth.equals(card.expirationMonth) : card.expirationMonth != null) {
            return false;
        }
        return !(expirationYear != null ? !expirationYear.equals(card.expirationYear) : card.expirationYear != null);
    }

    @Override public int hashCode() {
        // Uses the same fields as equals, with null counted as 0. For a card with only brand and
        // digits set, the four trailing zeros leave (h(brand) * 31 + h(digits)) * 31^4.
        int result = brand != null ? brand.hashCode() : 0;
        result = 31 * result + (lastFourDigits != null ? lastFourDigits.hashCode() : 0);
        result = 31 * result + (cardholderName != null ? cardholderName.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (expirationMonth != null ? expirationMonth.hashCode() : 0);
        result = 31 * result + (expirationYear != null ? expirationYear.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        // Unset optional fields print as null, shown quoted for the strings, for example
        // cardholderName='null'.
        return "Card{" +
            "brand=" + brand +
            ", cardholderName='" + cardholderName + '\'' +
            ", expirationMonth=" + expirationMonth +
            ", expirationYear=" + expirationYear +
            ", id='" + id + '\'' +
            ", lastFourDigits='" + lastFourDigits + '\'' +
            '}';
    }

    /** Builder for {@link Card}. */
    public static final class Builder {
        private Brand brand;
        private String cardholderName;
        private String id;
        private Integer expirationMonth;
        private Integer expirationYear;
        private String lastFourDigits;

        private Builder(Brand brand, String lastFourDigits) {
            this.brand = brand;
            this.cardholderName = null;
            this.id = null;
            this.expirationMonth = null;
            this.expirationYear = null;
            this.lastFourDigits = lastFourDigits;
        }

        /** Set the cardholder's name. */
        public Builder cardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
            return this;
        }

        /** Set the card ID, an opaque identifier. */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /** Set the expiration month. */
        public Builder expirationMonth(int expirationMonth) {
            // The int is boxed to Integer with no range check, so 13 is stored as is. The builder
            // has no way to clear a month or year once it is set.
            this.expirationMonth = expirationMonth;
            return this;
        }

        /** Set the expiration year. */
        public Builder expirationYear(int expirationYear) {
            this.expirationYear = expirationYear;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new Card from the builder's current
         * state.
         */
        public Card build() {
            return new Card(this);
        }
    }

}
