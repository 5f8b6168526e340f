/*
 * Computes each item's adjustments lazily: the first getter that needs results runs calculate.
 * calculate gathers every tax and discount that the items and surcharges carry, sorts them, and
 * then walks the phases in order over a working copy of the items. In each phase, an item's basis
 * is read from its AdjustedItem, the item's share of each adjustment is recorded back on that
 * AdjustedItem, and the total for each adjustment id is stored in the collected maps. Each
 * collected surcharge becomes a synthetic item that is appended to the working list, so the tax
 * phases that run later see it.
 */
package com.squareup.calc;

import com.squareup.calc.constants.CalculationPhase;
import com.squareup.calc.constants.RoundingType;
import com.squareup.calc.order.Adjustment;
import com.squareup.calc.order.Item;
import com.squareup.calc.order.Modifier;
import com.squareup.calc.order.Surcharge;
import com.squareup.calc.util.AdjustmentComparator;
import com.squareup.calc.util.BigDecimalHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Works out the discounts, taxes and surcharges of a set of items, phase by phase, and spreads
 * each adjustment over the items that carry it in proportion to their basis. The calculation runs
 * once; the results are then read through {@link Adjuster}'s getters.
 */
public class TaxAndDiscountAdjuster extends Adjuster {
  /**
   * Copied in the constructor, so later changes to the caller's list don't reach the calculation.
   * Surcharge items go into calculate's working list and are never added here.
   */
  private final List<Item> items;
  private final List<Surcharge> surcharges;
  private final RoundingType roundingType;
  private final AdjusterConfig adjusterConfig;

  /**
   * Set only after every phase has finished, so a run that throws leaves it false.
   */
  private boolean calculated;

  /**
   * get creates and stores an AdjustedItem for any Item key it lacks, so a lookup by Item never
   * returns null. Because of this, looking up an unknown item through the returned map adds it to
   * the map.
   */
  private final Map<Item, AdjustedItem> adjustedItems = new LinkedHashMap<Item, AdjustedItem>() {
    @Override public AdjustedItem get(Object key) {
      AdjustedItem adjustedItem = super.get(key);
      if (adjustedItem == null && key instanceof Item) {
        adjustedItem = new AdjustedItem((Item) key);
        put((Item) key, adjustedItem);
      }
      return adjustedItem;
    }
  };

  /**
   * Replaced rather than filled by collectTaxesAndDiscounts, which puts the entries in calculation
   * order.
   */
  private LinkedHashMap<String, Adjustment> appliedDiscounts = new LinkedHashMap<>();
  /**
   * Discount totals are stored negated: a 150-cent discount is stored as -150. Tax and surcharge
   * totals are stored as positive values.
   */
  private final Map<String, BigDecimal> collectedAmountPerDiscount = new LinkedHashMap<>();
  private LinkedHashMap<String, Adjustment> appliedTaxes = new LinkedHashMap<>();
  private final Map<String, BigDecimal> collectedAmountPerTax = new LinkedHashMap<>();
  /**
   * Keyed by the Surcharge object itself. A surcharge whose phase is neither of the two surcharge
   * phases gets no entry, so getSurchargeItemFor returns null for it.
   */
  private final Map<Surcharge, Item> surchargeItems = new LinkedHashMap<>();
  private final Map<String, BigDecimal> collectedAmountPerSurcharge = new LinkedHashMap<>();

  public TaxAndDiscountAdjuster(List<? extends Item> items, List<? extends Surcharge> surcharges,
      RoundingType roundingType, AdjusterConfig adjusterConfig) {
    this.items = new ArrayList<>(items);
    this.surcharges = new ArrayList<>(surcharges);
    this.roundingType = roundingType;
    this.adjusterConfig = adjusterConfig;
  }

  public TaxAndDiscountAdjuster(List<? extends Item> items, List<? extends Surcharge> surcharges,
      RoundingType roundingType) {
    // Uses the default server configuration, whose discount-quantity flag decides whether
    // calculateAdjustment honours an adjustment's quantity.
    this(items, surcharges, roundingType, ServerAdjusterConfig.getDefaultInstance());
  }

  /**
   * Returns the input list without running calculate, so surcharge items never appear here.
   */
  @Override public List<Item> getItems() {
    return items;
  }

  @Override public List<Surcharge> getSurcharges() {
    return surcharges;
  }

  /**
   * Each result getter runs calculate first; after a completed run, that call returns at once.
   */
  @Override public Map<String, Adjustment> getAppliedDiscounts() {
    calculate();
    return appliedDiscounts;
  }

