/*
 * Dagger factory that builds RealOrderHubWorkflowViewBuilder from four providers, one for each
 * constructor dependency. The graph calls create once with the providers. Each later get call asks
 * every provider for its value and passes the results to newInstance, which calls the constructor
 * in the same parameter order.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.detail.OrderHubDetailCoordinator
import com.squareup.ui.orderhub.order.OrderHubDetailsViewBuilder
import com.squareup.ui.orderhub.ordersort.OrderSortSelectionLayoutRunner
import com.squareup.ui.orderhub.overview.OrderManagerOverviewCoordinator

import dagger.internal.Factory

import javax.inject.Provider

/**
 * The providers are only stored here; no dependency is resolved when the factory itself is
 * created.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RealOrderHubWorkflowViewBuilder_Factory(
  private val overviewFactory: Provider<OrderManagerOverviewCoordinator.Factory>,
  private val detailFactory: Provider<OrderHubDetailCoordinator.Factory>,
  private val orderDetailsFactory: Provider<OrderHubDetailsViewBuilder>,
  private val orderSortSelectionLayoutRunnerFactory: Provider<OrderSortSelectionLayoutRunner.Factory>
) : Factory<RealOrderHubWorkflowViewBuilder> {
  /**
   * Providers are read at call time, in constructor order, and each call constructs a new builder
   * instance.
   */
  override fun `get`(): RealOrderHubWorkflowViewBuilder =
      newInstance(overviewFactory.get(), detailFactory.get(), orderDetailsFactory.get(),
      orderSortSelectionLayoutRunnerFactory.get())

  public companion object {
    // JvmStatic exposes these companion functions to Java callers as static methods on the factory
    // class.
    @JvmStatic
    public fun create(
      overviewFactory: Provider<OrderManagerOverviewCoordinator.Factory>,
      detailFactory: Provider<OrderHubDetailCoordinator.Factory>,
      orderDetailsFactory: Provider<OrderHubDetailsViewBuilder>,
      orderSortSelectionLayoutRunnerFactory: Provider<OrderSortSelectionLayoutRunner.Factory>
    ): RealOrderHubWorkflowViewBuilder_Factory = RealOrderHubWorkflowViewBuilder_Factory(
        overviewFactory, detailFactory, orderDetailsFactory, orderSortSelectionLayoutRunnerFactory)

    // Builds the view builder directly from already resolved dependencies, with no providers
    // involved.
    @JvmStatic
    public fun newInstance(
      overviewFactory: OrderManagerOverviewCoordinator.Factory,
      detailFactory: OrderHubDetailCoordinator.Factory,
      orderDetailsFactory: OrderHubDetailsViewBuilder,
      orderSortSelectionLayoutRunnerFactory: OrderSortSelectionLayoutRunner.Factory
    ): RealOrderHubWorkflowViewBuilder = RealOrderHubWorkflowViewBuilder(overviewFactory,
        detailFactory, orderDetailsFactory, orderSortSelectionLayoutRunnerFactory)
  }
}
