/*
 * Orders adjustments for calculation by comparing phase, priority, tax basis, rate, per-quantity
 * flag, amount and id in turn, stopping at the first field that differs. sortToCalculationOrder
 * copies a map's values inside synchronizer.sync on that map and sorts them with this comparator.
 * It then rebuilds an insertion-ordered map from the sorted list. The equal and equalByCompare
 * helpers decide when a field is a tie.
 */
package com.squareup.calculator.kmp.util

import com.squareup.calculator.kmp.constants.CalculationPriority
import com.squareup.calculator.kmp.constants.ModifyTaxBasis
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.order.models.kmp.core.BigDeci

/**
 * Sorts adjustments into calculation order by phase, priority, tax basis, rate, amount and id.
 */
class AdjustmentComparator(
  private val synchronizer: Synchronizer = JvmSynchronizerImpl(),
) : Comparator<Adjustment> {

  override fun compare(a: Adjustment, b: Adjustment): Int {
    // Phases sort by enum ordinal. In the priority, tax basis, rate and amount checks below, a
    // null value sorts after a non-null one.
    if (a.phase() != b.phase()) {
      return a.phase().ordinal - b.phase().ordinal
    }

    val aPriority = a.priority()
    val bPriority = b.priority()

    if (!aPriority.equal(bPriority)) {
      return when {
        aPriority == null -> 1
        bPriority == null -> -1
        else -> aPriority.compareTo(bPriority)
      }
    }

    if (!a.taxBasis().equalByCompare(b.taxBasis())) {
      return when {
        a.taxBasis() == null -> 1
        b.taxBasis() == null -> -1
        // When both bases are non-null and differ, the MODIFY_TAX_BASIS one sorts later.
        a.taxBasis() == ModifyTaxBasis.MODIFY_TAX_BASIS -> 1
        else -> -1
      }
    }

    val aRate = a.rate()
    val bRate = b.rate()

    if (!aRate.equalByCompare(bRate)) {
      return when {
        aRate == null -> 1
        bRate == null -> -1
        else -> aRate.compareTo(bRate)
      }
    }

    if (!a.amountAppliesPerItemQuantity().equal(b.amountAppliesPerItemQuantity())) {
      // Amounts applied per item quantity sort after flat amounts.
      return if (a.amountAppliesPerItemQuantity()) 1 else -1
    }

    val aAmount = a.amount()
    val bAmount = b.amount()

    if (!aAmount.equal(bAmount)) {
      return when {
        aAmount == null -> 1
        bAmount == null -> -1
        // The values are already known to differ here, so the larger amount sorts later: 500
        // versus 200 returns 1.
        aAmount >= bAmount -> 1
        else -> -1
      }
    }

    // The id is the final tie-breaker, so adjustments with distinct ids get a fixed order.
    return a.id().compareTo(b.id())
  }

  fun <T : Adjustment> sortToCalculationOrder(
    adjustments: Map<String, T>
  ): LinkedHashMap<String, T> {
    // Output map is returned in the sorted order.
    val result = LinkedHashMap<String, T>(adjustments.size)

    synchronizer.sync(adjustments) {
      val sortedAdjustments = sortToCalculationOrder(adjustments.values)
      for (sorted in sortedAdjustments) {
        // Result keys are each adjustment's id(), not the input keys; if two adjustments share an
        // id, the one sorted later replaces the earlier.
        result[sorted.id()] = sorted
      }
    }
    return result
  }

  private fun <T : Adjustment> sortToCalculationOrder(adjustments: Collection<T>): List<T> {
    return adjustments.toMutableList().apply {
      sortWith(this@AdjustmentComparator)
    }
  }

  /**
   * Performs identity comparison and then equality comparison.
   */
  fun <T> T?.equal(other: T?): Boolean {
    // Two nulls count as equal; otherwise the check falls back to equals.
    return this === other || this != null && this == other
  }

  /**
   * Returns true if the comparison of the two [Comparable] instances is 0, and performs a simple
   * nullability check if either argument is null.
   */
  fun <T : Comparable<T>> T?.equalByCompare(other: T?): Boolean {
    return if (this == null || other == null) {
      this == other
    } else {
      this.compareTo(other) == 0
    }
  }
}
