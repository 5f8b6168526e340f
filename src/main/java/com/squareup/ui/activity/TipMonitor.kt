/*
 * Republishes tip changes from the tender status cache as sets of transaction ids for the activity
 * applet. It listens to the cache only while its Mortar scope is active, registering on entry and
 * unregistering on exit. Each non-empty change is forwarded through a relay to subscribers of
 * onTipsSettled.
 */
package com.squareup.ui.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.activity.TransactionHistories
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.transactionhistory.TransactionIds
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityAppletScope::class)
class TipMonitor @Inject constructor(
  private val tenderStatusCache: TenderStatusCache
) :
    TenderStatusCache.OnTenderTipsChangedListener, Scoped {

  private val onTipsSettled: PublishRelay<TipTransactionIds> = PublishRelay.create()

  override fun onEnterScope(scope: MortarScope) {
    tenderStatusCache.addOnTenderTipsChangedListener(this)
  }

  override fun onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this)
  }

  override fun onTenderTipsChanged(updatedTenders: Collection<TenderHistory>) {
    // An empty update emits nothing; a PublishRelay does not replay, so subscribers miss anything
    // emitted before they subscribed.
    if (updatedTenders.isEmpty()) return
    onTipsSettled.accept(toTipTransactionIds(updatedTenders))
  }

  /** Emits the transaction ids of tenders whose tips changed.  */
  fun onTipsSettled(): Observable<TipTransactionIds> = onTipsSettled

  private fun toTipTransactionIds(
    updatedTenders: Collection<TenderHistory>
  ): TipTransactionIds {
    // Tenders without a bill id are dropped, and tenders on the same bill collapse into one id;
    // for example, three tenders on two bills yield two ids.
    val ids: Set<TransactionIds> =
        updatedTenders.filter { it.billId != null }
            .map { TransactionHistories.toTransactionIds(it.billId) }
            .toSet()
    return TipTransactionIds(ids)
  }

  data class TipTransactionIds constructor(
    val ids: Set<TransactionIds>
  )
}
