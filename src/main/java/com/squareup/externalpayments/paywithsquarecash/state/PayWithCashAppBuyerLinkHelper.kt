package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.util.Optional
import io.reactivex.Observable

/** Finds out whether a Cash App buyer has linked to the current transaction. */
interface PayWithCashAppBuyerLinkHelper {
  /** Polls, by the current polling settings, for a buyer linked to [transactionId]'s latest id. */
  fun pollForLinkedBuyer(transactionId: Observable<String>): Observable<Optional<CashAppBuyer>>

  /** Looks for a linked buyer each time a fetch is requested. */
  fun checkForLinkedBuyerOnRequest(transactionId: Observable<String>): Observable<Optional<CashAppBuyer>>

  /** Fetches the polling settings again. */
  fun refreshPollingSettings()
}
