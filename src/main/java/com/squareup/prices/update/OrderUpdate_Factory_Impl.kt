/*
 * Implements OrderUpdate.Factory by forwarding create to the delegate factory's get. The static
 * create wraps one such implementation in an InstanceFactory, so the returned provider always
 * hands back that same instance.
 */
package com.squareup.prices.update

import com.squareup.payment.Order
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderUpdate_Factory_Impl(
  private val delegateFactory: OrderUpdate_Factory,
) : OrderUpdate.Factory {
  override fun create(order: Order): OrderUpdate = delegateFactory.get(order)

  companion object {
    @JvmStatic
    fun create(delegateFactory: OrderUpdate_Factory): Provider<OrderUpdate.Factory> {
      return InstanceFactory.create(OrderUpdate_Factory_Impl(delegateFactory))
    }
  }
}
