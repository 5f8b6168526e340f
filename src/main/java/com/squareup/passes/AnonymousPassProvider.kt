package com.squareup.passes

import io.reactivex.Observable

/** Hands out anonymous (not yet personalized) passes and registers them against bills. */
interface AnonymousPassProvider {
  /** Makes sure personalizable pass URLs are on hand for the next payments. */
  fun ensurePersonalizableUrlsAreAvailable()

  /** The pass configurations to offer the buyer's phone, one per pass. */
  val anonymousPasses: Observable<AppleVasConfig>

  /** Tells that the pass at [passUrl] was pushed to the buyer's phone. */
  fun anonymousPassPushed(passUrl: String)

  /** Links the pass read during a VAS payment check-in to the bill. */
  fun registerAnonymousPassFromVasPaymentCheckin(billServerToken: String, passToken: String)

  /** Links the last pushed anonymous pass, if any, to the bill. */
  fun maybeRegisterAnonymousPass(billServerToken: String)
}
