package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import io.reactivex.Observable

/**
 * A no-op [CashAppBuyerLinkAutoAdvanceStatus].
 *
 * The only functionality of this class is to ensure that the observable listened to to see when
 * a buyer is paired with this caller (for the purposes of automatically advancing to the next
 * screen) never triggers.
 */
@ContributesBinding(ActivityScope::class)
object PosNoOpCashAppBuyerLinkAutoAdvanceStatus : CashAppBuyerLinkAutoAdvanceStatus {
  /**
   * Status updates are dropped because nothing here reads them.
   */
  override fun setStatus(state: CashAppBuyerLinkAutoAdvanceState) = Unit

  /**
   * Observable.never() neither emits nor completes, so subscribers never auto-advance and see no
   * terminal event.
   */
  override fun getAutoAdvanceBuyerLinkedTrigger(): Observable<CashAppBuyer> = Observable.never()
}