  @Override public Map<String, Adjustment> getAppliedTaxes() {
    calculate();
    return appliedTaxes;
  }

  @Override public Map<Item, AdjustedItem> getAdjustedItems() {
    calculate();
    return adjustedItems;
  }

  @Override public Map<String, BigDecimal> getCollectedAmountPerDiscount() {
    calculate();
    return collectedAmountPerDiscount;
  }

  @Override public Map<String, BigDecimal> getCollectedAmountPerTax() {
    calculate();
    return collectedAmountPerTax;
  }

  @Override public Map<String, BigDecimal> getCollectedAmountPerSurcharge() {
    calculate();
    return collectedAmountPerSurcharge;
  }

  @Override public Item getSurchargeItemFor(Surcharge surcharge) {
    calculate();
    return surchargeItems.get(surcharge);
  }

  /**
   * Discounts first (percentage, then amount), then surcharges, then the subtotal and total taxes,
   * then the total-phase surcharges. Each collected surcharge joins the working items so later
   * phases can tax it. The flag is set only when every phase has finished.
   */
  @Override public synchronized void calculate() {
    // Because the method is synchronized, a second caller waits for the first run to finish and
    // then returns here instead of starting its own run.
    if (calculated) return;
    List<Item> workingItems = new ArrayList<>(items);
    // Touching each item through the map's get creates its AdjustedItem in input order, including
    // items that no adjustment reaches.
    for (Item item : items) {
      adjustedItems.get(item);
    }

    // Must run before the phases, because every phase iterates appliedDiscounts or appliedTaxes.
    collectTaxesAndDiscounts();
    calculateDiscounts(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE, workingItems);
    calculateDiscounts(CalculationPhase.DISCOUNT_AMOUNT_PHASE, workingItems);
    // Surcharges collected here are already in workingItems when the two tax phases run, so taxes
    // are applied to them. The tip and rounding phases are not computed here.
    calculateSurcharges(CalculationPhase.SURCHARGE_PHASE, workingItems);
    calculateTaxes(CalculationPhase.FEE_SUBTOTAL_PHASE, workingItems);
    calculateTaxes(CalculationPhase.FEE_TOTAL_PHASE, workingItems);
    calculateSurcharges(CalculationPhase.SURCHARGE_TOTAL_PHASE, workingItems);

    // Runs after all phases and also covers the surcharge items added along the way.
    for (AdjustedItem adjustedItem : new ArrayList<>(adjustedItems.values())) {
      adjustedItem.roundPreFeeAmount();
    }
    calculated = true;
  }

  private void collectTaxesAndDiscounts() {
    LinkedHashMap<String, Adjustment> taxes = new LinkedHashMap<>();
    LinkedHashMap<String, Adjustment> discounts = new LinkedHashMap<>();
    // putAll keys by adjustment id, so when several items carry the same id, the last one's
    // Adjustment is the one kept.
    for (Item item : items) {
      taxes.putAll(item.appliedTaxes());
      discounts.putAll(item.appliedDiscounts());
    }
    for (Surcharge surcharge : surcharges) {
      taxes.putAll(surcharge.appliedTaxes());
    }
    // Sorted so that, within a phase, the loops below visit the adjustments in this order.
    appliedTaxes = AdjustmentComparator.sortToCalculationOrder(taxes);
    appliedDiscounts = AdjustmentComparator.sortToCalculationOrder(discounts);
  }

  private void calculateDiscounts(CalculationPhase phase, List<Item> workingItems) {
    for (Adjustment discount : appliedDiscounts.values()) {
      if (discount.phase() != phase) continue;
      if (discount.amountAppliesPerItemQuantity()) {
        if (isFlatDiscount(discount)) {
          collectItemizedDiscount(phase, discount, workingItems);
        } else {
          collectPerQuantityPercentDiscount(phase, discount, workingItems);
        }
      } else {
        // A discount not applied per quantity is computed once on the summed basis of the items
        // that carry it, then spread. For example, 10% over bases of 300 and 700 gives 100, split
        // as 30 and 70.
        String discountId = discount.id();
        BigDecimal subtotal = BigDecimal.ZERO;
        for (Item item : workingItems) {
          if (item.appliedDiscounts().containsKey(discountId)) {
            subtotal = BigDecimalHelper.plus(subtotal,
                adjustedItems.get(item).getBasisForPhase(phase));
          }
        }
        BigDecimal total = collectAdjustment(phase, discount, subtotal, true, workingItems);
        collectedAmountPerDiscount.put(discountId, total.negate());
      }
    }
  }

