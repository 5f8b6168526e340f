/*
 * Holds one order item together with the amounts recorded against it and derives its subtotal,
 * taxable subtotal, phase bases and totals from them. A calculator records each adjustment through
 * recordAdjustment, and the per-phase sums then feed getBasisForPhase, which chains each phase's
 * basis onto the earlier phases. Lookups by adjustment id resolve first against the item's applied
 * taxes and then against its applied discounts. The subtotal is cached on first read, so when
 * discounts are recorded and the subtotal is read determines the results. Public getters truncate
 * BigDecimal amounts to long with longValue.
 */
package com.squareup.calc;

import static com.squareup.calc.constants.CalculationPhase.DISCOUNT_AMOUNT_PHASE;
import static com.squareup.calc.constants.CalculationPhase.DISCOUNT_PERCENTAGE_PHASE;
import static com.squareup.calc.constants.CalculationPhase.FEE_SUBTOTAL_PHASE;
import static com.squareup.calc.constants.CalculationPhase.FEE_TOTAL_PHASE;
import static com.squareup.calc.constants.InclusionType.ADDITIVE;
import static com.squareup.calc.constants.InclusionType.INCLUSIVE;
import static com.squareup.calc.constants.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Represents an {@link Item} and all of the adjustments that apply to it. */
public class AdjustedItem {
  /**
   * Source of base amount, applied taxes and applied discounts; every recorded adjustment id is
   * expected to be a key of one of its two maps.
   */
  final Item rawItem;

  /** Keeps track of the cumulative amount collected for each adjustment. */
  private final Map<String, BigDecimal> collectedPerAdjustment = new LinkedHashMap<>();
  /**
   * Keeps track of the cumulative amount collected for each {@link CalculationPhase}. Missing
   * phases read as zero.
   */
  private final Map<CalculationPhase, BigDecimal> collectedPerPhase =
      new EnumMap<CalculationPhase, BigDecimal>(CalculationPhase.class) {
        // Only get is overridden, so an unrecorded phase reads as ZERO while entrySet, containsKey
        // and size still see only recorded phases.
        @Override
        public BigDecimal get(Object key) {
          BigDecimal decimal = super.get(key);
          return decimal == null ? BigDecimal.ZERO : decimal;
        }
      };
  /**
   * Keeps track of the cumulative amount collected for each {@link CalculationPhase} resulting from
   * any adjustments in that phase that do not modify the taxable basis.
   */
  private final Map<CalculationPhase, BigDecimal> nonTaxBasisModifyingAdjustmentsCollectedPerPhase =
      new EnumMap<CalculationPhase, BigDecimal>(CalculationPhase.class) {
        @Override
        public BigDecimal get(Object key) {
          BigDecimal decimal = super.get(key);
          return decimal == null ? BigDecimal.ZERO : decimal;
        }
      };
  private BigDecimal subtotal;
  private BigDecimal surChargePhase_preFeeAmount;

  AdjustedItem(Item rawItem) {
    this.rawItem = rawItem;
  }

