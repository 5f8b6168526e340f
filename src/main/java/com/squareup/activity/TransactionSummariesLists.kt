@file:JvmName("TransactionSummariesLists")

package com.squareup.activity

import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.TransactionSummariesList

/**
 * Tells the list's observers that the transactions [transaction] is related to (the sale a refund
 * refunds, the refunds of a sale) have changed, when the list holds one of them, so their rows are
 * read again. Returns whether it held one.
 */
fun TransactionSummariesList.updateRelatedSummaries(transaction: HistoricalTransaction): Boolean {
  val related = TransactionHistories.asBillHistory(transaction).allRelatedBills
      .mapNotNull { it.billId }
      .map { TransactionIds(it.client_id, it.server_id) }
  return republishIfAnyPresent(related)
}
