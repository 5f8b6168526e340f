@file:JvmName("TenderTips")

package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.papersignature.TenderStatusCache
import com.squareup.transactionhistory.historical.HistoricalTransaction

/**
 * [bill] with each of its tenders that [tenderStatusCache] holds a tip for given that tip (a tip
 * adjusted on this device that the server may not show yet).
 */
internal fun withCachedTips(bill: BillHistory, tenderStatusCache: TenderStatusCache): BillHistory =
  bill.tenders.fold(bill) { acc, tender ->
    if (tenderStatusCache.contains(tender.id)) {
      acc.replaceTender(tenderStatusCache.getTenderHistoryWithCachedTip(tender))
    } else {
      acc
    }
  }

/** [transaction] with [updatedTenders] in the place of its tenders of the same ids, or null if it has none of them. */
internal fun withUpdatedTenders(
  transaction: HistoricalTransaction,
  updatedTenders: Collection<TenderHistory>
): HistoricalTransaction? {
  val bill = TransactionHistories.asBillHistory(transaction)
  val matching = updatedTenders.filter { updated -> bill.tenders.any { it.id == updated.id } }
  if (matching.isEmpty()) return null
  return HistoricalTransaction(matching.fold(bill) { acc, tender -> acc.replaceTender(tender) })
}

/** The ids of [transaction]. */
internal fun idsOf(transaction: HistoricalTransaction) =
  TransactionHistories.toTransactionIds(TransactionHistories.asBillHistory(transaction).id.id)
