/*
 * Computes, for one tax on an order, the amount that tax applies to. It first gathers every cart
 * item and surcharge that has an adjusted item and at least one applied tax into TaxedItemization
 * records. It then sums the adjusted totals of the records carrying the target tax. From that sum
 * it subtracts the per-adjustment amounts collected by taxes in the same or a later phase. The two
 * public methods differ only in whether the target tax's own collected amount is subtracted.
 */
package com.squareup.payment;

import com.squareup.calc.AdjustedItem;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Surcharge;
import com.squareup.checkout.Tax;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaxCalculations {
    private TaxCalculations() {
    }

    private static class TaxedItemizationListBuilder {
        private final List<TaxedItemization> taxedItemizations = new ArrayList<>();

        TaxedItemizationListBuilder() {
        }

        public void add(AdjustedItem adjustedItem, Collection<Tax> appliedTaxes) {
            // Items with no adjusted item or no applied taxes are dropped, so later code never
            // sees a null adjusted item; appliedTaxes itself must be non-null because isEmpty is
            // called on it.
            if (!(adjustedItem == null || appliedTaxes.isEmpty())) {
                this.taxedItemizations.add(new TaxedItemization(adjustedItem, appliedTaxes));
            }
        }

        public List<TaxedItemization> getTaxedItemizations() {
            return this.taxedItemizations;
        }
    }

    protected static class TaxedItemization {
        private final AdjustedItem adjustedItem;
        private final Collection<Tax> appliedTaxes;

        TaxedItemization(AdjustedItem adjustedItem, Collection<Tax> appliedTaxes) {
            this.adjustedItem = adjustedItem;
            this.appliedTaxes = appliedTaxes;
        }

        public long getAdjustedTotal() {
            return this.adjustedItem.getAdjustedTotal();
        }

        public Collection<Tax> getAppliedTaxes() {
            return this.appliedTaxes;
        }

        public Map<String, Long> getItemAdjustments() {
            return this.adjustedItem.getTotalCollectedPerAdjustment();
        }
    }

    /**
     * Only records whose adjustment map holds the target tax id are reduced, and the target tax
     * itself is among the subtracted taxes. Example: adjusted total 1000, target tax collected 80,
     * a later-phase tax collected 20, an earlier-phase tax collected 10, giving 1000 - 80 - 20 =
     * 900.
     */
    public static long calculateAppliedToAmount(Order order, Tax tax) {
        List<TaxedItemization> taxedItemizations = getTaxedItemizations(order);
        long totalAmount = getTotalAmountOfItemizationsHavingTax(taxedItemizations, tax);
        for (TaxedItemization taxedItemization : taxedItemizations) {
            Map<String, Long> itemAdjustments = taxedItemization.getItemAdjustments();
            if (itemAdjustments.containsKey(tax.id)) {
                for (Tax appliedTax : taxedItemization.getAppliedTaxes()) {
                    if (appliedTax.phase().compareTo(tax.phase()) >= 0) {
                        // Every applied tax in the same or a later phase must have an entry in the
                        // adjustment map; a missing entry yields null, and unboxing it throws
                        // NullPointerException.
                        totalAmount -= itemAdjustments.get(appliedTax.id).longValue();
                    }
                }
            }
        }
        return totalAmount;
    }

    /**
     * Same as calculateAppliedToAmount except that the target tax's own amount stays in. With the
     * numbers above, the result is 1000 - 20 = 980.
     */
    public static long calculateAfterApplicationItemizationsTotalAmount(Order order, Tax tax) {
        List<TaxedItemization> taxedItemizations = getTaxedItemizations(order);
        long totalAmount = getTotalAmountOfItemizationsHavingTax(taxedItemizations, tax);
        for (TaxedItemization taxedItemization : taxedItemizations) {
            Map<String, Long> itemAdjustments = taxedItemization.getItemAdjustments();
            if (itemAdjustments.containsKey(tax.id)) {
                for (Tax appliedTax : taxedItemization.getAppliedTaxes()) {
                    if (!appliedTax.id.equals(tax.id) && appliedTax.phase().compareTo(tax.phase()) >= 0) {
                        totalAmount -= itemAdjustments.get(appliedTax.id).longValue();
                    }
                }
            }
        }
        return totalAmount;
    }

    /**
     * The break makes each itemization count at most once, even if the same tax id appears more
     * than once in its applied taxes.
     */
    protected static long getTotalAmountOfItemizationsHavingTax(List<TaxedItemization> itemizations, Tax targetTax) {
        long totalAmount = 0;
        for (TaxedItemization itemization : itemizations) {
            boolean hasTargetTax = false;
            for (Tax tax : itemization.getAppliedTaxes()) {
                if (tax.id.equals(targetTax.id)) {
                    hasTargetTax = true;
                    break;
                }
            }
            if (hasTargetTax) {
                totalAmount += itemization.getAdjustedTotal();
            }
        }
        return totalAmount;
    }

    /**
     * Cart items are added before surcharges, and each group keeps the order returned by the
     * order.
     */
    protected static List<TaxedItemization> getTaxedItemizations(Order order) {
        TaxedItemizationListBuilder builder = new TaxedItemizationListBuilder();
        for (CartItem cartItem : order.getItems()) {
            Collection<Tax> cartItemTaxes = cartItem.appliedTaxes().values();
            builder.add(order.getAdjustedItemOrNull(cartItem), cartItemTaxes);
        }
        for (Surcharge surcharge : order.getSurcharges()) {
            // Copying into a LinkedHashMap keeps the surcharge's iteration order, and the values
            // view is backed by the copy rather than by the surcharge's own map.
            Collection<Tax> surchargeTaxes = new LinkedHashMap<>(surcharge.appliedTaxes()).values();
            builder.add(order.getSurchargeAdjustedItemFor(surcharge), surchargeTaxes);
        }
        return builder.getTaxedItemizations();
    }
}
