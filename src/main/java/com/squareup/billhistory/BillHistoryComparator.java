/*
 * Sorts bill history so pending bills come first and, within each group, the newest bills come
 * first.
 */
package com.squareup.billhistory;

import com.squareup.billhistory.model.BillHistory;

import java.util.Comparator;

public final class BillHistoryComparator implements Comparator<BillHistory> {

  public static final BillHistoryComparator COMPARATOR = new BillHistoryComparator();

  @Override
  public int compare(BillHistory lhs, BillHistory rhs) {
    if (lhs == rhs) return 0;

    int order = 0;
    if (isPending(lhs) != isPending(rhs)) {
      if (isPending(lhs)) {
        // lhs is pending, rhs is not. lhs should be above rhs.
        order = -1;
      } else {
        order = 1;
      }
    }

    if (order == 0) {
      // The arguments are swapped to give newest-first order; a bill at 10:05 sorts above one at
      // 09:30.
      order = rhs.time.compareTo(lhs.time);
    }

    return order;
  }

  private boolean isPending(BillHistory bill) {
    // Store-and-forward bills count as pending, so they sort with pending bills.
    return bill.pending || bill.isStoreAndForward();
  }
}
