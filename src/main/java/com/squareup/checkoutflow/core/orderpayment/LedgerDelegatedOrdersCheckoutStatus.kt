/*
 * Implements OrdersCheckoutStatus by forwarding each call unchanged to the injected progress
 * monitor, keeping no state of its own; Anvil binds it in the logged-in scope.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/**
 * [OrdersCheckoutStatus] that delegates to [SharedPreferencesBackedOrdersCheckoutProgressMonitor].
 */
@ContributesBinding(LoggedInScope::class)
class LedgerDelegatedOrdersCheckoutStatus @Inject constructor(
  private val ledger: SharedPreferencesBackedOrdersCheckoutProgressMonitor
) : OrdersCheckoutStatus {

  /**
   * Returns the monitor's result as is.
   */
  override fun checkLastIncompleteCheckoutStatus(): CheckoutStatus {
    return ledger.checkLastIncompleteCheckoutStatus()
  }

  /**
   * Clearing goes through the same monitor, so later checks see it.
   */
  override fun clearLastIncompleteCheckoutStatus() {
    ledger.clearLastIncompleteCheckoutStatus()
  }
}
