package com.squareup.activity

import com.squareup.badbus.BadBus
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.papersignature.TenderStatusCache
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.sameIdentities
import com.squareup.ui.activity.ActivityAppletScope
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Keeps the selected transaction up to date with the changes the lists see: its row changing in
 * the shown list, its offline payment being forwarded or processed, a tip adjusted on one of its
 * tenders, and changes made in the app. Cached tips are applied to a processed payment taking the
 * place of the selection.
 */
@SingleIn(ActivityAppletScope::class)
class SelectedTransactionUpdater @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val bus: BadBus,
  private val selectedTransaction: SelectedTransaction,
  private val dualLoader: DualTransactionHistoryLoader,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val tenderStatusCache: TenderStatusCache,
  private val expiryCalculator: ExpiryCalculator
) : Scoped, TenderStatusCache.OnTenderTipsChangedListener {
  private var current: HistoricalTransaction? = null

  override fun onEnterScope(scope: MortarScope) {
    tenderStatusCache.addOnTenderTipsChangedListener(this)
    MortarScopes.disposeOnExit(scope,
        selectedTransaction.transaction().subscribe { current = it.valueOrNull })
    // The selected row as the shown list now has it (new ids, a new tip state).
    MortarScopes.disposeOnExit(scope, dualLoader.cumulativeSummaries().subscribe { summaries ->
      if (!selectedTransaction.isSet) return@subscribe
      summaries.firstOrNull { selectedTransaction.sameIdentityAs(it) }
          ?.let { selectedTransaction.set(it) }
    })
    MortarScopes.disposeOnExit(scope, bus.events(Bills.BillIdChanged::class.java).subscribe {
      val ids = TransactionHistories.toTransactionIds(it.newBillId.id)
      val summary = dualLoader.getSummary(ids) ?: return@subscribe
      if (selectedTransaction.isSet &&
          selectedTransaction.clientId == it.oldBillId.id.client_id &&
          !summary.sameIdentities(null)) {
        selectedTransaction.set(summary)
      }
    })
    MortarScopes.disposeOnExit(scope,
        pendingTransactionsStore.onProcessedForwardedTransactionsAsBillHistory().subscribe { bills ->
          bills.forEach { bill ->
            selectedTransaction.update(HistoricalTransaction(withCachedTips(bill, tenderStatusCache)))
          }
        })
  }

  override fun onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this)
  }

  override fun onTenderTipsChanged(tenders: Collection<TenderHistory>) {
    mainThread.confine()
    val transaction = current ?: return
    withUpdatedTenders(transaction, tenders)?.let { selectedTransaction.update(it) }
  }

  fun updateTransaction(transaction: HistoricalTransaction) {
    mainThread.confine()
    selectedTransaction.update(transaction)
  }
}
