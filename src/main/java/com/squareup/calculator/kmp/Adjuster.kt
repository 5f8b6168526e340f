/*
 * Exposes order-level totals over items, discounts, taxes and surcharges, and leaves the
 * computation itself to subclasses. Every public read calls calculate() first, then reads the
 * abstract maps of collected amounts keyed by adjustment id and converts the sums with
 * longValueExact. Reads such as total call calculate() several times, so subclasses need
 * calculate() to give the same results when it is called again.
 */
package com.squareup.calculator.kmp

import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.calculator.kmp.order.Item
import com.squareup.calculator.kmp.order.Surcharge
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper

abstract class Adjuster {
  /**
   * The !! throws if calculate() produced no AdjustedItem for this item.
   */
  fun getAdjustedItemFor(item: Item): AdjustedItem {
    calculate()
    return adjustedItems[item]!!
  }

  /**
   * A discount id with nothing collected returns 0 rather than throwing.
   */
  fun getTotalCollectedForDiscount(discount: Adjustment): Long {
    calculate()
    return collectedAmountPerDiscount[discount.id()]?.longValueExact() ?: 0L
  }

  val totalCollectedForAllDiscounts: Long
    get() {
      calculate()
      var sum = BigDecimalHelper.ZERO
      for ((_, amount) in collectedAmountPerDiscount) {
        sum += amount
      }
      return sum.longValueExact()
    }

  fun getTotalCollectedForTax(tax: Adjustment): Long {
    calculate()
    return collectedAmountPerTax[tax.id()]?.longValueExact() ?: 0L
  }

  /**
   * Every collected tax id must also be present in appliedTaxes, or the !! throws.
   */
  val totalCollectedForAdditiveTaxes: Long
    get() {
      calculate()
      var sum = BigDecimalHelper.ZERO
      for ((id, amount) in collectedAmountPerTax) {
        if (appliedTaxes[id]!!.inclusionType() == InclusionType.ADDITIVE) {
          sum += amount
        }
      }
      return sum.longValueExact()
    }

  /**
   * Same lookup rule as the additive total, filtered to inclusive taxes.
   */
  val totalCollectedForInclusiveTaxes: Long
    get() {
      calculate()
      var sum = BigDecimalHelper.ZERO
      for ((id, amount) in collectedAmountPerTax) {
        if (appliedTaxes[id]!!.inclusionType() == InclusionType.INCLUSIVE) {
          sum += amount
        }
      }
      return sum.longValueExact()
    }

  val totalCollectedForAllTaxes: Long
    get() {
      calculate()
      var sum = BigDecimalHelper.ZERO
      for ((_, amount) in collectedAmountPerTax) {
        sum += amount
      }
      return sum.longValueExact()
    }

  /**
   * Finds the surcharge's item through getSurchargeItemFor, then looks it up the same way as
   * getAdjustedItemFor.
   */
  fun getSurchargeAdjustedItemFor(surcharge: Surcharge): AdjustedItem {
    calculate()
    return adjustedItems[getSurchargeItemFor(surcharge)]!!
  }

  val totalCollectedForAllSurcharges: Long
    get() {
      calculate()
      var sum = BigDecimalHelper.ZERO
      for ((_, amount) in collectedAmountPerSurcharge) {
        sum += amount
      }
      return sum.longValueExact()
    }

  /**
   * Discount totals are added to the base: e.g. a base of 1000 and -100 collected for discounts
   * give 900.
   */
  val subtotal: Long
    get() = aggregateBaseAmount + totalCollectedForAllDiscounts

  /**
   * Only additive taxes are added, not inclusive ones: e.g. subtotal 900, surcharges 50 and
   * additive taxes 95 give 1045.
   */
  val total: Long
    get() = subtotal + totalCollectedForAllSurcharges + totalCollectedForAdditiveTaxes

  /**
   * Sums the raw base amounts of all items, before any adjustment.
   */
  private val aggregateBaseAmount: Long
    get() {
      calculate()
      var sum = 0L
      for (item in items) {
        sum += item.baseAmount()
      }
      return sum
    }

  /**
   * Computes the adjusted items and collected amounts; called before any total is read.
   */
  abstract fun calculate()

  abstract fun calculateAdjustedItems(): Map<Item, AdjustedItem>

  abstract fun calculateAppliedDiscounts(): Map<String, Adjustment>

  abstract fun calculateAppliedTaxes(): Map<String, Adjustment>

  abstract fun calculateCollectedAmountPerDiscount(): Map<String, BigDeci>

  abstract fun calculateCollectedAmountPerSurcharge(): Map<String, BigDeci>

  abstract fun calculateCollectedAmountPerTax(): Map<String, BigDeci>

  abstract val adjustedItems: Map<Item, AdjustedItem>

  abstract val appliedDiscounts: Map<String, Adjustment>

  abstract val appliedTaxes: Map<String, Adjustment>

  abstract val collectedAmountPerDiscount: Map<String, BigDeci>

  abstract val collectedAmountPerSurcharge: Map<String, BigDeci>

  abstract val collectedAmountPerTax: Map<String, BigDeci>

  abstract val items: List<Item>

  abstract fun getSurchargeItemFor(surcharge: Surcharge): Item

  abstract val surcharges: List<Surcharge>
}
