/*
 * Builds OrderHubTrackingRunner.Factory for Dagger: each get() call pulls a fresh Res and
 * RecyclerFactory from the providers and passes them to newInstance, while create() only wraps the
 * providers.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.recycler.RecyclerFactory
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubTrackingRunner_Factory_Factory(
  private val res: Provider<Res>,
  private val recyclerFactory: Provider<RecyclerFactory>
) : Factory<OrderHubTrackingRunner.Factory> {
  override fun get(): OrderHubTrackingRunner.Factory =
    newInstance(res.get(), recyclerFactory.get())

  companion object {
    @JvmStatic
    fun create(
      res: Provider<Res>,
      recyclerFactory: Provider<RecyclerFactory>
    ): OrderHubTrackingRunner_Factory_Factory =
        OrderHubTrackingRunner_Factory_Factory(res, recyclerFactory)

    // Builds from values already in hand, without providers; get() goes through here, so both
    // paths construct the same way.
    @JvmStatic
    fun newInstance(
      res: Res,
      recyclerFactory: RecyclerFactory
    ): OrderHubTrackingRunner.Factory = OrderHubTrackingRunner.Factory(res, recyclerFactory)
  }
}
