/*
 * Tracks, for one order item, the amounts that each discount or tax adjustment collects as a
 * calculation proceeds, and derives totals and per-phase bases from them. A caller records amounts
 * with recordAdjustment, phase by phase. The bases returned by getBasisForPhase build on one
 * another: discount phases start from the item's base amount, and fee phases start from a pre-fee
 * amount found by dividing fee rates out of the taxable subtotal. Amounts are kept per adjustment
 * id, per phase, and per phase for discounts that leave the tax basis unchanged. An id is looked
 * up among taxes first, then discounts.
 */
package com.squareup.calculator.kmp

import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.constants.ModifyTaxBasis
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.util.BigDeciZeroedMap
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

/**
 * Contains top-level information about an Item and how processing has changed it.
 */
class AdjustedItem(private val rawItem: Item) {

  /**
   * Set by roundPreFeeAmount to subtotal minus every inclusive adjustment recorded so far; stays
   * null until that runs.
   */
  private var surChargePhase_preFeeAmount: BigDeci? = null
  /**
   * Amount per adjustment id; recording the same id twice replaces this entry, while the phase
   * maps below add both amounts.
   */
  private val collectedPerAdjustment = mutableMapOf<String, BigDeci>()
  /**
   * Sum per phase; reads go straight into arithmetic with no null check, so a phase never recorded
   * still yields a value.
   */
  private val collectedPerPhase = BigDeciZeroedMap<CalculationPhase>()
  /**
   * Same per-phase sums, limited to adjustments marked DO_NOT_MODIFY_TAX_BASIS.
   */
  private val nonTaxBasisModifyingAdjustmentsCollectedPerPhase = BigDeciZeroedMap<CalculationPhase>()

  /**
   * Lazy, so it is computed once at first read from the discount phases recorded by then;
   * discounts recorded afterwards are not reflected. E.g. base 1000 with -100 recorded across the
   * discount phases gives 900.
   */
  val subtotal by lazy {
    BigDeci(rawItem.baseAmount()) + totalDiscountAdjustment
  }

  /**
   * Builds a new map on every read, converting each amount with toLong.
   */
  val totalCollectedPerAdjustment: Map<String, Long>
    get() {
      val map = mutableMapOf<String, Long>()
      collectedPerAdjustment.forEach { (id, bigDeci) ->
        map[id] = bigDeci.toLong()
      }
      return map
    }

  fun getTotalCollectedForAllDiscounts(): Long = totalDiscountAdjustment.toLong()

  /**
   * Walks every recorded id, discounts included; the !! throws if an id is in neither applied
   * taxes nor applied discounts. Each amount is converted to Long before summing, whereas
   * totalCollectedForAllTaxes converts only the final sum.
   */
  val totalCollectedForInclusiveTaxes: Long
    get() {
      var sum = 0L
      collectedPerAdjustment.forEach { (id, bigDeci) ->
        val orderAdjustment = getOrderAdjustment(id)
        if (orderAdjustment!!.inclusionType() == InclusionType.INCLUSIVE) {
          sum += bigDeci.toLong()
        }
      }
      return sum
    }

  /**
   * Counts only ids present in the item's applied taxes; discount ids are skipped.
   */
  val totalCollectedForAllTaxes: Long
    get() {
      var sum = BigDecimalHelper.ZERO
      collectedPerAdjustment.forEach { (id, bigDeci) ->
        if (rawItem.appliedTaxes()
            .containsKey(id)
        ) {
          sum += bigDeci
        }
      }
      return sum!!.toLong()
    }

  fun getBaseAmount(): Long = rawItem.baseAmount()

  /**
   * Discount-phase amounts from adjustments that leave the tax basis unchanged.
   */
  private val nonTaxBasisModifyingDiscountAdjustment: BigDeci
    get() = nonTaxBasisModifyingAdjustmentsCollectedPerPhase[CalculationPhase.DISCOUNT_PERCENTAGE_PHASE]
      .plus(nonTaxBasisModifyingAdjustmentsCollectedPerPhase[CalculationPhase.DISCOUNT_AMOUNT_PHASE])

