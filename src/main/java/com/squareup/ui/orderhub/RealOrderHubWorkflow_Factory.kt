/*
 * Builds RealOrderHubWorkflow objects for Dagger from one Provider per constructor dependency,
 * twenty-one in all. The companion's create wraps a set of providers in a new factory. Each call
 * to get asks every provider for a value and passes them to newInstance, which calls the
 * RealOrderHubWorkflow constructor with those plain objects. The only state is the stored
 * providers, which never change after construction, so get builds a new workflow on every call
 * while the dependencies may or may not be shared.
 */
package com.squareup.ui.orderhub

import com.f2prateek.rx.preferences2.Preference
import com.squareup.common.teammanagementupsell.TeamManagementUpsellWorkflow
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.hudtoaster.HudToaster
import com.squareup.orderhub.settings.QuickActionsPreference
import com.squareup.ordermanagerdata.OrderHubDisplayConfiguration
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedWorkflow
import com.squareup.ui.orderhub.ordersort.OrderSortSelectionWorkflow
import com.squareup.ui.orderhub.print.OrderHubOrderPrintTracker
import com.squareup.ui.orderhub.search.OrderSearchWorkflow
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Unique
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Dependencies are held as providers rather than as values, so nothing they supply is created or
 * looked up until get runs. Whether a provider returns a shared instance or a fresh one depends on
 * how it is bound elsewhere, not on this class. The parameter order here must match the order used
 * in create and in newInstance, because every call between them passes arguments by position.
 */
