package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.protos.client.IdPair
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.historical.HistoricalTransaction

/** Conversions between the transaction history's types and the bill history's. */
object TransactionHistories {
  /** The bill [transaction] wraps. */
  @JvmStatic
  fun asBillHistory(transaction: HistoricalTransaction): BillHistory =
    transaction.billHistory as BillHistory

  /** The transaction ids of the bill with [billId]. */
  @JvmStatic
  fun toTransactionIds(billId: IdPair): TransactionIds =
    TransactionIds(billId.client_id, billId.server_id)
}
