package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import io.reactivex.Observable

/**
 * Keeps whether a linked Cash App buyer moves the checkout on by itself, and tells of the buyers
 * that do.
 */
interface CashAppBuyerLinkAutoAdvanceStatus {
  fun setStatus(state: CashAppBuyerLinkAutoAdvanceState)

  /** The buyers whose linking is to move the checkout on. */
  fun getAutoAdvanceBuyerLinkedTrigger(): Observable<CashAppBuyer>
}