  /**
   * A percentage discount applied per item quantity, with a cap per item: capped items take the
   * cap, and the rest share the rounded total in proportion to their basis.
   */
  private void collectPerQuantityPercentDiscount(CalculationPhase phase, Adjustment discount,
      List<Item> workingItems) {
    BigDecimal subtotal = BigDecimal.ZERO;
    BigDecimal totalAmount = BigDecimal.ZERO;
    BigDecimal amount = BigDecimal.ZERO;
    List<AdjustedItem> spreadItems = new ArrayList<>();

    for (Item item : workingItems) {
      if (!item.appliedDiscounts().containsKey(discount.id())) continue;
      AdjustedItem adjustedItem = adjustedItems.get(item);
      BigDecimal basis = adjustedItem.getBasisForPhase(phase);
      // Negative results are clamped to zero before the cap check.
      BigDecimal adjustmentAmount = calculateAdjustment(basis, discount).max(BigDecimal.ZERO);
      Long maxAmount = discount.maxAmount();
      if (maxAmount != null) {
        // The per-unit cap times the quantity, rounded. For example, a cap of 200 with quantity 3
        // gives 600; a 50% discount on a basis of 1500 is 750, so the item records -600 and is
        // left out of the spread.
        BigDecimal maxForItem =
            round(BigDecimalHelper.times(BigDecimalHelper.newBigDecimal(maxAmount), item.quantity()));
        if (adjustmentAmount.compareTo(maxForItem) >= 0) {
          adjustedItem.recordAdjustment(discount, maxForItem.negate());
          totalAmount = BigDecimalHelper.plus(totalAmount, maxForItem);
          continue;
        }
      }
      spreadItems.add(adjustedItem);
      subtotal = BigDecimalHelper.plus(subtotal, basis);
      amount = BigDecimalHelper.plus(amount, adjustmentAmount);
    }

    // Rounded once, on the sum for the uncapped items, rather than item by item.
    BigDecimal workingAmount = round(amount);
    totalAmount = BigDecimalHelper.plus(totalAmount, workingAmount);
    collectedAmountPerDiscount.put(discount.id(), totalAmount.negate());

    // Each item takes its basis share of what is left. For example, 100 over bases 300, 300 and
    // 400 gives 30, then 300/700 of 70, which is 30, then the remaining 40.
    for (AdjustedItem adjustedItem : spreadItems) {
      BigDecimal share;
      // When every uncapped basis sums to zero, each of those items records zero.
      if (subtotal.signum() == 0) {
        share = BigDecimal.ZERO;
      } else {
        BigDecimal basis = adjustedItem.getBasisForPhase(phase);
        share = round(BigDecimalHelper.times(BigDecimalHelper.divide(basis, subtotal), workingAmount));
        subtotal = BigDecimalHelper.minus(subtotal, basis);
        workingAmount = BigDecimalHelper.minus(workingAmount, share);
      }
      adjustedItem.recordAdjustment(discount, share.negate());
    }
  }

  /** A flat discount per item quantity, capped by each item's basis and never negative. */
  private void collectItemizedDiscount(CalculationPhase phase, Adjustment discount,
      List<Item> workingItems) {
    BigDecimal totalAmount = BigDecimal.ZERO;
    String discountId = discount.id();
    for (Item item : workingItems) {
      if (!item.appliedDiscounts().containsKey(discountId)) continue;
      AdjustedItem adjustedItem = adjustedItems.get(item);
      // For example, an amount of 500 with quantity 2 gives 1000. Against a basis of 800, this is
      // cut to 800, and the item records -800.
      BigDecimal adjustmentAmount =
          BigDecimalHelper.times(BigDecimalHelper.newBigDecimal(discount.amount()), item.quantity());
      adjustmentAmount = adjustmentAmount.min(adjustedItem.getBasisForPhase(phase));
      adjustmentAmount = adjustmentAmount.max(BigDecimal.ZERO);
      adjustmentAmount = round(adjustmentAmount);
      adjustedItem.recordAdjustment(discount, adjustmentAmount.negate());
      totalAmount = BigDecimalHelper.plus(totalAmount, adjustmentAmount);
    }
    collectedAmountPerDiscount.put(discountId, totalAmount.negate());
  }

