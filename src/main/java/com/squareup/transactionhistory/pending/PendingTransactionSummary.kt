package com.squareup.transactionhistory.pending

import java.util.Date

/**
 * One row of the pending transactions: a transaction still on the device, by its ids and the
 * time it was taken. Ids that a transaction lacks are empty strings.
 */
data class PendingTransactionSummary(
  val clientId: String,
  val serverId: String,
  val date: Date,
  val storeAndForwardState: StoreAndForwardState?
)
