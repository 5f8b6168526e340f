package com.squareup.ui.buyer.emv.retry

import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.retry.RetryTenderPresenter.RetryTenderStrategy
import javax.inject.Inject

/** Retrying a chip card tender: the card is authorized again by the EMV scope's runner. */
class RetryEmvTenderStrategy @Inject constructor(
  private val emvScopeRunner: EmvScope.Runner,
  private val buyerScopeRunner: BuyerScopeRunner
) : RetryTenderStrategy {
  override fun retryPayment() = emvScopeRunner.reauthorize()

  override fun maybeAutomaticallyRetryInOfflineMode() = emvScopeRunner.reauthorize()

  /** The chip card is on the bill payment's tender. */
  override fun checkBillPaymentForOfflineModeButton(): Boolean = true

  /** Cancelling asks first, through the EMV scope's cancel screen. */
  override fun confirmCancelPayment() = emvScopeRunner.exit()

  override fun onEnterOfflineMode() = emvScopeRunner.reauthorize()
}