  private void calculateTaxes(CalculationPhase phase, List<Item> workingItems) {
    Map<String, BigDecimal> subtotalPerTax = new LinkedHashMap<>();
    for (Item item : workingItems) {
      // Items whose baseAmount is 0 add nothing to any tax's subtotal.
      if (item.baseAmount() == 0L) continue;
      for (Adjustment tax : item.appliedTaxes().values()) {
        if (tax.phase() != phase) continue;
        BigDecimal previous = subtotalPerTax.get(tax.id());
        subtotalPerTax.put(tax.id(), BigDecimalHelper.plus(
            previous == null ? BigDecimal.ZERO : previous,
            adjustedItems.get(item).getBasisForPhase(phase)));
      }
    }
    // A tax of this phase that no working item contributes to still gets an entry, computed on a
    // subtotal of zero.
    for (Adjustment tax : appliedTaxes.values()) {
      if (tax.phase() != phase) continue;
      BigDecimal subtotal = subtotalPerTax.get(tax.id());
      if (subtotal == null) subtotal = BigDecimal.ZERO;
      collectedAmountPerTax.put(tax.id(), collectAdjustment(phase, tax, subtotal, false, workingItems));
    }
  }

  /** A percentage of every working item's basis, or a flat amount. */
  private void calculateSurcharges(CalculationPhase phase, List<Item> workingItems) {
    // Summed once, before the loop, so two surcharges in the same phase both use this subtotal
    // even though the first is appended to workingItems.
    BigDecimal subtotal = BigDecimal.ZERO;
    for (Item item : workingItems) {
      subtotal = BigDecimalHelper.plus(subtotal, adjustedItems.get(item).getBasisForPhase(phase));
    }
    for (Surcharge surcharge : surcharges) {
      if (surcharge.phase() != phase) continue;
      BigDecimal amount = surcharge.percentage() != null
          ? BigDecimalHelper.times(surcharge.percentage(), subtotal)
          : BigDecimalHelper.newBigDecimal(surcharge.amount());
      collectSurcharge(surcharge, amount, workingItems);
    }
  }

  /** The adjustment's amount against a basis: rate or flat amount, never above the basis. */
  private BigDecimal calculateAdjustment(BigDecimal basis, Adjustment adjustment) {
    BigDecimal rate = adjustment.rate();
    BigDecimal amount =
        adjustment.amount() == null ? null : BigDecimalHelper.newBigDecimal(adjustment.amount());
    BigDecimal quantity = adjustment.quantity();
    // The adjustment's quantity counts only when the configuration enables it; otherwise one is
    // used.
    if (quantity == null || !adjusterConfig.getEnableDiscountQuantity()) {
      quantity = BigDecimal.ONE;
    }
    if (quantity.signum() < 0) {
      throw new IllegalArgumentException(
          "Quantity for adjustment " + adjustment.id() + " may not be negative.");
    }
    // The result never exceeds the basis: a flat 500 against a basis of 300 yields 300.
    return calculateAdjustmentImpl(basis, adjustment, rate, amount, quantity).min(basis);
  }

  /**
   * Without a rate, the flat amount times the quantity. With a rate, it is applied once per unit
   * of quantity, each time to what the previous application left, each capped by the amount.
   */
  private BigDecimal calculateAdjustmentImpl(BigDecimal basis, Adjustment adjustment,
      BigDecimal rate, BigDecimal amount, BigDecimal quantity) {
    if (rate == null) return BigDecimalHelper.times(amount, quantity);
    BigDecimal remainingQuantity = quantity;
    BigDecimal collected = BigDecimal.ZERO;
    BigDecimal remainingBasis = basis;
    // Each pass takes the rate of what the previous pass left. For example, rate 0.1, quantity 2
    // and basis 1000 give 100 and then 90, for 190; with an amount of 50, each pass is cut to 50.
    // A quantity of zero skips the loop and yields 0.
    while (remainingQuantity.signum() > 0) {
      // A quantity such as 1.5 passes once, then throws when 0.5 remains.
      if (remainingQuantity.compareTo(BigDecimal.ONE) < 0) {
        throw new IllegalArgumentException(
            "Quantity for rate-based adjustment " + adjustment.id() + " may not be fractional.");
      }
      BigDecimal working = BigDecimalHelper.times(remainingBasis, rate);
      if (amount != null) working = working.min(amount);
      collected = BigDecimalHelper.plus(collected, working);
      remainingBasis = BigDecimalHelper.minus(remainingBasis, working);
      remainingQuantity = remainingQuantity.subtract(BigDecimal.ONE);
    }
    return collected;
  }

