package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.internal.InternalSdkHelper;

/**
 * Additional card tender details.
 */
public final class TenderCardDetails {
    /** Describes how payment card details were entered. */
    public enum EntryMethod {
        MANUALLY_ENTERED,
        SWIPE,
        CHIP,
        CONTACTLESS
    }

    /**
     * card and entryMethod are never null. cardReceiptDetails may be null.
     */
    private final Card card;
    private final EntryMethod entryMethod;
    private final CardReceiptDetails cardReceiptDetails;

    /**
     * Creates a card tender details builder.
     *
     * @param card card which was used for payment
     * @param entryMethod describes how the card details were entered
     * @param cardReceiptDetails optional card details to display on the receipt
     */
    public static Builder newBuilder(
            Card card, EntryMethod entryMethod, CardReceiptDetails cardReceiptDetails) {
        InternalSdkHelper.nonNull(card, "card");
        InternalSdkHelper.nonNull(entryMethod, "entryMethod");
        // cardReceiptDetails may be null here, unlike in its setter.
        return new Builder(card, entryMethod, cardReceiptDetails);
    }

    private TenderCardDetails(Builder builder) {
        card = builder.card;
        entryMethod = builder.entryMethod;
        cardReceiptDetails = builder.cardReceiptDetails;
    }

    /** The card which was used for payment */
    public Card getCard() {
        return card;
    }

    /** The method by which the reader input the card details */
    public EntryMethod getEntryMethod() {
        return entryMethod;
    }

    /** Additional card details to print on the receipt */
    public CardReceiptDetails getCardReceiptDetails() {
        return cardReceiptDetails;
    }

    /** Creates a {@link Builder} for creating a modified copy of this {@code TenderCardDetails}. */
    public Builder buildUpon() {
        return new Builder(this);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TenderCardDetails that = (TenderCardDetails) o;

        if (!card.equals(that.card)) return false;
        if (entryMethod != that.entryMethod) return false;
        // This is a null-safe comparison because cardReceiptDetails is the only field that can be
        // null.
        if (cardReceiptDetails != null ? !cardReceiptDetails.equals(that.cardReceiptDetails)
                : that.cardReceiptDetails != null) {
            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        int result = card.hashCode();
        result = 31 * result + entryMethod.hashCode();
        result = 31 * result + (cardReceiptDetails != null ? cardReceiptDetails.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "TenderCardDetails{" +
               "card=" + card +
               ", entryMethod=" + entryMethod +
               ", cardReceiptDetails=" + cardReceiptDetails +
               '}';
    }

    /**
     * A builder for {@link TenderCardDetails} instances.
     */
    public static final class Builder {
        private Card card;
        private EntryMethod entryMethod;
        private CardReceiptDetails cardReceiptDetails;

        private Builder(Card card, EntryMethod entryMethod, CardReceiptDetails cardReceiptDetails) {
            this.card = card;
            this.entryMethod = entryMethod;
            this.cardReceiptDetails = cardReceiptDetails;
        }

        /**
         * Copies the three references as they are, so a null receipt detail stays null.
         */
        private Builder(TenderCardDetails tenderCardDetails) {
            this(tenderCardDetails.card, tenderCardDetails.entryMethod,
                    tenderCardDetails.cardReceiptDetails);
        }

        /** Sets the card which was used for payment */
        public Builder card(Card card) {
            this.card = InternalSdkHelper.nonNull(card, "card");
            return this;
        }

        /** Sets the method by which the reader input the card details */
        public Builder entryMethod(EntryMethod entryMethod) {
            this.entryMethod = InternalSdkHelper.nonNull(entryMethod, "entryMethod");
            return this;
        }

        /** Sets any additional card details to print on the receipt */
        public Builder cardReceiptDetails(CardReceiptDetails cardReceiptDetails) {
            // The setter rejects null, so once receipt details are set on a builder they cannot be
            // cleared. Only newBuilder can leave them empty.
            this.cardReceiptDetails =
                    InternalSdkHelper.nonNull(cardReceiptDetails, "cardReceiptDetails");
            return this;
        }

        public TenderCardDetails build() {
            return new TenderCardDetails(this);
        }
    }
}
