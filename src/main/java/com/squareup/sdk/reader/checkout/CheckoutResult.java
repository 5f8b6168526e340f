package com.squareup.sdk.reader.checkout;

import static com.squareup.sdk.reader.internal.InternalSdkHelper.nonNull;
import static java.util.Collections.unmodifiableSet;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/** The result of a successful checkout. */
public final class CheckoutResult {
    /** A builder for {@link CheckoutResult}. */
    public static final class Builder {
        private Date createdAt;
        private Money totalTipMoney;
        private String transactionId;
        private final Set<Tender> tenders;
        private String locationId;
        private String transactionClientId;
        private Money totalMoney;

        /** A builder with the checkout's location, total money and client transaction ID. */
        private Builder(String locationId, Money totalMoney, String transactionClientId) {
            // LinkedHashSet keeps tenders in the order added and drops a tender equal to one
            // already present.
            this.tenders = new LinkedHashSet<>();
            this.locationId = locationId;
            this.transactionClientId = transactionClientId;
            this.totalMoney = totalMoney;
            this.transactionId = null;
            this.createdAt = new Date();
            this.totalTipMoney = new Money(0, totalMoney.getCurrencyCode());
        }

        /**
         * Runs the main constructor first, then overwrites the defaults it set (a new Date and a
         * zero tip) with the result's values. This way the copy keeps the original creation time
         * and tip.
         */
        private Builder(CheckoutResult checkoutResult) {
            this(checkoutResult.locationId, checkoutResult.totalMoney, checkoutResult.transactionClientId);
            this.createdAt = checkoutResult.createdAt;
            this.totalTipMoney = checkoutResult.totalTipMoney;
            this.transactionId = checkoutResult.transactionId;
            this.tenders.addAll(checkoutResult.tenders);
        }

        public Builder locationId(String locationId) {
            this.locationId = nonNull(locationId, "locationId");
            return this;
        }

        /** The total money for the checkout. */
        public Builder totalMoney(Money totalMoney) {
            this.totalMoney = nonNull(totalMoney, "totalMoney");
            return this;
        }

        /** A client-assigned ID for the transaction. */
        public Builder transactionClientId(String transactionClientId) {
            this.transactionClientId = nonNull(transactionClientId, "transactionClientId");
            return this;
        }

        /** The identifier of the transaction. */
        public Builder transactionId(String transactionId) {
            this.transactionId = nonNull(transactionId, "transactionId");
            return this;
        }

        /** Remove any previously set transaction ID. */
        public Builder noTransactionId() {
            this.transactionId = null;
            return this;
        }

        /** The total tip money for the checkout. */
        public Builder totalTipMoney(Money totalTipMoney) {
            this.totalTipMoney = nonNull(totalTipMoney, "totalTipMoney");
            return this;
        }

        /**
         * The datetime, in a Date, of when the checkout was created.
         *
         * Defaults to when the {@link CheckoutResult.Builder} was instantiated.
         */
        public Builder createdAt(Date createdAt) {
            this.createdAt = nonNull(createdAt, "createdAt");
            return this;
        }

        /** Add a {@link Tender} used in the transaction. */
        public Builder addTender(Tender tender) {
            tenders.add(nonNull(tender, "tender"));
            return this;
        }

        /** Remove any previously added tenders. */
        public Builder noTenders() {
            tenders.clear();
            return this;
        }

        public CheckoutResult build() {
            return new CheckoutResult(this);
        }
    }

    /**
     * All three arguments must be non-null. equals and hashCode dereference locationId, totalMoney
     * and transactionClientId without null checks, and the setters keep them non-null.
     */
    public static Builder newBuilder(String locationId, Money totalMoney, String transactionClientId) {
        nonNull(locationId, "locationId");
        nonNull(totalMoney, "totalMoney");
        nonNull(transactionClientId, "transactionClientId");
        return new Builder(locationId, totalMoney, transactionClientId);
    }

    private final String locationId;
    private final Money totalMoney;
    private final String transactionClientId;
    private final String transactionId;
    private final Money totalTipMoney;
    private final Date createdAt;
    private final Set<Tender> tenders;

