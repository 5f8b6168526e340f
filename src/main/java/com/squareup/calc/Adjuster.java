/*
 * Defines order-level totals on top of abstract sources of items, surcharges, applied adjustments
 * and per-id collected amounts. Each public accessor, other than the abstract ones, first calls
 * calculate(), either itself or through another accessor, so getTotal() triggers it several times.
 * Amounts are summed as BigDecimal and converted with longValueExact, which throws
 * ArithmeticException when a sum has a fractional part or exceeds the long range. getSubtotal is
 * the base amounts plus the discount totals, and getTotal adds the surcharges and the ADDITIVE
 * taxes to it.
 */
package com.squareup.calc;

import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Surcharge;
import com.squareup.calc.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class Adjuster {

  public abstract List<Item> getItems();

  public abstract List<Surcharge> getSurcharges();

  public abstract Map<String, Adjustment> getAppliedDiscounts();

  public abstract Map<String, Adjustment> getAppliedTaxes();

  /**
   * @return the {@link AdjustedItem} for the specified item.
   */
  public AdjustedItem getAdjustedItemFor(Item item) {
    calculate();
    return getAdjustedItems().get(item);
  }

  /**
   * @return the {@link AdjustedItem} for the specified surcharge.
   */
  public AdjustedItem getSurchargeAdjustedItemFor(Surcharge surcharge) {
    calculate();
    // The surcharge is first mapped to its item through getSurchargeItemFor, and that item is the
    // key into the adjusted-item map.
    return getAdjustedItems().get(getSurchargeItemFor(surcharge));
  }

  public abstract Map<Item, AdjustedItem> getAdjustedItems();

  public abstract Map<String, BigDecimal> getCollectedAmountPerDiscount();

  public long getTotalCollectedForDiscount(Adjustment adjustment) {
    calculate();
    BigDecimal collectedForDiscount = getCollectedAmountPerDiscount().get(adjustment.id());
    // An adjustment with no collected entry reports 0 rather than failing.
    return collectedForDiscount != null ? collectedForDiscount.longValueExact() : 0L;
  }

  /** Returns the sum of all discount adjustments that were collected. */
  public long getTotalCollectedForAllDiscounts() {
    calculate();
    BigDecimal total = BigDecimal.ZERO;
    Map<String, BigDecimal> collectedPerAdjustment = getCollectedAmountPerDiscount();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      total = BigDecimalHelper.plus(total, entry.getValue());
    }

    return total.longValueExact();
  }

  public abstract Map<String, BigDecimal> getCollectedAmountPerTax();

  public long getTotalCollectedForTax(Adjustment tax) {
    calculate();
    BigDecimal collectedForTax = getCollectedAmountPerTax().get(tax.id());
    return collectedForTax != null ? collectedForTax.longValueExact() : 0L;
  }

  /** Returns the sum of all ADDITIVE tax adjustments that were collected. */
  public long getTotalCollectedForAdditiveTaxes() {
    calculate();
    BigDecimal sum = BigDecimal.ZERO;
    Map<String, BigDecimal> collectedPerAdjustment = getCollectedAmountPerTax();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // Every tax id in the collected map must also be a key of getAppliedTaxes, since its
      // inclusion type is read from there.
      Adjustment adjustment = getAppliedTaxes().get(entry.getKey());
      if (adjustment.inclusionType() == InclusionType.ADDITIVE) {
        sum = BigDecimalHelper.plus(sum, entry.getValue());
      }
    }
    return sum.longValueExact();
  }

  public long getTotalCollectedForInclusiveTaxes() {
    calculate();
    BigDecimal sum = BigDecimal.ZERO;
    Map<String, BigDecimal> collectedPerAdjustment = getCollectedAmountPerTax();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment adjustment = getAppliedTaxes().get(entry.getKey());
      if (adjustment.inclusionType() == InclusionType.INCLUSIVE) {
        sum = BigDecimalHelper.plus(sum, entry.getValue());
      }
    }
    return sum.longValueExact();
  }

  /**
   * Returns the sum of all tax adjustments that were collected.
   */
  public long getTotalCollectedForAllTaxes() {
    calculate();
    BigDecimal total = BigDecimal.ZERO;
    Map<String, BigDecimal> collectedPerAdjustment = getCollectedAmountPerTax();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      total = BigDecimalHelper.plus(total, entry.getValue());
    }

    return total.longValueExact();
  }

  public abstract Map<String, BigDecimal> getCollectedAmountPerSurcharge();

  /**
   * @param surcharge the given charge
   * @return the item representing the given {@link Surcharge}.
   */
  public abstract Item getSurchargeItemFor(Surcharge surcharge);

  public long getTotalCollectedForAllSurcharges() {
    calculate();
    BigDecimal total = BigDecimal.ZERO;
    Map<String, BigDecimal> collectedPerAdjustment = getCollectedAmountPerSurcharge();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      total = BigDecimalHelper.plus(total, entry.getValue());
    }

    return total.longValueExact();
  }

  public long getSubtotal() {
    // Discount totals are added, so base amounts of 1000 with discounts collected as -150 give
    // 850.
    return getAggregateBaseAmount() + getTotalCollectedForAllDiscounts();
  }

  /** Returns subtotal plus all surcharges and ADDITIVE tax adjustments. */
  public long getTotal() {
    // Inclusive taxes are left out because they are already part of the item prices.
    return getSubtotal()
        + getTotalCollectedForAllSurcharges()
        + getTotalCollectedForAdditiveTaxes();
  }

  private long getAggregateBaseAmount() {
    calculate();
    long total = 0;
    for (Item item : getItems()) {
      // Plain long addition, so an extremely large sum wraps around instead of throwing, unlike
      // the longValueExact totals.
      total += item.baseAmount();
    }

    return total;
  }

  public abstract void calculate();
}