  /**
   * @return the adjusted total after processing is complete
   */
  val adjustedTotal: Long
    get() {
      // Starts from the discounted subtotal and adds only additive amounts in phases where isFee()
      // is true; inclusive amounts are not added. E.g. subtotal 900 plus an additive tax of 90
      // gives 990.
      var sum = subtotal
      collectedPerAdjustment.forEach { (id, bigDeci) ->
        val orderAdjustment = getOrderAdjustment(id)
        if (orderAdjustment!!.phase().isFee() &&
          orderAdjustment.inclusionType() == InclusionType.ADDITIVE
        ) {
          sum += bigDeci
        }
      }
      return sum!!.toLong()
    }

  /**
   * Takes out the discounts that must not change the tax basis: base 1000 with such a discount of
   * -100 gives subtotal 900 but taxable subtotal 1000.
   */
  val taxableSubtotal: BigDeci
    get() = subtotal - nonTaxBasisModifyingDiscountAdjustment

  override fun toString(): String = "AdjustedItem{$rawItem}"

  /**
   * Adds amount to its phase total, and also to the non-basis total when the adjustment is marked
   * DO_NOT_MODIFY_TAX_BASIS, then stores it under the adjustment id.
   */
  fun recordAdjustment(
    adjustment: Adjustment,
    amount: BigDeci
  ) {
    val phase = adjustment.phase()
    collectedPerPhase.put(phase, collectedPerPhase[phase] + amount)
    if (adjustment.taxBasis() == ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS) {
      nonTaxBasisModifyingAdjustmentsCollectedPerPhase.put(phase,
        nonTaxBasisModifyingAdjustmentsCollectedPerPhase[phase] + amount)
    }

    collectedPerAdjustment[adjustment.id()] = amount
  }

  /**
   * Each phase's basis builds on the one before it. A discount phase's basis includes amounts
   * already recorded in that same phase, and fee-subtotal and surcharge phases start from
   * preFeeAmount. Tip and Swedish rounding phases throw.
   */
  fun getBasisForPhase(phase: CalculationPhase): BigDeci {
    return when (phase) {
      CalculationPhase.DISCOUNT_PERCENTAGE_PHASE -> BigDeci(rawItem.baseAmount())
        .plus(collectedPerPhase[CalculationPhase.DISCOUNT_PERCENTAGE_PHASE])
      CalculationPhase.DISCOUNT_AMOUNT_PHASE -> getBasisForPhase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
        .plus(collectedPerPhase[CalculationPhase.DISCOUNT_AMOUNT_PHASE])
      CalculationPhase.SURCHARGE_PHASE, CalculationPhase.FEE_SUBTOTAL_PHASE -> preFeeAmount
      CalculationPhase.FEE_TOTAL_PHASE -> getBasisForPhase(CalculationPhase.FEE_SUBTOTAL_PHASE)
        .plus(collectedPerPhase[CalculationPhase.FEE_SUBTOTAL_PHASE])

      CalculationPhase.SURCHARGE_TOTAL_PHASE ->
        // Non-basis changing discounts are added back separately here.
        getBasisForPhase(CalculationPhase.FEE_TOTAL_PHASE)
          .plus(collectedPerPhase[CalculationPhase.FEE_TOTAL_PHASE])
          .plus(nonTaxBasisModifyingDiscountAdjustment)

      CalculationPhase.TIP_PHASE, CalculationPhase.SWEDISH_ROUNDING_PHASE ->
        throw IllegalStateException("Unexpected phase.")
    }

  }

  /**
   * Reads the lazy subtotal, so it should run only after all discounts are recorded. It subtracts
   * each inclusive adjustment recorded so far: e.g. subtotal 1100 with an inclusive tax of 100
   * gives 1000.
   */
  fun roundPreFeeAmount() {
    surChargePhase_preFeeAmount = subtotal
    for ((key, value) in collectedPerAdjustment) {
      val orderAdjustment = getOrderAdjustment(key)
      if (orderAdjustment!!.inclusionType() == InclusionType.INCLUSIVE) {
        val amount = value

        // The pre-fee amount starts off as the subtotal above, so it shouldn't be null here.
        surChargePhase_preFeeAmount =
          surChargePhase_preFeeAmount!! - amount
      }
    }
  }

