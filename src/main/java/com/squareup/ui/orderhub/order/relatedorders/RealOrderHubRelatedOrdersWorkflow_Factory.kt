/*
 * Dagger factory for RealOrderHubRelatedOrdersWorkflow. Each get() reads a value from each of the
 * three providers at call time and passes them to newInstance, so every call builds a new
 * workflow. create only wraps the providers in a factory.
 */
package com.squareup.ui.orderhub.order.relatedorders

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class RealOrderHubRelatedOrdersWorkflow_Factory(
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val orderRepository: Provider<OrderRepository>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
) : Factory<RealOrderHubRelatedOrdersWorkflow> {
  override fun `get`(): RealOrderHubRelatedOrdersWorkflow = newInstance(
      accountStatusSettings.`get`(),
      orderRepository.`get`(),
      orderHubAnalytics.`get`(),
      )

  public companion object {
    // @JvmStatic lets Java code call create as a static method on the factory class.
    @JvmStatic
    public fun create(
      accountStatusSettings: Provider<AccountStatusSettings>,
      orderRepository: Provider<OrderRepository>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
    ): RealOrderHubRelatedOrdersWorkflow_Factory = RealOrderHubRelatedOrdersWorkflow_Factory(
        accountStatusSettings, orderRepository, orderHubAnalytics)

    // Takes dependencies that are already resolved and calls the constructor directly, with no
    // provider lookup.
    @JvmStatic
    public fun newInstance(
      accountStatusSettings: AccountStatusSettings,
      orderRepository: OrderRepository,
      orderHubAnalytics: OrderHubAnalytics,
    ): RealOrderHubRelatedOrdersWorkflow = RealOrderHubRelatedOrdersWorkflow(accountStatusSettings,
        orderRepository, orderHubAnalytics)
  }
}
