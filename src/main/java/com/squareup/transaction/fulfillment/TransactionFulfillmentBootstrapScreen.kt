/*
 * When registered under TransactionFulfillmentScope, this key starts that scope's runner with the
 * given details, and the runner then pushes the pickup time dialog.
 */
package com.squareup.transaction.fulfillment

import com.squareup.container.BootstrapTreeKey
import mortar.MortarScope

/** Starts adding the fulfillment [fulfillmentDetails] begins to the cart. */
class TransactionFulfillmentBootstrapScreen(
  private val fulfillmentDetails: FulfillmentDetails
) : BootstrapTreeKey() {
  override fun getParentKey(): Any = TransactionFulfillmentScope

  override fun doRegister(scope: MortarScope) {
    TransactionFulfillmentRunner.get(scope).start(fulfillmentDetails)
  }
}
