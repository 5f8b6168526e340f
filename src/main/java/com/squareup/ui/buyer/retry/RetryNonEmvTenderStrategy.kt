package com.squareup.ui.buyer.retry

import com.squareup.payment.Transaction
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.retry.RetryTenderPresenter.RetryTenderStrategy
import javax.inject.Inject

/** Retrying a swiped or keyed card tender: authorization runs again from the auth spinner. */
class RetryNonEmvTenderStrategy @Inject constructor(
  private val buyerScopeRunner: BuyerScopeRunner,
  private val transaction: Transaction
) : RetryTenderStrategy {
  override fun retryPayment() = buyerScopeRunner.gotoAuthSpinnerScreen()

  override fun maybeAutomaticallyRetryInOfflineMode() = buyerScopeRunner.gotoAuthSpinnerScreen()

  /** The card is on the bill payment when there is one, else on the transaction. */
  override fun checkBillPaymentForOfflineModeButton(): Boolean = transaction.hasBillPayment()

  override fun confirmCancelPayment() = buyerScopeRunner.confirmCancelPayment(false)

  override fun onEnterOfflineMode() = buyerScopeRunner.gotoAuthSpinnerScreen()
}