  /**
   * Retrieve the total amount collected for each {@link com.squareup.calc.order.Adjustment
   * adjustment} applied to this {@link AdjustedItem}.
   */
  public Map<String, Long> getTotalCollectedPerAdjustment() {
    Map<String, Long> totalsMap = new LinkedHashMap<>();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // longValue drops the fractional part toward zero, so 12.7 becomes 12 and -3.5 becomes -3.
      totalsMap.put(entry.getKey(), entry.getValue().longValue());
    }
    return totalsMap;
  }

  /** Returns the sum of all discount adjustments that were collected. */
  public long getTotalCollectedForAllDiscounts() {
    // Reads the two discount phase sums rather than the per-adjustment map.
    return getTotalDiscountAdjustment().longValue();
  }

  /** Returns the sum of all inclusive tax adjustments that were collected. */
  public long getTotalCollectedForInclusiveTaxes() {
    long total = 0;
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment adjustment = getOrderAdjustment(entry.getKey());
      if (adjustment.inclusionType() == INCLUSIVE) {
        // Each amount is truncated before summing, so two inclusive amounts of 0.6 add up to 0
        // here, where summing first would give 1.
        total += entry.getValue().longValue();
      }
    }
    return total;
  }

  /** Returns the sum of all tax adjustments that were added. */
  public long getTotalCollectedForAllTaxes() {
    BigDecimal total = BigDecimal.ZERO;
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      // Only ids present in appliedTaxes count; the sum stays a BigDecimal and is truncated once
      // at the end.
      if (rawItem.appliedTaxes().containsKey(entry.getKey())) {
        total = BigDecimalHelper.plus(total, entry.getValue());
      }
    }
    return total.longValue();
  }

  public long getBaseAmount() {
    return rawItem.baseAmount();
  }

  /** Returns the subtotal, which is base amount plus all discount adjustments. */
  public BigDecimal getSubtotal() {
    // Computed once and cached; discounts recorded after the first call are not reflected, and
    // recordAdjustment does not clear the cache.
    if (subtotal == null) {
      // Discount amounts are added to the base, so a base of 1000 with a discount recorded as -100
      // gives 900.
      subtotal =
          BigDecimalHelper.plus(
              new BigDecimal(rawItem.baseAmount(), MathContext.UNLIMITED),
              getTotalDiscountAdjustment());
    }
    return subtotal;
  }

  /**
   * Sum of the discount-phase amounts whose adjustments were marked DO_NOT_MODIFY_TAX_BASIS.
   */
  private BigDecimal getNonTaxBasisModifyingDiscountAdjustment() {
    return BigDecimalHelper.plus(
        nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(DISCOUNT_PERCENTAGE_PHASE),
        nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(DISCOUNT_AMOUNT_PHASE));
  }

  /** Returns the sum of subtotal plus all ADDITIVE fee adjustments. */
  public long getAdjustedTotal() {
    BigDecimal total = getSubtotal();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment adjustment = getOrderAdjustment(entry.getKey());
      // Only adjustments whose phase reports isFee() and whose inclusion type is ADDITIVE raise
      // the total; inclusive ones are already inside the subtotal.
      if (adjustment.phase().isFee() && adjustment.inclusionType() == ADDITIVE) {
        total = BigDecimalHelper.plus(total, entry.getValue());
      }
    }
    return total.longValue();
  }

  public BigDecimal getTaxableSubtotal() {
    // Subtracting those discounts adds them back: a subtotal of 900 that includes a -100 discount
    // which does not modify the tax basis gives a taxable subtotal of 1000.
    return BigDecimalHelper.minus(getSubtotal(), getNonTaxBasisModifyingDiscountAdjustment());
  }

  @Override
  public String toString() {
    return "AdjustedItem{" + rawItem + '}';
  }

  /**
   * Increases the total collected for the given {@link com.squareup.calc.order.Adjustment} by the
   * given amount.
   */
  void recordAdjustment(Adjustment adjustment, BigDecimal amount) {
    CalculationPhase phase = adjustment.phase();
    // Phase sums accumulate across calls, while the per-adjustment entry below is replaced, so
    // recording the same id twice keeps only the last amount there but both in the phase sums.
    collectedPerPhase.put(phase, BigDecimalHelper.plus(collectedPerPhase.get(phase), amount));
    if (adjustment.taxBasis() == DO_NOT_MODIFY_TAX_BASIS) {
      nonTaxBasisModifyingAdjustmentsCollectedPerPhase.put(
          phase, BigDecimalHelper.plus(nonTaxBasisModifyingAdjustmentsCollectedPerPhase.get(phase),
              amount));
    }
    // LinkedHashMap keeps first-insertion order for ids, which the getters iterate in.
    collectedPerAdjustment.put(adjustment.id(), amount);
  }

  /**
   * Each basis builds on the earlier phase: with base 1000, a percentage discount of -100 and an
   * amount discount of -50, the percentage basis is 900 and the amount basis is 850. Fee subtotal
   * and surcharge share the pre-fee amount, the fee total adds the fee-subtotal amounts, and the
   * surcharge total adds the fee-total amounts and the non-tax-basis-modifying discounts.
   */
  BigDecimal getBasisForPhase(CalculationPhase phase) {
    if (phase != null) {
      switch (phase) {
        case DISCOUNT_PERCENTAGE_PHASE:
          return BigDecimalHelper.plus(new BigDecimal(rawItem.baseAmount()),
              collectedPerPhase.get(DISCOUNT_PERCENTAGE_PHASE));
        case DISCOUNT_AMOUNT_PHASE:
          return BigDecimalHelper.plus(getBasisForPhase(DISCOUNT_PERCENTAGE_PHASE),
              collectedPerPhase.get(DISCOUNT_AMOUNT_PHASE));
        case SURCHARGE_PHASE:
        case FEE_SUBTOTAL_PHASE:
          return getPreFeeAmount();
        case FEE_TOTAL_PHASE:
          return BigDecimalHelper.plus(getBasisForPhase(FEE_SUBTOTAL_PHASE),
              collectedPerPhase.get(FEE_SUBTOTAL_PHASE));
        case SURCHARGE_TOTAL_PHASE:
          return BigDecimalHelper.plus(
              BigDecimalHelper.plus(getBasisForPhase(FEE_TOTAL_PHASE),
                  collectedPerPhase.get(FEE_TOTAL_PHASE)),
              getNonTaxBasisModifyingDiscountAdjustment());
      }
    }
    // Reached for a null phase and for any phase without a case above.
    throw new AssertionError("Unrecognized calculation phase: " + phase);
  }

  void roundPreFeeAmount() {
    // Initialize pre-fee amount to subtotal, then subtract inclusive taxes.
    surChargePhase_preFeeAmount = getSubtotal();
    for (Map.Entry<String, BigDecimal> entry : collectedPerAdjustment.entrySet()) {
      Adjustment adjustment = getOrderAdjustment(entry.getKey());
      if (adjustment.inclusionType() == INCLUSIVE) {
        surChargePhase_preFeeAmount =
            BigDecimalHelper.minus(surChargePhase_preFeeAmount, entry.getValue());
      }
    }
  }

  private BigDecimal getPreFeeAmount() {
    BigDecimal inclusiveSubtotalRate = BigDecimal.ZERO;
    BigDecimal inclusiveTotalRate = BigDecimal.ZERO;
    BigDecimal additiveSubtotalRate = BigDecimal.ZERO;
    BigDecimal additiveTotalRate = BigDecimal.ZERO;
    // Sum the tax rates per inclusion type and fee phase.
    for (Adjustment adjustment : rawItem.appliedTaxes().values()) {
      if (adjustment.inclusionType() == INCLUSIVE) {
        if (adjustment.phase() == FEE_SUBTOTAL_PHASE) {
          inclusiveSubtotalRate = BigDecimalHelper.plus(inclusiveSubtotalRate, adjustment.rate());
        } else if (adjustment.phase() == FEE_TOTAL_PHASE) {
          inclusiveTotalRate = BigDecimalHelper.plus(inclusiveTotalRate, adjustment.rate());
        } else {
          throw new AssertionError(
              "Unexpected phase ("
                  + adjustment.phase()
                  + ") or inclusion type ("
                  + adjustment.inclusionType()
                  + ")");
        }
      } else if (adjustment.inclusionType() == ADDITIVE) {
        if (adjustment.phase() == FEE_SUBTOTAL_PHASE) {
          additiveSubtotalRate = BigDecimalHelper.plus(additiveSubtotalRate, adjustment.rate());
        } else if (adjustment.phase() == FEE_TOTAL_PHASE) {
          additiveTotalRate = BigDecimalHelper.plus(additiveTotalRate, adjustment.rate());
        } else {
          throw new AssertionError(
              "Unexpected phase ("
                  + adjustment.phase()
                  + ") or inclusion type ("
                  + adjustment.inclusionType()
                  + ")");
        }
      } else {
        throw new AssertionError(
            "Unexpected phase ("
                + adjustment.phase()
                + ") or inclusion type ("
                + adjustment.inclusionType()
                + ")");
      }
    }
    BigDecimal multiplier =
        BigDecimalHelper.plus(BigDecimalHelper.plus(BigDecimal.ONE, inclusiveSubtotalRate),
            additiveSubtotalRate);
    // Divides the taxable subtotal by 1 + inclusive subtotal rate + inclusive total rate times (1
    // + inclusive subtotal rate + additive subtotal rate), treating the total-phase rate as
    // applying on top of the subtotal-phase taxes. Example: 1100 with one inclusive subtotal rate
    // of 0.1 divides by 1.1, giving 1000; with no taxes the divisor is 1 and the taxable subtotal
    // comes back unchanged.
    return BigDecimalHelper.divide(
        getTaxableSubtotal(),
        BigDecimalHelper.plus(
            BigDecimalHelper.plus(BigDecimal.ONE, inclusiveSubtotalRate),
            BigDecimalHelper.times(inclusiveTotalRate, multiplier)));
  }

  /** Returns total discount adjustments. */
  private BigDecimal getTotalDiscountAdjustment() {
    return BigDecimalHelper.plus(collectedPerPhase.get(DISCOUNT_PERCENTAGE_PHASE),
        collectedPerPhase.get(DISCOUNT_AMOUNT_PHASE));
  }

  /** Returns the {@link com.squareup.calc.order.Adjustment adjustment} with the given ID. */
  private Adjustment getOrderAdjustment(String adjustmentId) {
    Adjustment adjustment;
    // Tax ids are checked first, so an id present in both maps resolves to the tax.
    if (rawItem.appliedTaxes().containsKey(adjustmentId)) {
      adjustment = rawItem.appliedTaxes().get(adjustmentId);
    } else {
      adjustment = rawItem.appliedDiscounts().get(adjustmentId);
    }
    return adjustment;
  }
}