    /** The identifier of the location on which the checkout was processed. */
    public String getLocationId() {
        return locationId;
    }

    /** The total money for the checkout. */
    public Money getTotalMoney() {
        return totalMoney;
    }

    /** A client-assigned ID for the transaction. */
    public String getTransactionClientId() {
        return transactionClientId;
    }

    /** The identifier of the transaction. */
    public String getTransactionId() {
        return transactionId;
    }

    /** The total tip money for the checkout. */
    public Money getTotalTipMoney() {
        return totalTipMoney;
    }

    /** The datetime of when the checkout was created. */
    public Date getCreatedAt() {
        return createdAt;
    }

    /** The tenders used in the transaction. */
    public Set<Tender> getTenders() {
        return tenders;
    }

    /**
     * Returns a {@link CheckoutResult.Builder} for this instance.
     *
     * <p>Allows callers to transform immutable instances into new instances. In particular, it
     * allows callers to make a copy of this instance, removing an optional value and returning the
     * copy, all without mutating this instance. For example:
     * <pre>
     * // assume checkoutResult is a non-null CheckoutResult
     * CheckoutResult copy = checkoutResult.buildUpon()
     *     .noTransactionId()
     *     .build();
     * </pre>
     *
     * <b>Note:</b> it seems silly to use this method to make a <i>exact</i> copy of the instance
     * (e.g., by simply calling {@code checkoutResult.buildUpon().build()}). Instead, callers should
     * simply use the same instance.
     */
    Builder buildUpon() {
        return new Builder(this);
    }

    private CheckoutResult(Builder builder) {
        // The default tip takes its currency from the totalMoney given when the builder was
        // created. Changing totalMoney to another currency without also setting totalTipMoney
        // makes build throw. For example, a builder created with a total in one currency and then
        // given a total in another still holds a zero tip in the first currency. Currency codes
        // are compared with !=, as Money.equals does.
        if (builder.totalMoney.getCurrencyCode() != builder.totalTipMoney.getCurrencyCode()) {
            throw new IllegalArgumentException("All moneys in a CheckoutResult must have the same currency code. "
                + "totalMoney currency is " + builder.totalMoney.getCurrencyCode()
                + " but totalTipMoney currency is " + builder.totalTipMoney.getCurrencyCode());
        }

        this.locationId = builder.locationId;
        this.totalMoney = builder.totalMoney;
        this.transactionClientId = builder.transactionClientId;
        this.transactionId = builder.transactionId;
        this.totalTipMoney = builder.totalTipMoney;
        this.createdAt = builder.createdAt;
        // Copies the tenders so that adding to or clearing the builder afterwards leaves this
        // result unchanged. The copy keeps insertion order and cannot be modified by callers.
        this.tenders = unmodifiableSet(new LinkedHashSet<Tender>(builder.tenders));
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutResult that = (CheckoutResult) o;

        if (!locationId.equals(that.locationId)) return false;
        if (!totalMoney.equals(that.totalMoney)) return false;
        if (!transactionClientId.equals(that.transactionClientId)) return false;
        // transactionId is the only field that may be null.
        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) {
            return false;
        }
        if (!totalTipMoney.equals(that.totalTipMoney)) return false;
        if (!createdAt.equals(that.createdAt)) return false;
        return tenders.equals(that.tenders);
    }

    @Override public int hashCode() {
        int result = locationId.hashCode();
        result = 31 * result + totalMoney.hashCode();
        result = 31 * result + transactionClientId.hashCode();
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        result = 31 * result + totalTipMoney.hashCode();
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + tenders.hashCode();
        return result;
    }

    @Override public String toString() {
        return "CheckoutResult{" +
            "locationId='" + locationId + '\'' +
            ", totalMoney=" + totalMoney +
            ", transactionClientId='" + transactionClientId + '\'' +
            ", transactionId='" + transactionId + '\'' +
            ", totalTipMoney=" + totalTipMoney +
            ", createdAt=" + createdAt +
            ", tenders=" + tenders +
            '}';
    }
}
