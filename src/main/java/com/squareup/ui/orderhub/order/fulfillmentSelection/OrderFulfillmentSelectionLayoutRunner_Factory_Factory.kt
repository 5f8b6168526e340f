/*
 * Dagger factory that builds OrderFulfillmentSelectionLayoutRunner.Factory objects from a
 * RecyclerFactory provider.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.recycler.RecyclerFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderFulfillmentSelectionLayoutRunner_Factory_Factory(
  private val recyclerFactory: Provider<RecyclerFactory>
) : Factory<OrderFulfillmentSelectionLayoutRunner.Factory> {
  /**
   * Resolves the provider on every call and builds a new Factory each time.
   */
  override fun get(): OrderFulfillmentSelectionLayoutRunner.Factory =
      newInstance(recyclerFactory.get())

  companion object {
    // Wraps a provider without resolving it yet.
    @JvmStatic
    fun create(recyclerFactory: Provider<RecyclerFactory>):
        OrderFulfillmentSelectionLayoutRunner_Factory_Factory =
        OrderFulfillmentSelectionLayoutRunner_Factory_Factory(recyclerFactory)

    // Builds a Factory straight from an already resolved RecyclerFactory.
    @JvmStatic
    fun newInstance(recyclerFactory: RecyclerFactory):
        OrderFulfillmentSelectionLayoutRunner.Factory =
        OrderFulfillmentSelectionLayoutRunner.Factory(recyclerFactory)
  }
}
