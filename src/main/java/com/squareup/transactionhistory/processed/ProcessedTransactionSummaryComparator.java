/*
 * Wraps the ordering that ProcessedTransactionsLoaderKt.compareKeepingServerOrder defines as a
 * standard Comparator, so processed transaction summaries can be sorted with ordinary Java sorting
 * APIs.
 */
package com.squareup.transactionhistory.processed;

import java.util.Comparator;

/**
 * Orders processed transaction summaries using the ordering defined in ProcessedTransactionsLoaderKt.
 */
public final class ProcessedTransactionSummaryComparator implements Comparator<ProcessedTransactionSummary> {

  public static final ProcessedTransactionSummaryComparator INSTANCE = new ProcessedTransactionSummaryComparator();

  /**
   * The comparator keeps no state, so the private constructor leaves INSTANCE as the only copy and
   * everyone shares it.
   */
  private ProcessedTransactionSummaryComparator() {
  }

  @Override
  public int compare(ProcessedTransactionSummary lhs, ProcessedTransactionSummary rhs) {
    return ProcessedTransactionsLoaderKt.compareKeepingServerOrder(lhs, rhs);
  }
}