internal class RealOrderHubWorkflow_Factory(
  private val orderDetailsWorkflow: Provider<OrderDetailsWorkflow>,
  private val orderMarkShippedWorkflow: Provider<OrderMarkShippedWorkflow>,
  private val searchWorkflow: Provider<OrderSearchWorkflow>,
  private val res: Provider<Res>,
  private val device: Provider<Device>,
  private val connectivityMonitor: Provider<ConnectivityMonitor>,
  private val orderRepository: Provider<OrderRepository>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val unique: Provider<Unique>,
  private val currentTime: Provider<CurrentTime>,
  private val orderQuickActionsEnabledPreference: Provider<QuickActionsPreference>,
  private val pushNotificationsEnabled: Provider<Preference<Boolean>>,
  private val orderHubDisplayConfiguration: Provider<OrderHubDisplayConfiguration>,
  private val orderAdjustFulfillmentTimeWorkflow: Provider<OrderAdjustFulfillmentTimeWorkflow>,
  private val orderSortPreference: Provider<Preference<String>>,
  private val orderSortSelectionWorkflow: Provider<OrderSortSelectionWorkflow>,
  private val hudToaster: Provider<HudToaster>,
  private val features: Provider<Features>,
  private val lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
  private val teamManagementWorkflow: Provider<TeamManagementUpsellWorkflow>,
  private val orderHubPrintOrderTracker: Provider<OrderHubOrderPrintTracker>,
) : Factory<RealOrderHubWorkflow> {
  /**
   * Every provider is resolved on each call, in the order the properties are declared, and the
   * results go straight to newInstance. A workflow therefore gets whatever each provider returns
   * at that moment; a provider bound without a scope gives each workflow its own object. If any
   * provider throws, the exception leaves get and no workflow is returned.
   */
  public override fun `get`(): RealOrderHubWorkflow = newInstance(orderDetailsWorkflow.get(),
      orderMarkShippedWorkflow.get(), searchWorkflow.get(), res.get(), device.get(),
      connectivityMonitor.get(), orderRepository.get(), orderHubAnalytics.get(), unique.get(),
      currentTime.get(), orderQuickActionsEnabledPreference.get(), pushNotificationsEnabled.get(),
      orderHubDisplayConfiguration.get(), orderAdjustFulfillmentTimeWorkflow.get(),
      orderSortPreference.get(), orderSortSelectionWorkflow.get(), hudToaster.get(), features.get(),
      lineItemQuantityFactory.get(), teamManagementWorkflow.get(), orderHubPrintOrderTracker.get())


  /**
   * The companion holds the two static entry points. create turns providers into a factory, and
   * newInstance turns resolved values into a workflow; get uses newInstance so that both routes go
   * through the same single constructor call.
   */
  public companion object {
    // JvmStatic exposes create as a static method on the factory class itself, so Java callers can
    // write RealOrderHubWorkflow_Factory.create(...) without going through the Companion instance.
    @JvmStatic
    public fun create(
      orderDetailsWorkflow: Provider<OrderDetailsWorkflow>,
      orderMarkShippedWorkflow: Provider<OrderMarkShippedWorkflow>,
      searchWorkflow: Provider<OrderSearchWorkflow>,
      res: Provider<Res>,
      device: Provider<Device>,
      connectivityMonitor: Provider<ConnectivityMonitor>,
      orderRepository: Provider<OrderRepository>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      unique: Provider<Unique>,
      currentTime: Provider<CurrentTime>,
      orderQuickActionsEnabledPreference: Provider<QuickActionsPreference>,
      pushNotificationsEnabled: Provider<Preference<Boolean>>,
      orderHubDisplayConfiguration: Provider<OrderHubDisplayConfiguration>,
      orderAdjustFulfillmentTimeWorkflow: Provider<OrderAdjustFulfillmentTimeWorkflow>,
      orderSortPreference: Provider<Preference<String>>,
      orderSortSelectionWorkflow: Provider<OrderSortSelectionWorkflow>,
      hudToaster: Provider<HudToaster>,
      features: Provider<Features>,
      lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
      teamManagementWorkflow: Provider<TeamManagementUpsellWorkflow>,
      orderHubPrintOrderTracker: Provider<OrderHubOrderPrintTracker>,
    ) = RealOrderHubWorkflow_Factory(orderDetailsWorkflow, orderMarkShippedWorkflow,
        searchWorkflow, res, device, connectivityMonitor, orderRepository, orderHubAnalytics,
        unique, currentTime, orderQuickActionsEnabledPreference, pushNotificationsEnabled,
        orderHubDisplayConfiguration, orderAdjustFulfillmentTimeWorkflow, orderSortPreference,
        orderSortSelectionWorkflow, hudToaster, features, lineItemQuantityFactory,
        teamManagementWorkflow, orderHubPrintOrderTracker)

    // newInstance takes already-resolved objects, so a caller that holds real dependencies can
    // build a workflow without any Provider. Its arguments go to the constructor by position in
    // the same order as the factory's properties. Reordering them here alone would still compile
    // where neighbouring types happen to match and would wire dependencies into the wrong
    // constructor slots.
    @JvmStatic
    public fun newInstance(
      orderDetailsWorkflow: OrderDetailsWorkflow,
      orderMarkShippedWorkflow: OrderMarkShippedWorkflow,
      searchWorkflow: OrderSearchWorkflow,
      res: Res,
      device: Device,
      connectivityMonitor: ConnectivityMonitor,
      orderRepository: OrderRepository,
      orderHubAnalytics: OrderHubAnalytics,
      unique: Unique,
      currentTime: CurrentTime,
      orderQuickActionsEnabledPreference: QuickActionsPreference,
      pushNotificationsEnabled: Preference<Boolean>,
      orderHubDisplayConfiguration: OrderHubDisplayConfiguration,
      orderAdjustFulfillmentTimeWorkflow: OrderAdjustFulfillmentTimeWorkflow,
      orderSortPreference: Preference<String>,
      orderSortSelectionWorkflow: OrderSortSelectionWorkflow,
      hudToaster: HudToaster,
      features: Features,
      lineItemQuantityFactory: LineItemQuantityFactory,
      teamManagementWorkflow: TeamManagementUpsellWorkflow,
      orderHubPrintOrderTracker: OrderHubOrderPrintTracker,
    ): RealOrderHubWorkflow = RealOrderHubWorkflow(orderDetailsWorkflow, orderMarkShippedWorkflow,
        searchWorkflow, res, device, connectivityMonitor, orderRepository, orderHubAnalytics,
        unique, currentTime, orderQuickActionsEnabledPreference, pushNotificationsEnabled,
        orderHubDisplayConfiguration, orderAdjustFulfillmentTimeWorkflow, orderSortPreference,
        orderSortSelectionWorkflow, hudToaster, features, lineItemQuantityFactory,
        teamManagementWorkflow, orderHubPrintOrderTracker)
  }
}
