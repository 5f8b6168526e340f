package com.squareup.activity

import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache
import com.squareup.ui.activity.ActivityAppletScope
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Keeps the cached full forms of the transactions up to date: a tip adjusted on this device
 * changes the tender of the cached transaction it belongs to, and a transaction changed in the
 * app replaces its cached form. The cache is emptied when the scope ends.
 */
@SingleIn(ActivityAppletScope::class)
class CachedProcessedTransactionsUpdater @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val historicalTransactionsCache: HistoricalTransactionsCache,
  private val tenderStatusCache: TenderStatusCache
) : Scoped, TenderStatusCache.OnTenderTipsChangedListener {
  override fun onEnterScope(scope: MortarScope) {
    tenderStatusCache.addOnTenderTipsChangedListener(this)
  }

  override fun onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this)
    historicalTransactionsCache.clear()
  }

  override fun onTenderTipsChanged(tenders: Collection<TenderHistory>) {
    mainThread.confine()
    tenders.map { TransactionHistories.toTransactionIds(it.billId) }.distinct().forEach { ids ->
      val cached = historicalTransactionsCache.get(ids) ?: return@forEach
      withUpdatedTenders(cached, tenders)?.let { historicalTransactionsCache.put(ids, it) }
    }
  }

  /** Replaces the cached form of [transaction], if it is cached. */
  fun update(transaction: HistoricalTransaction) {
    mainThread.confine()
    val ids = idsOf(transaction)
    if (historicalTransactionsCache.get(ids) != null) historicalTransactionsCache.put(ids, transaction)
  }
}
