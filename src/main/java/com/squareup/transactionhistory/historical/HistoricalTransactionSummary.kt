@file:JvmName("HistoricalTransactionSummaryKt")

package com.squareup.transactionhistory.historical

import com.squareup.protos.common.Money
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.pending.StoreAndForwardState
import java.util.Date

/**
 * One row of the transaction history: enough of a transaction to list it and to find its full
 * form ([HistoricalTransaction]) again. Ids that a transaction lacks are empty strings.
 *
 * @param source whether the transaction is still on the device (pending) or came from the server
 * @param storeAndForwardState for a payment taken offline, whether it has been sent on yet
 * @param includesCardTender whether one of the transaction's tenders is a card
 * @param hasExpiringTip whether a card tender's tip can be adjusted only a little while longer
 * @param description what was sold, for the row's subtitle
 */
data class HistoricalTransactionSummary(
  val clientId: String,
  val serverId: String,
  val tenderId: String,
  val date: Date,
  val source: Source,
  val storeAndForwardState: StoreAndForwardState?,
  val includesCardTender: Boolean,
  val hasExpiringTip: Boolean,
  val total: Money?,
  val description: String
) {
  enum class Source {
    PENDING,
    PROCESSED,
  }
}

/** The ids the summary's transaction is known by. */
val HistoricalTransactionSummary.transactionIds: TransactionIds
  get() = TransactionIds.newTransactionIds(clientId, serverId)

/** Whether the transaction is still on the device, not yet processed by the server. */
fun HistoricalTransactionSummary.isPending(): Boolean =
  source == HistoricalTransactionSummary.Source.PENDING

/** Whether one of the transaction's tenders is a card. */
fun HistoricalTransactionSummary.hasCardTender(): Boolean = includesCardTender

/**
 * Whether both summaries are of the same transaction: two nulls are, a null and a summary are
 * not, and two summaries are when a client id or a server id is equal.
 */
fun HistoricalTransactionSummary?.sameIdentities(other: HistoricalTransactionSummary?): Boolean {
  if (this == null || other == null) return this == null && other == null
  return transactionIds.atLeastOneIdIsEqual(other.transactionIds)
}
