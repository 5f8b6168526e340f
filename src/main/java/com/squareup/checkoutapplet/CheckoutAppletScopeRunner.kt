/*
 * Ties checkout applet behaviour to the scope's lifetime. On entry it marks the applet selected
 * and launches a flow on the scope's coroutine scope that clears fulfillment order details when
 * customer data changes.
 */
package com.squareup.checkoutapplet

import com.squareup.checkout.v2.data.customer.CustomerDataStore
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.transaction.fulfillment.wrappers.FulfillmentTransactionWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope
import mortar.Scoped

@SingleIn(CheckoutAppletScope::class)
class CheckoutAppletScopeRunner
@Inject constructor(
  private val applet: CheckoutApplet,
  private val customerDataStore: CustomerDataStore,
  private val fulfillmentTransactionWrapper: FulfillmentTransactionWrapper
) : Scoped {
  // distinctUntilChanged skips repeated equal customer data, and the filter means a change with no
  // order details present does nothing.
  override fun onEnterScope(scope: MortarScope) {
    applet.select()
    // Drops the order details whenever the customer data changes.
    customerDataStore.customerData
        .distinctUntilChanged()
        .filter { fulfillmentTransactionWrapper.hasOrderDetails() }
        .onEach { fulfillmentTransactionWrapper.clearOrderDetails() }
        .launchIn(scope.asCoroutineScope())
  }

  override fun onExitScope() {
  }
}
