package com.squareup.sdk.reader.checkout;

import static com.squareup.sdk.reader.internal.InternalSdkHelper.nonNull;
import static java.util.Collections.unmodifiableSet;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** Parameters describing how a charge will be made. */
public final class CheckoutParameters {
    /**
     * amountMoney must be non-null, since the Builder constructor throws otherwise. Every other
     * value starts at its default: no note, no tip settings, no additional payment types, and all
     * flags false.
     */
    public static Builder newBuilder(Money amountMoney) {
        return new Builder(amountMoney);
    }

    private final Set<AdditionalPaymentType> additionalPaymentTypes;
    private final Money amountMoney;
    private final String note;
    private final TipSettings tipSettings;
    private final boolean skipReceipt;
    private final boolean allowSplitTender;
    private final boolean collectSignature;
    private final boolean usedDeprecatedAlwaysRequireSignature;
    private final boolean delayCapture;

    private CheckoutParameters(Builder builder) {
        // Copies the builder's set so later changes to the builder do not reach this instance.
        // Wraps the copy so callers of getAdditionalPaymentTypes cannot modify it. The empty case
        // creates a fresh empty EnumSet instead of copying.
        this.additionalPaymentTypes =
            unmodifiableSet(builder.additionalPaymentTypes.isEmpty() ? EnumSet.noneOf(AdditionalPaymentType.class)
                : EnumSet.copyOf(builder.additionalPaymentTypes));
        this.amountMoney = builder.amountMoney;
        this.note = builder.note;
        this.tipSettings = builder.tipSettings;
        this.skipReceipt = builder.skipReceipt;
        this.allowSplitTender = builder.allowSplitTender;
        this.collectSignature = builder.collectSignature;
        this.usedDeprecatedAlwaysRequireSignature = builder.setDeprecatedAlwaysRequireSignature;
        this.delayCapture = builder.delayCapture;
    }

    /** The total amount to be charged. */
    public Money getAmountMoney() {
        return amountMoney;
    }

    /** The note included for the payment. */
    public String getNote() {
        return note;
    }

    /** Get a read-only set of AdditionalPaymentTypes. */
    public Set<AdditionalPaymentType> getAdditionalPaymentTypes() {
        return additionalPaymentTypes;
    }

    /** Will the merchant allow split tender payments. */
    public boolean getAllowSplitTender() {
        return allowSplitTender;
    }

    /** Get the tip settings. */
    public TipSettings getTipSettings() {
        return tipSettings;
    }

    /** Will the Square app request a signature from the buyer before completing the transaction. */
    public boolean getCollectSignature() {
        return collectSignature;
    }

    /**
     * Will the Square app request a signature from the buyer before completing the transaction.
     *
     * @deprecated in favor of {@link #getCollectSignature()}.
     */
    @Deprecated
    public boolean getAlwaysRequireSignature() {
        // Reads collectSignature. The value passed to the deprecated builder setter is never
        // stored.
        return collectSignature;
    }

    /** Will the Square app not prompt the buyer to see a receipt after the transaction. */
    public boolean getSkipReceipt() {
        return skipReceipt;
    }

    /** Whether the deprecated {@code alwaysRequireSignature} setter was called on the builder. */
    public boolean getUsedDeprecatedAlwaysRequireSignature() {
        return usedDeprecatedAlwaysRequireSignature;
    }

    /**
     * Whether capture of the payment is delayed; false unless set on the builder.
     */
    public boolean getDelayCapture() {
        return delayCapture;
    }

