/*
 * Supplies RealOrderAdjustFulfillmentTimeWorkflow instances for dependency injection. Five
 * Providers are stored at construction, and each get call takes a value from every one and passes
 * them to the workflow constructor.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics

import dagger.internal.Factory

import javax.inject.Provider

import org.threeten.bp.Clock

internal class RealOrderAdjustFulfillmentTimeWorkflow_Factory(
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderRepository: Provider<OrderRepository>,
  private val utils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
  private val orderCustomDateTimePickerWorkflow: Provider<OrderCustomDateTimePickerWorkflow>,
  private val clock: Provider<Clock>
) : Factory<RealOrderAdjustFulfillmentTimeWorkflow> {
  /**
   * Each call reads all five providers again and builds a new workflow, so nothing is cached here;
   * whether a provider hands back shared objects is up to that provider.
   */
  override fun `get`(): RealOrderAdjustFulfillmentTimeWorkflow = newInstance(
      orderHubAnalytics.get(),
      orderRepository.get(),
      utils.get(),
      orderCustomDateTimePickerWorkflow.get(),
      clock.get()
  )

  public companion object {
    // create only wraps the providers; no provider is read until get is called.
    @JvmStatic
    public fun create(
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderRepository: Provider<OrderRepository>,
      utils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
      orderCustomDateTimePickerWorkflow: Provider<OrderCustomDateTimePickerWorkflow>,
      clock: Provider<Clock>
    ): RealOrderAdjustFulfillmentTimeWorkflow_Factory =
        RealOrderAdjustFulfillmentTimeWorkflow_Factory(orderHubAnalytics, orderRepository,
            utils, orderCustomDateTimePickerWorkflow, clock)

    // newInstance takes dependencies that are already resolved and passes them by position, in
    // constructor order.
    @JvmStatic
    public fun newInstance(
      orderHubAnalytics: OrderHubAnalytics,
      orderRepository: OrderRepository,
      utils: OrderHubAdjustFulfillmentTimeUtils,
      orderCustomDateTimePickerWorkflow: OrderCustomDateTimePickerWorkflow,
      clock: Clock
    ): RealOrderAdjustFulfillmentTimeWorkflow = RealOrderAdjustFulfillmentTimeWorkflow(orderHubAnalytics,
        orderRepository, utils, orderCustomDateTimePickerWorkflow, clock)
  }
}
