/*
 * Dagger factory that builds a RealOrderHubOrderActionsWorkflow from six dependency providers.
 * Each get() call pulls a value from every provider and passes them to newInstance, so whether a
 * dependency is shared depends on that provider's scope. create only stores the providers and
 * resolves nothing. newInstance takes values that are already resolved, so code can build the
 * workflow without going through providers.
 */
package com.squareup.ui.orderhub.order.actions

import com.squareup.sdk.orders.converter.transactions.ConvertedTransaction
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.util.BrowserLauncher
import com.squareup.x2.BadMaybeSquareDeviceCheck
import dagger.internal.Factory
import flow.Flow
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
internal class RealOrderHubOrderActionsWorkflow_Factory(
  private val badMaybeSquareDeviceCheck: Provider<BadMaybeSquareDeviceCheck>,
  private val browserLauncher: Provider<BrowserLauncher>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val features: Provider<Features>,
  private val flow: Provider<Flow>,
  private val convertedTransaction: Provider<ConvertedTransaction>
) : Factory<RealOrderHubOrderActionsWorkflow> {
  /**
   * Resolves the six providers in constructor order, then delegates to newInstance. Nothing is
   * cached, so each call constructs a new workflow instance.
   */
  public override fun `get`(): RealOrderHubOrderActionsWorkflow =
      newInstance(badMaybeSquareDeviceCheck.`get`(), browserLauncher.`get`(),
      orderHubAnalytics.`get`(), features.`get`(), flow.`get`(), convertedTransaction.`get`())

  public companion object {
    // Wraps the providers without calling get() on any of them, so resolution waits until the
    // factory's get() runs.
    @JvmStatic
    public fun create(
      badMaybeSquareDeviceCheck: Provider<BadMaybeSquareDeviceCheck>,
      browserLauncher: Provider<BrowserLauncher>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      features: Provider<Features>,
      flow: Provider<Flow>,
      convertedTransaction: Provider<ConvertedTransaction>
    ): RealOrderHubOrderActionsWorkflow_Factory =
        RealOrderHubOrderActionsWorkflow_Factory(badMaybeSquareDeviceCheck, browserLauncher,
        orderHubAnalytics, features, flow, convertedTransaction)

    // Values are passed by position, so this parameter order must match the
    // RealOrderHubOrderActionsWorkflow constructor.
    @JvmStatic
    public fun newInstance(
      badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
      browserLauncher: BrowserLauncher,
      orderHubAnalytics: OrderHubAnalytics,
      features: Features,
      flow: Flow,
      convertedTransaction: ConvertedTransaction
    ): RealOrderHubOrderActionsWorkflow = RealOrderHubOrderActionsWorkflow(badMaybeSquareDeviceCheck,
        browserLauncher, orderHubAnalytics, features, flow, convertedTransaction)
  }
}