  private BigDecimal collectAdjustment(CalculationPhase phase, Adjustment adjustment,
      BigDecimal basis, boolean isDiscount, List<Item> workingItems) {
    BigDecimal amount = calculateAdjustment(basis, adjustment);
    Long maxAmount = adjustment.maxAmount();
    if (maxAmount != null) {
      // The cap is applied after the basis cap and before rounding.
      amount = amount.min(BigDecimalHelper.newBigDecimal(maxAmount));
    }
    // Rounded before spreading, so the recorded shares add up to the returned total.
    BigDecimal finalAmount = round(amount);
    spreadAcrossItems(phase, adjustment, basis, finalAmount, isDiscount, workingItems);
    return finalAmount;
  }

  /**
   * Each item takes its basis share of what is left, rounded half even, so the last item takes
   * exactly the remainder and the shares add up to the total.
   */
  private void spreadAcrossItems(CalculationPhase phase, Adjustment adjustment, BigDecimal basis,
      BigDecimal finalAmount, boolean isDiscount, List<Item> workingItems) {
    BigDecimal subtotal = basis;
    BigDecimal remaining = finalAmount;
    for (Item item : new ArrayList<>(workingItems)) {
      Map<String, ? extends Adjustment> carried =
          isDiscount ? item.appliedDiscounts() : item.appliedTaxes();
      if (!carried.containsKey(adjustment.id())) continue;
      AdjustedItem adjustedItem = adjustedItems.get(item);
      BigDecimal price = adjustedItem.getBasisForPhase(phase);
      BigDecimal share;
      // An item with a zero basis records zero and leaves the remaining amount unchanged for the
      // items after it.
      if (subtotal.signum() == 0 || price.signum() == 0) {
        share = BigDecimal.ZERO;
      } else {
        // Shares are always rounded half even, whatever the roundingType is.
        share = BigDecimalHelper.round(
            BigDecimalHelper.times(BigDecimalHelper.divide(price, subtotal), remaining),
            RoundingMode.HALF_EVEN);
      }
      adjustedItem.recordAdjustment(adjustment, isDiscount ? share.negate() : share);
      remaining = BigDecimalHelper.minus(remaining, share);
      subtotal = BigDecimalHelper.minus(subtotal, price);
    }
  }

  private void collectSurcharge(Surcharge surcharge, BigDecimal amount, List<Item> workingItems) {
    // longValueExact throws ArithmeticException if the rounded value still has a fraction or does
    // not fit in a long.
    BigDecimal collected = round(amount);
    Item item = new SurchargeItem(surcharge, collected.longValueExact());
    collectedAmountPerSurcharge.put(surcharge.id(), collected);
    surchargeItems.put(surcharge, item);
    // Creates the surcharge item's AdjustedItem, so it appears in getAdjustedItems and is rounded
    // at the end of calculate.
    adjustedItems.get(item);
    // Appending it means every later phase includes the surcharge in its bases.
    workingItems.add(item);
  }

  private BigDecimal round(BigDecimal amount) {
    // TRUNCATE rounds toward zero, so 12.7 gives 12 and -12.7 gives -12. BANKERS rounds half to
    // even, so 12.5 gives 12 and 13.5 gives 14.
    return BigDecimalHelper.round(amount,
        roundingType == RoundingType.TRUNCATE ? RoundingMode.DOWN : RoundingMode.HALF_EVEN);
  }

  /** Only an amount without a rate is flat; with a rate the amount is a cap. */
  private static boolean isFlatDiscount(Adjustment discount) {
    return discount.rate() == null && discount.amount() != null;
  }

  /** A collected surcharge as one unit, carrying the surcharge's taxes and nothing else. */
  private static final class SurchargeItem implements Item {
    private final Surcharge surcharge;
    private final long amount;

    SurchargeItem(Surcharge surcharge, long amount) {
      this.surcharge = surcharge;
      this.amount = amount;
    }

    /**
     * Both price and baseAmount are the collected amount, with a quantity of one.
     */
    @Override public long price() {
      return amount;
    }

    @Override public BigDecimal quantity() {
      return BigDecimal.ONE;
    }

    @Override public long baseAmount() {
      return amount;
    }

    /**
     * Having no discounts means the discount spreads skip this item.
     */
    @Override public Map<String, ? extends Adjustment> appliedDiscounts() {
      return Collections.emptyMap();
    }

    @Override public Map<String, ? extends Adjustment> appliedTaxes() {
      return surcharge.appliedTaxes();
    }

    @Override public Map<String, ? extends Modifier> appliedModifiers() {
      return Collections.emptyMap();
    }
  }
}