  /**
   * Sums applied-tax rates into four buckets, split by inclusion type and by fee-subtotal or
   * fee-total phase. Any other phase or inclusion type throws AssertionError, and a null rate
   * throws at !!.
   */
  private val preFeeAmount: BigDeci
    get() {
      var inclusiveFeeSubtotalRate = BigDecimalHelper.ZERO
      var inclusiveFeeTotalRate = BigDecimalHelper.ZERO
      var additiveFeeSubtotalRate = BigDecimalHelper.ZERO
      var additiveFeeTotalRate = BigDecimalHelper.ZERO

      for (adjustment in rawItem.appliedTaxes()
        .values) {
        if (adjustment.inclusionType() == InclusionType.INCLUSIVE) {
          if (adjustment.phase() === CalculationPhase.FEE_SUBTOTAL_PHASE) {
            inclusiveFeeSubtotalRate += adjustment.rate()!!
          } else if (adjustment.phase() === CalculationPhase.FEE_TOTAL_PHASE) {
            inclusiveFeeTotalRate += adjustment.rate()!!
          } else {
            throw AssertionError(
              "Unexpected phase (" + adjustment.phase() +
                  ") or inclusion type (" + adjustment.inclusionType() +
                  ")"
            )
          }
        } else if (adjustment.inclusionType() == InclusionType.ADDITIVE) {
          if (adjustment.phase() === CalculationPhase.FEE_SUBTOTAL_PHASE) {
            additiveFeeSubtotalRate += adjustment.rate()!!
          } else if (adjustment.phase() === CalculationPhase.FEE_TOTAL_PHASE) {
            additiveFeeTotalRate += adjustment.rate()!!
          } else {
            throw AssertionError(
              "Unexpected phase (" + adjustment.phase() +
                  ") or inclusion type (" + adjustment.inclusionType() +
                  ")"
            )
          }
        } else {
          throw AssertionError(
            "Unexpected phase (" + adjustment.phase() +
                ") or inclusion type (" + adjustment.inclusionType() +
                ")"
          )
        }
      }

      // Strip the inclusive fees out of the taxable subtotal.
      val totalInclusiveFeeRate = (BigDecimalHelper.ONE + inclusiveFeeSubtotalRate) +
          (inclusiveFeeTotalRate *
              (BigDecimalHelper.ONE + inclusiveFeeSubtotalRate + additiveFeeSubtotalRate))

      // The divisor is (1 + inclusive subtotal rate) + inclusive total rate × (1 + inclusive
      // subtotal rate + additive subtotal rate). E.g. an inclusive subtotal rate of 0.1 alone
      // gives 1.1, so 1100 becomes 1000; adding an inclusive total rate of 0.05 gives 1.1 + 0.05 ×
      // 1.1 = 1.155.
      return taxableSubtotal / totalInclusiveFeeRate
    }

  /**
   * Sum of both discount phases; feeds subtotal and getTotalCollectedForAllDiscounts.
   */
  private val totalDiscountAdjustment: BigDeci
    get() = collectedPerPhase[CalculationPhase.DISCOUNT_PERCENTAGE_PHASE]
      .plus(collectedPerPhase[CalculationPhase.DISCOUNT_AMOUNT_PHASE])

  /**
   * Checks applied taxes first, so an id present in both maps resolves to the tax. It returns null
   * if neither map has the id, which the callers above turn into an exception through !!.
   */
  private fun getOrderAdjustment(id: String): Adjustment? {
    val orderAdjustment: Adjustment?
    if (rawItem.appliedTaxes()
        .containsKey(id)
    ) {
      orderAdjustment = rawItem.appliedTaxes()[id]
    } else {
      orderAdjustment = rawItem.appliedDiscounts()[id]
    }
    return orderAdjustment
  }
}
