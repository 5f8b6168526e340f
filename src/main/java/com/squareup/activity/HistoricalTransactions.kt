/*
 * Builds the history list's row for one transaction from the bill it wraps, turning absent ids and
 * notes into empty strings. Pending bills get the pending source, and the expiring-tip flag comes
 * from the given calculator.
 */
@file:JvmName("HistoricalTransactions")

package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.money.MoneyMath
import com.squareup.quantity.PerUnitFormatter
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary.Source
import com.squareup.util.Res

/**
 * The summary of this transaction, as the history lists it: its ids, time, tenders, total and the
 * localized note of what was sold.
 */
fun HistoricalTransaction.toHistoricalTransactionSummary(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  expiryCalculator: ExpiryCalculator
): HistoricalTransactionSummary {
  // The cast throws ClassCastException if the transaction wraps anything but a BillHistory.
  val bill = billHistory as BillHistory
  val ids = bill.id.id
  // A refund lists its refund amount negated, so a refund of 5.00 shows as -5.00; any other bill
  // lists its total as is.
  return HistoricalTransactionSummary(
    clientId = ids.client_id ?: "",
    serverId = ids.server_id ?: "",
    tenderId = bill.id.tenderId ?: "",
    date = bill.time,
    source = if (bill.pending) Source.PENDING else Source.PROCESSED,
    storeAndForwardState = bill.storeAndForward,
    includesCardTender = bill.hasCardTender(),
    hasExpiringTip = expiryCalculator.isTipExpiringSoon(bill),
    total = if (bill.isRefund) MoneyMath.negate(bill.refundAmount) else bill.total,
    description = bill.note?.localizedNote(res, perUnitFormatter) ?: ""
  )
}
