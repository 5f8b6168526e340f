/*
 * Checks that OrderMarkCanceledInput.initialState takes its cancel action from the inventory
 * adjustment retry when the outer cancelAction is null, using proxy stubs for the order and the
 * action.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test

class OrderMarkCanceledInputTest {
  /**
   * Unlike a throwing proxy, this one answers toString, hashCode (always 0) and equals (by
   * identity), so stubs can be printed, hashed and compared; any other call throws.
   */
  private inline fun <reified T> stub(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
      when (method.name) {
        "toString" -> "stub"
        "hashCode" -> 0
        "equals" -> proxy === args[0]
        else -> error("unused")
      }
    } as T

  @Test fun inventoryRetryKeepsItsCancelActionWhenOuterIsNull() {
    val retryAction = OrderManagerFulfillmentAction.OrderAction(stub<Action>())
    val input = OrderMarkCanceledInput(
      order = stub<Order>(),
      cancelAction = null,
      inventoryAdjustmentRetry = OrderMarkCanceledInput.InventoryAdjustmentRetry(
        retryAction, null, CancellationReason.OTHER, emptyMap(), "key"
      )
    )

    assertSame(retryAction, input.initialState().cancelAction)
  }
}
