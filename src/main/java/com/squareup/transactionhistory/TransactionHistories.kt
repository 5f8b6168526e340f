@file:JvmName("TransactionHistoriesKt")

package com.squareup.transactionhistory

import com.squareup.transactionhistory.historical.HistoricalTransactionSummary

/** Whether both summaries have the same client, server and tender ids. */
fun allIdsEqual(one: HistoricalTransactionSummary, two: HistoricalTransactionSummary): Boolean =
  one.clientId == two.clientId && one.serverId == two.serverId && one.tenderId == two.tenderId
