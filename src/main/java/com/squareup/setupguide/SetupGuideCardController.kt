/*
 * Reports which setup guide cards show; subscription upgrade defaults to hidden, with a no-op
 * workflow.
 */
package com.squareup.setupguide

import io.reactivex.Observable

interface SetupGuideCardController {
  fun shouldShowIntroCard() : Observable<Boolean>
  fun shouldShowOrderReaderCard() : Observable<Boolean>
  fun shouldShowSubscriptionUpgradeCard(): Boolean = false
  fun showSubscriptionUpgradeWorkflow() {}
}
