@file:JvmName("HistoricalTransactionSummaries")

package com.squareup.transactionhistory.mappings.historical

import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary.Source
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.transactionhistory.processed.ProcessedTransactionSummary

/**
 * Pending rows as history rows. A pending summary knows only its ids, time and forwarding state:
 * it names no tender, card, tip, total or description.
 */
fun fromPendingToHistoricalTransactionSummaries(
  summaries: List<PendingTransactionSummary>
): List<HistoricalTransactionSummary> = summaries.map {
  HistoricalTransactionSummary(
    clientId = it.clientId,
    serverId = it.serverId,
    tenderId = "",
    date = it.date,
    source = Source.PENDING,
    storeAndForwardState = it.storeAndForwardState,
    includesCardTender = false,
    hasExpiringTip = false,
    total = null,
    description = ""
  )
}

/** Processed rows as history rows. */
fun fromProcessedToHistoricalTransactionSummaries(
  summaries: List<ProcessedTransactionSummary>
): List<HistoricalTransactionSummary> = summaries.map {
  HistoricalTransactionSummary(
    clientId = it.clientId,
    serverId = it.serverId,
    tenderId = it.tenderId,
    date = it.date,
    source = Source.PROCESSED,
    storeAndForwardState = null,
    includesCardTender = it.includesCardTender,
    hasExpiringTip = it.hasExpiringTip,
    total = it.total,
    description = it.description
  )
}
