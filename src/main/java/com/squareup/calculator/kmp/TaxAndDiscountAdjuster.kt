package com.squareup.calculator.kmp

import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.constants.RoundingType
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.order.Modifier
import com.squareup.calculator.kmp.order.Surcharge
import com.squareup.calculator.kmp.util.AdjustedItemMap
import com.squareup.calculator.kmp.util.AdjustmentComparator
import com.squareup.calculator.kmp.util.BigDeciZeroedMap
import com.squareup.calculator.kmp.util.JvmSynchronizerImpl
import com.squareup.calculator.kmp.util.Synchronizer
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

/**
 * This class keeps track of final state of the items, taxes and discounts,
 * during the adjustment calculation.
 *
 * @param items total items that need to be adjusted.
 * @param surcharges total surcharges that need to be propagated to items.
 * @param roundingType the rounding type that the adjuster is using.
 * @param adjusterConfig the configs or flags that need to be set for the adjuster.
 * @param synchronizer the synchronizer to make sure the adjustment is thread safe.
 * @param adjustmentComparator the comparator to help comparing numbers with some tolerated
 * precision error and also sorting adjustments properly to calculation order.
 */
internal class TaxAndDiscountAdjuster(
  override val items: List<Item>,
  override val surcharges: List<Surcharge>,
  private val roundingType: RoundingType,
  private val adjusterConfig: AdjusterConfig,
  private val synchronizer: Synchronizer,
  private val adjustmentComparator: AdjustmentComparator,
) : Adjuster() {

  /** Creates an adjuster with the default [Synchronizer] and [AdjustmentComparator]. */
  constructor(
    items: List<Item>,
    surcharges: List<Surcharge>,
    roundingType: RoundingType,
    adjusterConfig: AdjusterConfig = AdjusterConfig(),
  ) : this(
    items,
    surcharges,
    roundingType,
    adjusterConfig,
    JvmSynchronizerImpl(),
    AdjustmentComparator()
  )

  private var calculated = false

  override val adjustedItems: Map<Item, AdjustedItem> = AdjustedItemMap()

  var _appliedDiscounts = LinkedHashMap<String, Adjustment>()
  override val appliedDiscounts: Map<String, Adjustment> get() = _appliedDiscounts
  val _collectedAmountPerDiscount = LinkedHashMap<String, BigDeci>()
  override val collectedAmountPerDiscount: Map<String, BigDeci> = _collectedAmountPerDiscount

  private var _appliedTaxes = LinkedHashMap<String, Adjustment>()
  override val appliedTaxes: Map<String, Adjustment> get() = _appliedTaxes
  private val _collectedAmountPerTax = LinkedHashMap<String, BigDeci>()
  override val collectedAmountPerTax: Map<String, BigDeci> = _collectedAmountPerTax

  // Surcharge-related private fields.

  // Construct a surcharge-item map for later lookup usage.
  private val surchargeItemMap = LinkedHashMap<Surcharge, SurchargeItem>()

  // The final collected surcharge amounts, recorded as a surcharge id to collected amount map.
  private val _collectedAmountPerSurcharge = LinkedHashMap<String, BigDeci>()
  override val collectedAmountPerSurcharge: Map<String, BigDeci> = _collectedAmountPerSurcharge

  /**
   * Compute the adjustment for every item that lead to the total including discounts, taxes and
   * surcharges. Should call [calculateCollectedAmountPerTax] or [calculateCollectedAmountPerDiscount]
   * or [calculateCollectedAmountPerSurcharge] if client is interested in how much taxes, discounts
   * and surcharges are applied.
   */
  override fun calculateAdjustedItems(): Map<Item, AdjustedItem> {
    calculate()
    return adjustedItems
  }

  override fun calculateAppliedDiscounts(): Map<String, Adjustment> {
    calculate()
    return appliedDiscounts
  }

  override fun calculateCollectedAmountPerDiscount(): Map<String, BigDeci> {
    calculate()
    return collectedAmountPerDiscount
  }

  override fun calculateAppliedTaxes(): Map<String, Adjustment> {
    calculate()
    return appliedTaxes
  }

  override fun calculateCollectedAmountPerTax(): Map<String, BigDeci> {
    calculate()
    return collectedAmountPerTax
  }

  override fun calculateCollectedAmountPerSurcharge(): Map<String, BigDeci> {
    calculate()
    return collectedAmountPerSurcharge
  }

  /**
   * Calculate the final adjustments (discounts, taxes and surcharges) for every item, rounding
   * according to [roundingType]. The calculation runs only once.
   *
   * Discounts are applied first (percentage phase, then amount phase), then surcharges, then the
   * subtotal and total fees, and finally the total-phase surcharges. Every collected surcharge is
   * added to the working items as a [SurchargeItem], so that later phases can apply taxes to it.
   *
   * Lastly, perform the deferred final rounding of the pre-fee amount of every [AdjustedItem].
   */
  override fun calculate() {
    // This flag is set only after every phase has finished. If a phase throws, it stays false and
    // a later call runs all phases again.
    synchronizer.sync(this) {
      if (calculated) return@sync
      // Working set of items; surcharge items are appended as surcharges are collected.
      val workingItems = items.toMutableList()

      // 1. Collect taxes and discounts
      collectTaxesAndDiscounts()

      // 2. Percentage discounts.
      calculateDiscounts(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE, workingItems)

      // 3. Amount discounts.
      calculateDiscounts(CalculationPhase.DISCOUNT_AMOUNT_PHASE, workingItems)

      // 4. Surcharges.
      calculateSurcharges(CalculationPhase.SURCHARGE_PHASE, workingItems)

      // 5. Fee subtotal.
      calculateTaxes(CalculationPhase.FEE_SUBTOTAL_PHASE, workingItems)

      // 6. Total fees.
      calculateTaxes(CalculationPhase.FEE_TOTAL_PHASE, workingItems)

      // 7. Total surcharges.
      calculateSurcharges(CalculationPhase.SURCHARGE_TOTAL_PHASE, workingItems)

      // Final rounding for pre-fee amounts since they were not actually rounded in the previous phases.
      adjustedItems.forEach { (_, adjustedItem) ->
        adjustedItem.roundPreFeeAmount()
      }

      calculated = true
    }
  }

  /**
   * Get the [SurchargeItem] by given [surcharge].
   */
  override fun getSurchargeItemFor(surcharge: Surcharge): Item {
    // Throws until calculate() has collected this surcharge, and for a surcharge that is not in
    // [surcharges].
    return surchargeItemMap.get(surcharge)!!
  }

  private fun collectTaxesAndDiscounts() {
    _appliedTaxes.clear()
    _appliedDiscounts.clear()

    items.forEach { item ->
      // Collect taxes and discounts for each item.
      _appliedTaxes.putAll(item.appliedTaxes())
      // When two items carry the same id, there is one entry: the first insertion fixes its
      // position and the last value wins.
      _appliedDiscounts.putAll(item.appliedDiscounts())
    }

    // Collect taxes for each surcharge.
    surcharges.forEach { surcharge ->
      _appliedTaxes.putAll(surcharge.appliedTaxes())
    }

    // The discount and tax phases below iterate these reassigned fields, which is why they run in
    // calculation order.
    _appliedTaxes = adjustmentComparator.sortToCalculationOrder(_appliedTaxes)
    _appliedDiscounts = adjustmentComparator.sortToCalculationOrder(_appliedDiscounts)
  }

  /**
   * Calculate the discounts of the given [phase], bubble them down to the items and collect the
   * final discount amount per discount to [_collectedAmountPerDiscount].
   *
   * Discounts whose amount applies per item quantity are applied to every item on its own.
   */
  private fun calculateDiscounts(phase: CalculationPhase, workingItems: MutableList<Item>) {
    // Subtotals are kept per discount id and only for this phase.
    val subtotalPerDiscount = BigDeciZeroedMap<String>()

    // We assume the order of adjustments are following the order from [AdjustmentComparator].
    _appliedDiscounts.values.forEach { discount ->
      if (discount.phase() != phase) {
        return@forEach
      }

      // Per-quantity discounts are handled item by item. The other discounts are computed once
      // over the summed basis of all items carrying them and then spread.
      if (discount.amountAppliesPerItemQuantity()) {
        if (isFlatDiscount(discount)) {
          collectItemizedDiscount(phase, discount, workingItems)
        } else {
          // It's percentage-based discount per quantity.
          collectPerQuantityPercentDiscount(phase, discount, workingItems)
        }
      } else {
        val discountId = discount.id()
        workingItems.forEach { item ->
          if (item.appliedDiscounts().containsKey(discountId)) {
            // Using entire item amount as basis for global adjustments.
            val basePrice = subtotalPerDiscount[discountId]!!
            val adjustedItem = adjustedItems[item]!!

            // Add the adjustment basis to our map of subtotals for this discount.
            subtotalPerDiscount[discountId] = basePrice + adjustedItem.getBasisForPhase(phase)
          }
        }

        val totalDiscountApplied =
          collectAdjustment(phase, discount, subtotalPerDiscount[discountId]!!, true, workingItems)

        // Discount totals are stored negated, while tax totals are stored as collected (positive).
        _collectedAmountPerDiscount[discountId] = totalDiscountApplied.negate()
      }
    }
  }

  /**
   * This helper specifically used to calculate percentage discounts that only applies per quantity of
   * items and there's an max amount to each item.
   * Because we need to record maximum discount first and calculate the percentage amount based
   * only on the items without maximum discount. Then, we can evenly distribute non-over-maximum
   * amount to those items from the discount rate.
   */
  private fun collectPerQuantityPercentDiscount(
    phase: CalculationPhase,
    discount: Adjustment,
    workingItems: MutableList<Item>
  ) {
    var subtotal = BigDecimalHelper.ZERO
    var totalAmount = BigDecimalHelper.ZERO
    var amount = BigDecimalHelper.ZERO
    val workingAdjustedItems = mutableListOf<AdjustedItem>()

    workingItems.forEach { item ->
      if (!item.appliedDiscounts().containsKey(discount.id())) {
        return@forEach
      }

      val adjustedItem = adjustedItems[item]!!
      val basis = adjustedItem.getBasisForPhase(phase)
      // Calculate the precise, unrounded amount of discount to apply.
      val adjustmentAmount = calculateAdjustment(
        basis,
        discount
      ).max(BigDecimalHelper.ZERO) // Make sure the adjustment is not negative
      // Adjustment below the max amount of each item applied by per quantity items,
      // to ensure even discount bubble down
      val discountMaxAmount = discount.maxAmount()

      // Per-item cap. The max amount is multiplied by the item quantity and rounded, so a max of
      // 200 at quantity 3 gives 600. A capped item records the cap and is left out of the
      // proportional spread below.
      if (discountMaxAmount != null) {
        // Round to get maximum amount for each item
        val discountMaxAmountForItem = round(
          BigDecimalHelper.newBigDeci(discountMaxAmount) * item.quantity()
        )

        // If calculated amount is cap by maximum amount, fix the amount by maximum amount
        if (adjustmentAmount >= discountMaxAmountForItem) {
          adjustedItem.recordAdjustment(discount, discountMaxAmountForItem.negate())
          totalAmount += discountMaxAmountForItem
          return@forEach
        }
      }

      workingAdjustedItems.add(adjustedItem)
      subtotal += basis
      amount += adjustmentAmount
    }

    // Spread the discount amount over the items.
    var workingAmount = round(amount)
    totalAmount += workingAmount

    // Record the total collected discount amount.
    _collectedAmountPerDiscount[discount.id()] = totalAmount.negate()

    // Each item gets its basis share of what is left, and the remaining subtotal and amount then
    // shrink by that item's part. The last item therefore takes exactly the remainder, and the
    // shares add up to workingAmount. Example with three bases of 100 and an amount of 10 under
    // BANKERS: 3.33 rounds to 3, then 7 * 100/200 = 3.5 rounds to 4, and the last item gets 3.
    workingAdjustedItems.forEach { item ->
      // Additional handling to avoid 0 division
      val adjustmentAmount = if (with(adjustmentComparator) { subtotal.equalByCompare(BigDecimalHelper.ZERO) }) {
        BigDecimalHelper.ZERO
      } else {
        val basis = item.getBasisForPhase(phase)
        round(
          basis.div(subtotal) * workingAmount
        ).also {
          subtotal -= basis
          workingAmount -= it
        }
      }
      item.recordAdjustment(discount, adjustmentAmount.negate())
    }
  }

  /**
   * Apply a flat discount whose amount applies per item quantity directly to each item, capped by
   * the item's basis, and record the total in [_collectedAmountPerDiscount].
   */
  private fun collectItemizedDiscount(
    phase: CalculationPhase,
    discount: Adjustment,
    workingItems: MutableList<Item>
  ) {
    var totalAmount = BigDecimalHelper.ZERO
    val discountId = discount.id()

    workingItems.forEach { item ->
      if (item.appliedDiscounts().containsKey(discountId)) {
        // Apply the discount to the current item.
        val adjustedItem = adjustedItems[item]!!
        // isFlatDiscount guarantees a non-null amount here. For example, an amount of 150 at
        // quantity 2 is 300, which a basis of 250 caps to 250.
        var adjustmentAmount = BigDecimalHelper.newBigDeci(discount.amount()!!) * item.quantity()
        // Can not apply more discount than the basis price, so use that value in case
        // the discount amount is greater.
        adjustmentAmount = adjustmentAmount.min(adjustedItem.getBasisForPhase(phase))

        // The clamp at zero runs after the basis cap, so a negative basis yields no discount
        // rather than a negative one.
        adjustmentAmount = adjustmentAmount.max(BigDecimalHelper.ZERO)
        adjustmentAmount = round(adjustmentAmount)

        // Subtract the discount from the item.
        adjustedItem.recordAdjustment(discount, adjustmentAmount.negate())
        totalAmount += adjustmentAmount
      }
    }

    _collectedAmountPerDiscount[discountId] = totalAmount.negate()
  }

  /**
   * Calculate the taxes of the given [phase], bubble them down to the items and collect the amount
   * per tax into [_collectedAmountPerTax].
   */
  private fun calculateTaxes(phase: CalculationPhase, workingItems: MutableList<Item>) {
    val subtotalPerTax = BigDeciZeroedMap<String>()

    workingItems.forEach { item ->
      // Items with a base amount of zero do not add to the tax basis.
      if (item.baseAmount() == 0L) return@forEach

      item.appliedTaxes().forEach { (_, tax) ->
        if (tax.phase() != phase) {
          return@forEach
        }
        val adjustedItem = adjustedItems[item]!!
        val taxId = tax.id()
        // One subtotal per tax id, summed over the items that carry that tax in this phase.
        subtotalPerTax[taxId] = subtotalPerTax[tax.id()]!! + adjustedItem.getBasisForPhase(phase)
      }
    }

    // We assume the order of adjustments are following the order from [AdjustmentComparator].
    _appliedTaxes.forEach { (_, tax) ->
      if (tax.phase() != phase) {
        return@forEach
      }

      val subtotal: BigDeci = subtotalPerTax[tax.id()]!!
      val totalTaxAmount =
        collectAdjustment(phase, tax, subtotal, false, workingItems)
      _collectedAmountPerTax[tax.id()] = totalTaxAmount
    }
  }

  /**
   * Calculate the surcharges of the given [phase], either as a percentage of the subtotal of all
   * working items or as a flat amount.
   */
  private fun calculateSurcharges(phase: CalculationPhase, workingItems: MutableList<Item>) {
    // The subtotal covers every working item, including surcharge items appended by earlier
    // phases. It is computed once, so surcharges of the same phase do not compound on each other.
    var subtotal = BigDecimalHelper.ZERO
    workingItems.forEach { item ->
      val adjustedItem = adjustedItems[item]!!
      subtotal += adjustedItem.getBasisForPhase(phase)
    }
    surcharges.forEach { surcharge ->
      if (surcharge.phase() != phase) {
        return@forEach
      }

      val surchargeAmount =
        surcharge.percentage()?.let {
          it * subtotal
        } ?: BigDeci(surcharge.amount()!!)
      collectSurcharge(surcharge, surchargeAmount, workingItems)
    }
  }

  /**
   * Calculate the adjustment amount (discount or tax) based on all available fields from the
   * [adjustment] and the [adjustmentBasis]. and use either the rate or the raw amount.
   * See [calculateAdjustmentImpl] for more details.
   *
   * @param adjustmentBasis the original value need to be applied by the [adjustment]
   * @param adjustment the adjustment object which has useful fields to record and calculate
   * the adjustment amount.
   */
  private fun calculateAdjustment(
    adjustmentBasis: BigDeci,
    adjustment: Adjustment,
  ): BigDeci {
    val rate = adjustment.rate()
    val amount = adjustment.amount()?.let { BigDecimalHelper.newBigDeci(it) }

    // Using the given quantity if quantity is not null and quantity is enabled.
    // Use one as the multiplier otherwise.
    val quantity = adjustment.quantity()?.let {
      // The configured flag decides whether the adjustment's quantity counts, for taxes as well as
      // discounts. When it is off, or the quantity is null, the multiplier is one.
      if (adjusterConfig.enableDiscountQuantity) it else null
    } ?: BigDecimalHelper.ONE

    // A negative quantity fails here with IllegalArgumentException, before any rate or amount is
    // used.
    require(quantity >= BigDecimalHelper.ZERO) { "Quantity for adjustment ${adjustment.id()} may not be negative." }

    // Whatever the impl returns is capped at the basis. For example, a flat 500 against a basis of
    // 300 gives 300.
    return calculateAdjustmentImpl(adjustmentBasis, adjustment, rate, amount, quantity)
      .min(adjustmentBasis)
  }

  private fun calculateAdjustmentImpl(
    adjustmentBasis: BigDeci,
    adjustment: Adjustment,
    rate: BigDeci?,
    amount: BigDeci?,
    quantity: BigDeci
  ): BigDeci {
    // If there is no rate, we just return the flat amount as given.
    if (rate == null) return amount!! * quantity
    // A rate-based adjustment is applied once per quantity, each time to the basis left over
    // after the previous application, and capped by the flat amount if there is one.
    // A quantity of 0 results in no adjustment.

    data class RateBasedSequenceValue(
      // Here we add 1 to the quantity because we don't want to immediately end the sequence on
      // the first iteration when given a quantity of 0.
      val remainingQuantity: BigDeci = quantity + BigDecimalHelper.ONE,
      val runningCollection: BigDeci = BigDecimalHelper.ZERO,
      val remainingAdjustmentBasis: BigDeci = adjustmentBasis
    )

    // Worked example with basis 100, rate 0.1 and quantity 2. The seed has remainingQuantity 3.
    // The next step takes 10 and leaves basis 90. The step after takes 9 and leaves 81, for a
    // collection of 19. The next value has remainingQuantity 0, so takeWhile stops and last()
    // returns 19. With quantity 0 the first step already reaches 0, so last() is the seed and the
    // result is 0. A fractional quantity such as 1.5 goes 2.5, 1.5, 0.5, and building the value
    // after 0.5 throws.
    return generateSequence(RateBasedSequenceValue()) { it ->
      // Adjust the remaining basis by the rate, capped by the flat amount.
      var workingAmount = it.remainingAdjustmentBasis * rate
      if (amount != null) {
        // Note that we would not do this if the rate is null.
        workingAmount = workingAmount.min(amount)
      }

      // Here we actually perform our quantity check.
      if (it.remainingQuantity < BigDecimalHelper.ONE)
        throw IllegalArgumentException("Quantity for rate-based adjustment ${adjustment.id()} may not be fractional.")

      // Return the next value, which keeps track of the cumulative adjustment amount and the
      // amount remaining to adjust through the next iteration.
      return@generateSequence it.copy(
        // The next iteration should be after we have subtracted 1.
        remainingQuantity = it.remainingQuantity - BigDecimalHelper.ONE,
        // The next cumulative discount should be the amount including both
        // what would be applied on the last iteration and this one.
        runningCollection = it.runningCollection + workingAmount,
        // Lastly, the next adjustment should be adjusted for the amount adjusted
        // in this iteration.
        remainingAdjustmentBasis = it.remainingAdjustmentBasis - workingAmount
      )
    }.takeWhile { it.remainingQuantity > BigDecimalHelper.ZERO }
      .last()
      .runningCollection
  }

  /**
   * Collect adjustments for a group of items. Return the total adjust amount. If the [isDiscount]
   * is true, the amount will be recorded as negative, otherwise it will be positive.
   *
   * After calculating the total adjust amount, we bubble down the adjustment to each item
   * proportionally to their adjustment basis.
   */
  private fun collectAdjustment(
    phase: CalculationPhase,
    adjustment: Adjustment,
    adjustmentBasis: BigDeci,
    isDiscount: Boolean,
    workingItems: MutableList<Item>
  ): BigDeci {
    var adjustmentAmount = calculateAdjustment(
      adjustmentBasis,
      adjustment
    )

    // Apply the max amount limit.
    val maxAmount = adjustment.maxAmount()
    // The max amount caps the unrounded amount; rounding happens afterwards.
    if (maxAmount != null) {
      adjustmentAmount = adjustmentAmount.min(BigDecimalHelper.newBigDeci(maxAmount))
    }
    // Calculate once, then round once
    val finalAdjustmentAmount = round(adjustmentAmount)

    bubbleAdjustmentAcrossItems(phase, adjustment, adjustmentBasis, finalAdjustmentAmount, isDiscount, workingItems)

    return finalAdjustmentAmount
  }

  private fun bubbleAdjustmentAcrossItems(
    phase: CalculationPhase,
    adjustment: Adjustment,
    adjustmentBasis: BigDeci,
    finalAdjustmentAmount: BigDeci,
    isDiscount: Boolean,
    workingItems: MutableList<Item>
  ) {
    // Same remainder scheme as the per-quantity spread, but with roundHalfEven whatever the
    // roundingType is. An item with a zero price gets zero and leaves the remaining total
    // unchanged.
    var subtotal = adjustmentBasis
    var finalTotal = finalAdjustmentAmount
    workingItems.forEach { item ->
      if (isDiscount && !item.appliedDiscounts().containsKey(adjustment.id())) {
        return@forEach
      }

      if (!isDiscount && !item.appliedTaxes().containsKey(adjustment.id())) {
        return@forEach
      }

      val adjustedItem = adjustedItems[item]!!
      val price = adjustedItem.getBasisForPhase(phase)

      // Additional handling to avoid 0 division
      val itemAdjustmentAmount = if (with(adjustmentComparator) { subtotal.equalByCompare(BigDecimalHelper.ZERO) } ||
        with(adjustmentComparator) { price.equalByCompare(BigDecimalHelper.ZERO) }
      ) {
        BigDecimalHelper.ZERO
      } else {
        (price.div(subtotal) * finalTotal).roundHalfEven()
      }

      if (isDiscount) {
        adjustedItem.recordAdjustment(adjustment, itemAdjustmentAmount.negate())
      } else {
        adjustedItem.recordAdjustment(adjustment, itemAdjustmentAmount)
      }

      // Subtract the amount and price that has just been handled.
      finalTotal -= itemAdjustmentAmount
      subtotal -= price
    }
  }

  private fun collectSurcharge(
    rawSurcharge: Surcharge,
    surchargeAmount: BigDeci,
    workingItems: MutableList<Item>,
  ) {
    // Rounding comes first, so longValueExact receives a whole number.
    val collectedAmount = round(surchargeAmount)
    val item = SurchargeItem(
      surcharge = rawSurcharge,
      // Surcharge items carry their amount as a long.
      amount = collectedAmount.longValueExact()
    )
    _collectedAmountPerSurcharge[rawSurcharge.id()] = collectedAmount
    // Keeps the item for getSurchargeItemFor.
    surchargeItemMap[rawSurcharge] = item
    // Appending the item lets later phases tax the surcharge and count it in their subtotals.
    workingItems += item
  }

  private fun round(amount: BigDeci): BigDeci {
    return when (roundingType) {
      RoundingType.BANKERS -> amount.roundHalfEven()
      RoundingType.TRUNCATE -> amount.roundDown()
    }
  }

  /**
   * Only an amount without a rate counts as flat. A rate with an amount is rate-based, and the
   * amount acts as a cap.
   */
  private fun isFlatDiscount(discount: Adjustment): Boolean {
    return discount.rate() == null && discount.amount() != null
  }

  // Item that represents a collected surcharge, so that the taxes applied to the surcharge can be
  // calculated on its amount. It carries no modifiers or discounts.
  private class SurchargeItem(
    private val surcharge: Surcharge,
    private val amount: Long,
  ) : Item {
    override fun price(): Long = amount

    /**
     * A surcharge item is always one unit, so price and baseAmount are both the rounded surcharge
     * amount.
     */
    override fun quantity(): BigDeci = BigDecimalHelper.ONE

    override fun baseAmount(): Long = amount

    override fun appliedModifiers(): Map<String, Modifier> = mutableMapOf()

    /**
     * No discount applies to a surcharge item.
     */
    override fun appliedDiscounts(): Map<String, Adjustment> = mutableMapOf()

    /**
     * The surcharge's taxes carry over, so tax phases pick up the surcharge amount as a basis.
     */
    override fun appliedTaxes(): Map<String, Adjustment> = surcharge.appliedTaxes().toMutableMap()
  }
}
