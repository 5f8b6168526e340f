/*
 * Holds the comparator that marks pending summaries as left unsorted.
 */
package com.squareup.transactionhistory.pending

internal val NO_OP_COMPARATOR = Comparator<PendingTransactionSummary> { _, _ -> 0 }
