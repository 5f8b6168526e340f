/*
 * Sorts adjustments into the order in which they are calculated: by phase, then priority, then tax
 * basis, then rate, then the per-quantity flag, then amount, and finally id. The public map
 * overload copies the values into a list and sorts it with one shared comparator. It then rebuilds
 * a LinkedHashMap keyed by id, so iteration follows the sorted order. The source map's monitor is
 * held while its values are read.
 */
package com.squareup.calc.util;

import com.squareup.calc.constants.ModifyTaxBasis;
import com.squareup.calc.order.Adjustment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdjustmentComparator implements Comparator<Adjustment> {

  private static final AdjustmentComparator COMPARATOR = new AdjustmentComparator();

  @SuppressWarnings("unchecked")
  public static <T extends Adjustment> LinkedHashMap<String, T> sortToCalculationOrder(Map<String, T> adjustments) {
    final LinkedHashMap<String, T> sortedAdjustments = new LinkedHashMap<String, T>(adjustments.size());
    synchronized (adjustments) {
      for (Adjustment adjustment : sortToCalculationOrder(adjustments.values())) {
        sortedAdjustments.put(adjustment.id(), (T) adjustment);
      }
    }
    return sortedAdjustments;
  }


  private static <T extends Adjustment> List<T> sortToCalculationOrder(Collection<T> adjustments) {
    List<T> sortedAdjustments = new ArrayList<T>(adjustments);
    Collections.sort(sortedAdjustments, COMPARATOR);
    return sortedAdjustments;
  }


  @Override
  public int compare(Adjustment lhs, Adjustment rhs) {
    if (lhs.phase() != rhs.phase()) {
      // Phases compare by enum declaration order, so earlier constants sort first.
      return lhs.phase().ordinal() - rhs.phase().ordinal();
    }

    // adjustments without a priority sort after those with one
    if (!equal(lhs.priority(), rhs.priority())) {
      if (lhs.priority() == null) {
        return 1;
      } else if (rhs.priority() == null) {
        return -1;
      } else {
        return lhs.priority().compareTo(rhs.priority());
      }
    }

    // A null tax basis sorts last. Between two different non-null values, MODIFY_TAX_BASIS sorts
    // after the other.
    if (!equalByCompare(lhs.taxBasis(), rhs.taxBasis())) {
      if (lhs.taxBasis() == null) {
        return 1;
      } else if (rhs.taxBasis() == null) {
        return -1;
      } else {
        return lhs.taxBasis() == ModifyTaxBasis.MODIFY_TAX_BASIS ? 1 : -1;
      }
    }

    // Rates are compared with compareTo, so 0.10 and 0.1 tie here and fall through to the next
    // key. A null rate sorts last.
    if (!equalByCompare(lhs.rate(), rhs.rate())) {
      if (lhs.rate() == null) {
        return 1;
      } else if (rhs.rate() == null) {
        return -1;
      } else {
        return lhs.rate().compareTo(rhs.rate());
      }
    }

    if (!equal(lhs.amountAppliesPerItemQuantity(), rhs.amountAppliesPerItemQuantity())) {
      // Amounts for the whole line sort before amounts applied per unit of quantity.
      return lhs.amountAppliesPerItemQuantity() ? 1 : -1;
    }

    if (!equal(lhs.amount(), rhs.amount())) {
      if (lhs.amount() == null) {
        return 1;
      } else if (rhs.amount() == null) {
        return -1;
      } else {
        // This branch is reached only when both amounts differ, so the larger amount sorts after.
        // For example, 500 against 300 returns 1.
        return lhs.amount() >= rhs.amount() ? 1 : -1;
      }
    }

    // The final tie-break needs a non-null id on both sides.
    return lhs.id().compareTo(rhs.id());
  }


  static <T> boolean equal(T a, T b) {
    return a == b || a != null && a.equals(b);
  }


  /**
   * Two nulls count as equal and one null as unequal. Non-null values match when compareTo returns
   * zero, which ignores BigDecimal scale.
   */
  public static <T extends Comparable<T>> boolean equalByCompare(T a, T b) {
    if (a == null || b == null) {
      return a == b;
    } else {
      return a.compareTo(b) == 0;
    }
  }
}
