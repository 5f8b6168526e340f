/*
 * The private constructor leaves INSTANCE as the only instance, so all callers share it. compare()
 * passes both summaries through unchanged, which keeps the sort rule in one function.
 */
package com.squareup.transactionhistory.pending;

import java.util.Comparator;

/** Delegates the ordering of {@link PendingTransactionSummary} to RealPendingTransactionsLoaderKt. */
public final class PendingTransactionSummaryComparator implements Comparator<PendingTransactionSummary> {
  public static final PendingTransactionSummaryComparator INSTANCE = new PendingTransactionSummaryComparator();

  private PendingTransactionSummaryComparator() {
  }

  @Override public int compare(PendingTransactionSummary one, PendingTransactionSummary two) {
    return RealPendingTransactionsLoaderKt.comparePendingTransactionSummaries(one, two);
  }
}
