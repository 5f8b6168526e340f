package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.internal.InternalSdkHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tipping settings for a checkout request.
 *
 * <p>Controls whether a custom tip field is shown, whether a separate tip screen is shown, and
 * which tip percentages are offered to the buyer.</p>
 *
 * @see Tender
 */
public final class TipSettings {
    /**
     * By default both flags are false and the percentages are 15, 20 and 25.
     */
    private final boolean showCustomTipField;
    private final boolean showSeparateTipScreen;
    private final List<Integer> tipPercentages;

    /**
     * Creates a tip settings builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private TipSettings(Builder builder) {
        this.showCustomTipField = builder.showCustomTipField;
        this.showSeparateTipScreen = builder.showSeparateTipScreen;
        this.tipPercentages = Collections.unmodifiableList(new ArrayList<>(builder.tipPercentages));
    }

    /**
     * True if a custom tip field option should be available for
     * the buyer-facing screen, otherwise false.
     *
     * <p>The custom tip field option is disabled by default.
     */
    public boolean getShowCustomTipField() {
        return showCustomTipField;
    }

    /**
     * True if a separate, buyer-facing tip screen should be shown, otherwise false.
     *
     * <p>Returns false by default.</p>
     */
    public boolean getShowSeparateTipScreen() {
        return showSeparateTipScreen;
    }

    /**
     * The tip percentages to display on the buyer-facing tipping screens.
     */
    public List<Integer> getTipPercentages() {
        return tipPercentages;
    }

    /**
     * Creates a {@link Builder} for creating a modified copy of
     * this {@code TipSettings} instance.
     */
    public Builder buildUpon() {
        // The list goes to a fresh builder whose setter copies each element into that builder's
        // own list. Clearing that list does not empty this instance's percentages.
        return new Builder()
                .showCustomTipField(showCustomTipField)
                .showSeparateTipScreen(showSeparateTipScreen)
                .tipPercentages(tipPercentages);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TipSettings that = (TipSettings) o;

        if (showCustomTipField != that.showCustomTipField) return false;
        if (showSeparateTipScreen != that.showSeparateTipScreen) return false;
        // List equality compares elements in order, so the same percentages in a different order
        // are not equal.
        if (!tipPercentages.equals(that.tipPercentages)) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = (showCustomTipField ? 1 : 0);
        result = 31 * result + (showSeparateTipScreen ? 1 : 0);
        result = 31 * result + tipPercentages.hashCode();
        return result;
    }

    @Override public String toString() {
        return "TipSettings{" +
                "showCustomTipField=" + showCustomTipField +
                ", showSeparateTipScreen=" + showSeparateTipScreen +
                ", tipPercentages=" + tipPercentages +
                '}';
    }

    /**
     * A builder for {@link TipSettings} instances.
     */
    public static final class Builder {
        private boolean showCustomTipField;
        private boolean showSeparateTipScreen;
        /**
         * The reference never changes. Setters replace the contents with clear and add.
         */
        private final List<Integer> tipPercentages;

        private Builder() {
            showCustomTipField = false;
            showSeparateTipScreen = false;
            // The default tip percentages are 15, 20, 25%.
            tipPercentages = new ArrayList<>(Arrays.asList(15, 20, 25));
        }

        /**
         * Sets a custom tip field on the buyer-facing tipping screen.
         *
         * <p>The custom tip field is disabled by default.</p>
         *
         * @param showCustomTipField true if a custom tip field should be available on the
         *                           buyer-facing screen.
         */
        public Builder showCustomTipField(boolean showCustomTipField) {
            this.showCustomTipField = showCustomTipField;
            return this;
        }

        /**
         * Sets whether a separate buyer-facing tip screen is shown.
         *
         * <p>The separate tip screen is disabled by default.</p>
         *
         * @param showSeparateTipScreen true if a separate tip screen should be shown.
         */
        public Builder showSeparateTipScreen(boolean showSeparateTipScreen) {
            this.showSeparateTipScreen = showSeparateTipScreen;
            return this;
        }

        /**
         * Sets tip percentages to display on the default buyer-facing screen or on a separate
         * buyer-facing tip screen.
         *
         * <p>The default tip percentages are 15, 20, and 25%.</p>
         *
         * @param tipPercentages the tip percentages to prompt the buyer with.
         */
        public Builder tipPercentages(int... tipPercentages) {
            InternalSdkHelper.nonNull(tipPercentages, "tipPercentages");
            // This replaces rather than appends, so earlier values, including the defaults, are
            // dropped. An empty array leaves no percentages. Values are stored as given, with no
            // range check, sorting or removal of duplicates.
            this.tipPercentages.clear();
            for (int i : tipPercentages) {
                this.tipPercentages.add(i);
            }
            return this;
        }

        /**
         * Sets tip percentages to display on the default buyer-facing screen or on a separate
         * buyer-facing tip screen.
         *
         * <p>The default tip percentages are 15, 20, and 25%.</p>
         *
         * @param tipPercentages the tip percentages to prompt the buyer with; none may be null.
         */
        public Builder tipPercentages(List<Integer> tipPercentages) {
            InternalSdkHelper.nonNull(tipPercentages, "tipPercentages");
            this.tipPercentages.clear();
            for (Integer tipPercentage : tipPercentages) {
                // The list has already been cleared, so if a null element is rejected partway
                // through, the builder keeps only the elements added before it.
                InternalSdkHelper.nonNull(tipPercentage, "tip percentage");
                this.tipPercentages.add(tipPercentage);
            }
            return this;
        }

        public TipSettings build() {
            return new TipSettings(this);
        }
    }
}
