package com.squareup.transactionhistory.processed

import com.squareup.protos.common.Money
import java.util.Date

/**
 * One row of the transactions the server has processed (all of them, or those a search found):
 * enough of a transaction to list it and to fetch it again. Ids that a transaction lacks are empty
 * strings.
 */
data class ProcessedTransactionSummary(
  val clientId: String,
  val serverId: String,
  val tenderId: String,
  val date: Date,
  val includesCardTender: Boolean,
  val hasExpiringTip: Boolean,
  val total: Money?,
  val description: String
)
