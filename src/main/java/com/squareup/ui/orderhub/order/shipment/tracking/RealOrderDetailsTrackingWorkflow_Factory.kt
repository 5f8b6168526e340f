/*
 * Supplies RealOrderDetailsTrackingWorkflow to Dagger: each get() call fetches an
 * OrderHubAnalytics from the provider and hands it to newInstance. create() only wraps the
 * provider.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import dagger.internal.Factory
import javax.inject.Provider

class RealOrderDetailsTrackingWorkflow_Factory(
  private val orderHubAnalytics: Provider<OrderHubAnalytics>
) : Factory<RealOrderDetailsTrackingWorkflow> {
  override fun get(): RealOrderDetailsTrackingWorkflow =
    newInstance(orderHubAnalytics.get())

  companion object {
    @JvmStatic
    fun create(orderHubAnalytics: Provider<OrderHubAnalytics>):
        RealOrderDetailsTrackingWorkflow_Factory =
            RealOrderDetailsTrackingWorkflow_Factory(orderHubAnalytics)

    // Builds the workflow directly from a ready analytics value.
    @JvmStatic
    fun newInstance(orderHubAnalytics: OrderHubAnalytics): RealOrderDetailsTrackingWorkflow =
        RealOrderDetailsTrackingWorkflow(orderHubAnalytics)
  }
}
