/*
 * Binds an app-scoped CashAppBuyerPollingWorker whose start and stop hooks do nothing.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.externalpayments.paywithsquarecash.buyerlink.poll.CashAppBuyerPollingWorker

/**
 * A no-op [CashAppBuyerPollingWorker].
 */
@ContributesBinding(AppScope::class)
object PosNoOpCashAppBuyerPollingWorker : CashAppBuyerPollingWorker() {
  /**
   * Both hooks have empty bodies, so starting or stopping runs no work here.
   */
  override fun onStarted() = Unit

  override fun onStopped() = Unit
}
