package com.squareup.activity

import com.squareup.badbus.BadBus
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.papersignature.TenderStatusCache
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.quantity.PerUnitFormatter
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Res
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Brings the changes made on this device into the enhanced history's lists before the server
 * shows them: a forwarded offline payment gets its server ids, a processed forwarded payment
 * takes the place of its pending row, and a refund or tip changed in the app replaces its row.
 * Cached tips are applied to a transaction before its row is made.
 */
@SingleIn(ActivityAppletScope::class)
class DualLoaderUpdater @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val bus: BadBus,
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  private val dualLoader: DualTransactionHistoryLoader,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val updateTracker: ActiveUpdateTracker,
  private val tenderStatusCache: TenderStatusCache,
  private val expiryCalculator: ExpiryCalculator
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    updateTracker.start()
    MortarScopes.disposeOnExit(scope, bus.events(Bills.BillIdChanged::class.java).subscribe {
      dualLoader.updateSummaryIdsIfPresent(idsOf(it.oldBillId), idsOf(it.newBillId))
    })
    MortarScopes.disposeOnExit(scope,
        pendingTransactionsStore.onProcessedForwardedTransactionsAsBillHistory().subscribe { bills ->
          dualLoader.update(bills.map { summaryOf(HistoricalTransaction(it)) })
        })
  }

  override fun onExitScope() {
    updateTracker.stop()
  }

  fun addTransaction(transaction: HistoricalTransaction) {
    mainThread.confine()
    if (updateTracker.isActive) dualLoader.add(summaryOf(transaction))
  }

  fun updateTransaction(transaction: HistoricalTransaction) {
    mainThread.confine()
    if (updateTracker.isActive) dualLoader.update(summaryOf(transaction))
  }

  fun updateRelatedTransactions(transaction: HistoricalTransaction) {
    mainThread.confine()
    if (updateTracker.isActive) dualLoader.updateRelated(transaction)
  }

  private fun summaryOf(transaction: HistoricalTransaction): HistoricalTransactionSummary {
    val bill = withCachedTips(transaction.billHistory as BillHistory, tenderStatusCache)
    return HistoricalTransaction(bill).toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator)
  }

  private fun idsOf(id: BillHistoryId) = TransactionAndTenderIds(
    id.id.client_id ?: "", id.id.server_id ?: "", id.tenderId ?: ""
  )
}
