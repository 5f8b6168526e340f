/*
 * A closed set of reasons an order update can fail. Each case is a data-free singleton, so cases
 * compare by identity.
 */
package com.squareup.ui.orderhub.alerts

sealed class OrderUpdateFailure {
  object GenericError : OrderUpdateFailure()
  object VersionMismatchError : OrderUpdateFailure()
  object ConnectionError : OrderUpdateFailure()
  object BillRetrievalError : OrderUpdateFailure()
  object OrderAlreadyRefundedError : OrderUpdateFailure()
  object InventoryAdjustmentFailedError : OrderUpdateFailure()
}