    /**
     * Returns a {@link Builder} for this instance.
     *
     * <p>Allows callers to transform immutable instances into new instances. In particular, it
     * allows callers to make a copy of this instance, removing an optional value and returning the
     * copy, all without mutating this instance. For example:
     * <pre>
     * // assume checkout is a non-null CheckoutParameters
     * CheckoutParameters copy = checkout.buildUpon()
     *     .noTip()
     *     .build();
     * </pre>
     *
     * <b>Note:</b> it seems silly to use this method to make a <i>exact</i> copy of the instance
     * (e.g., by simply calling {@code checkout.buildUpon().build()}). Instead, callers should
     * simply use the same instance.
     */
    public Builder buildUpon() {
        // Copies the stored values back into a new builder. Note and tip settings are set only
        // when present, because their setters reject null; a new builder already starts with both
        // unset.
        Builder builder = new Builder(amountMoney)
            .additionalPaymentTypes(additionalPaymentTypes)
            .skipReceipt(skipReceipt)
            .allowSplitTender(allowSplitTender)
            .collectSignature(collectSignature)
            .delayCapture(delayCapture);

        if (note != null) {
            builder.note(note);
        }

        if (tipSettings != null) {
            builder.tipSettings(tipSettings);
        }

        return builder;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CheckoutParameters)) return false;

        CheckoutParameters that = (CheckoutParameters) object;

        if (getAllowSplitTender() != that.getAllowSplitTender()) return false;
        if (getCollectSignature() != that.getCollectSignature()) return false;
        if (getSkipReceipt() != that.getSkipReceipt()) return false;
        if (getUsedDeprecatedAlwaysRequireSignature() != that.getUsedDeprecatedAlwaysRequireSignature()) return false;
        if (getDelayCapture() != that.getDelayCapture()) return false;
        if (!getAmountMoney().equals(that.getAmountMoney())) return false;
        if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) return false;
        if (!getAdditionalPaymentTypes().equals(that.getAdditionalPaymentTypes())) return false;
        return getTipSettings() != null ? getTipSettings().equals(that.getTipSettings()) : that.getTipSettings() == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + getAmountMoney().hashCode();
        result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
        result = 31 * result + getAdditionalPaymentTypes().hashCode();
        result = 31 * result + (getAllowSplitTender() ? 1 : 0);
        result = 31 * result + (getCollectSignature() ? 1 : 0);
        result = 31 * result + (getTipSettings() != null ? getTipSettings().hashCode() : 0);
        result = 31 * result + (getSkipReceipt() ? 1 : 0);
        result = 31 * result + (getUsedDeprecatedAlwaysRequireSignature() ? 1 : 0);
        result = 31 * result + (getDelayCapture() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutParameters{" +
            "amountMoney=" + amountMoney +
            ", note='" + note + '\'' +
            ", additionalPaymentTypes=" + additionalPaymentTypes +
            ", allowSplitTender=" + allowSplitTender +
            ", collectSignature=" + collectSignature +
            ", tipSettings=" + tipSettings +
            ", skipReceipt=" + skipReceipt +
            ", usedDeprecatedAlwaysRequireSignature=" + usedDeprecatedAlwaysRequireSignature +
            ", delayCapture=" + delayCapture +
            '}';
    }

    /** Builder for {@link CheckoutParameters}. */
    public static final class Builder {
        private Money amountMoney;
        private String note;
        private final Set<AdditionalPaymentType> additionalPaymentTypes;
        private boolean allowSplitTender;
        private TipSettings tipSettings;
        private boolean collectSignature;
        private boolean skipReceipt;
        private boolean setDeprecatedAlwaysRequireSignature;
        private boolean delayCapture;

        private Builder(Money amountMoney) {
            nonNull(amountMoney, "amountMoney");
            this.amountMoney = amountMoney;
            this.note = null;
            this.additionalPaymentTypes = EnumSet.noneOf(AdditionalPaymentType.class);
            this.allowSplitTender = false;
            this.tipSettings = null;
            this.collectSignature = false;
            this.skipReceipt = false;
            this.setDeprecatedAlwaysRequireSignature = false;
            this.delayCapture = false;
        }

        /** The total amount to be charged. */
        public Builder amountMoney(Money amountMoney) {
            this.amountMoney = nonNull(amountMoney, "amountMoney");
            return this;
        }

        /** The note included for the payment. */
        public Builder note(String note) {
            // Null is rejected here. Use noNote to clear the note.
            this.note = nonNull(note, "note");
            return this;
        }

        /** Remove any previously set note. */
        public Builder noNote() {
            this.note = null;
            return this;
        }

        /** Replace the payment types that you may choose to accept with the given set. */
        public Builder additionalPaymentTypes(Set<AdditionalPaymentType> paymentTypes) {
            // Replaces rather than merges: the current set is cleared first, so calling this twice
            // keeps only the second set. A null element makes addAll throw NullPointerException
            // after the clear has already emptied the set.
            nonNull(paymentTypes, "paymentTypes");
            this.additionalPaymentTypes.clear();
            this.additionalPaymentTypes.addAll(paymentTypes);
            return this;
        }

        /** Replace the payment types that you may choose to accept with the given ones. */
        public Builder additionalPaymentTypes(AdditionalPaymentType... paymentTypes) {
            // Same replace behaviour as the Set overload. Calling with no arguments leaves the set
            // empty, like noAdditionalPaymentTypes.
            nonNull(paymentTypes, "paymentTypes");
            this.additionalPaymentTypes.clear();
            this.additionalPaymentTypes.addAll(Arrays.asList(paymentTypes));
            return this;
        }

        /** Remove any previously set payment types. */
        public Builder noAdditionalPaymentTypes() {
            this.additionalPaymentTypes.clear();
            return this;
        }

        /** Will the merchant allow split tender payments. */
        public Builder allowSplitTender(boolean allowSplitTender) {
            this.allowSplitTender = allowSplitTender;
            return this;
        }

        /** Set tip settings */
        public Builder tipSettings(TipSettings tipSettings) {
            // Null is rejected here. Use noTip to clear tip settings.
            this.tipSettings = nonNull(tipSettings, "tipSettings");
            return this;
        }

        /** Remove any previously set tip settings. */
        public Builder noTip() {
            this.tipSettings = null;
            return this;
        }

        /**
         * Records that this deprecated setter was used; the given value is ignored.
         *
         * @deprecated in favor of {@link #collectSignature(boolean)}.
         */
        @Deprecated
        public Builder alwaysRequireSignature(boolean ignored) {
            // Only records that this setter was called. collectSignature is left unchanged, so a
            // signature is requested only if collectSignature(true) is also called.
            setDeprecatedAlwaysRequireSignature = true;
            return this;
        }

        /** Will the Square app request a signature from the buyer before completing the transaction. */
        public Builder collectSignature(boolean collectSignature) {
            this.collectSignature = collectSignature;
            return this;
        }

        /** Will the Square app not prompt the buyer to see a receipt after the transaction. */
        public Builder skipReceipt(boolean skipReceipt) {
            this.skipReceipt = skipReceipt;
            return this;
        }

        /** Whether capture of the payment is delayed. */
        public Builder delayCapture(boolean delayCapture) {
            this.delayCapture = delayCapture;
            return this;
        }

        /**
         * Can be called repeatedly. Each instance gets its own copy of the payment types.
         */
        public CheckoutParameters build() {
            return new CheckoutParameters(this);
        }
    }
}
