/*
 * Dagger factory that builds OrderAdjustFulfillmentTimeLayoutRunner.Factory from a provider of
 * RecyclerFactory.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.recycler.RecyclerFactory
import dagger.internal.Factory
import javax.inject.Provider

class OrderAdjustFulfillmentTimeLayoutRunner_Factory_Factory(
  private val recyclerFactory: Provider<RecyclerFactory>
) : Factory<OrderAdjustFulfillmentTimeLayoutRunner.Factory> {
  /**
   * Resolves the provider on every call, so each get returns a newly constructed Factory.
   */
  override fun `get`(): OrderAdjustFulfillmentTimeLayoutRunner.Factory = newInstance(recyclerFactory.`get`())

  companion object {
    // Only stores the provider, and nothing is resolved until get is called.
    @JvmStatic
    fun create(recyclerFactory: Provider<RecyclerFactory>):
        OrderAdjustFulfillmentTimeLayoutRunner_Factory_Factory =
        OrderAdjustFulfillmentTimeLayoutRunner_Factory_Factory(recyclerFactory)

    @JvmStatic
    fun newInstance(recyclerFactory: RecyclerFactory): OrderAdjustFulfillmentTimeLayoutRunner.Factory =
        OrderAdjustFulfillmentTimeLayoutRunner.Factory(recyclerFactory)
  }
}
