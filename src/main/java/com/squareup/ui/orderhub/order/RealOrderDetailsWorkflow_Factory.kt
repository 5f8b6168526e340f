/*
 * Builds RealOrderDetailsWorkflow objects for Dagger from 33 dependencies, covering order data,
 * sub-workflows for shipping, cancellation, timing and courier tracking, printing, formatting,
 * settings and analytics. The class keeps one Provider per dependency and resolves none of them
 * until get() runs. get() then asks every provider for a value and passes the results to
 * newInstance, which calls the RealOrderDetailsWorkflow constructor. The companion's create builds
 * the factory from providers, and newInstance serves callers that already hold concrete instances.
 * The parameter list and its order are the same in the constructor, get(), create and newInstance,
 * so a change in one must be made in all four.
 */
package com.squareup.ui.orderhub.order

import com.squareup.analytics.Analytics
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.order.ondemanddelivery.CourierStatusTrackingWorkflow
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStations
import com.squareup.sdk.orders.api.models.FulfillmentRecipientFactory
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shipping.labels.BuyShippingLabelWorkflow
import com.squareup.shipping.labels.ViewShippingLabelDetailsWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledWorkflow
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsWorkflow
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.viewcustomerwrapperworkflow.ViewCustomerWrapperWorkflow
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds Provider wrappers rather than the dependencies themselves, so building this factory does
 * not build any of them. The 33 parameters follow exactly the order of RealOrderDetailsWorkflow's
 * constructor, because get() forwards them by position. To add, remove or reorder a dependency,
 * change this list, the get() body, both companion functions and the workflow constructor
 * together. If they drift apart, arguments land on the wrong parameter, or the code fails to
 * compile where the types no longer line up.
 */
internal class RealOrderDetailsWorkflow_Factory(
  private val orderManagerDetailsWorkflow: Provider<OrderManagerDetailsWorkflow>,
  private val orderRepository: Provider<OrderRepository>,
  private val device: Provider<Device>,
  private val connectivityMonitor: Provider<ConnectivityMonitor>,
  private val orderHubBillLoader: Provider<OrderHubBillLoader>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderMarkShippedWorkflow: Provider<OrderMarkShippedWorkflow>,
  private val orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
  private val orderMarkCanceledWorkflow: Provider<OrderMarkCanceledWorkflow>,
  private val orderAdjustFulfillmentTimeWorkflow: Provider<OrderAdjustFulfillmentTimeWorkflow>,
  private val hudToaster: Provider<HudToaster>,
  private val relatedOrdersWorkflow: Provider<OrderHubRelatedOrdersWorkflow>,
  private val orderHubOrderActionsWorkflow: Provider<OrderHubOrderActionsWorkflow>,
  private val orderDetailsTrackingWorkflow: Provider<OrderDetailsTrackingWorkflow>,
  private val orderDetailsCourierStatusRowWorkflow: Provider<OrderDetailsCourierStatusRowWorkflow>,
  private val courierStatusTrackingWorkflow: Provider<CourierStatusTrackingWorkflow>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val buyShippingLabelWorkflow: Provider<BuyShippingLabelWorkflow>,
  private val viewShippingLabelDetailsWorkflow: Provider<ViewShippingLabelDetailsWorkflow>,
  private val phoneNumberHelper: Provider<PhoneNumberHelper>,
  private val viewCustomerWorkflow: Provider<ViewCustomerWrapperWorkflow>,
  private val fulfillmentRecipientFactory: Provider<FulfillmentRecipientFactory>,
  private val res: Provider<Res>,
  private val features: Provider<Features>,
  private val packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
  private val lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
  private val analytics: Provider<Analytics>,
  private val orderHubAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
  private val orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
  private val printerStations: Provider<PrinterStations>,
  private val printerMoneyFormatter: Provider<MoneyFormatter>,
  private val relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val currentTime: Provider<CurrentTime>
) : Factory<RealOrderDetailsWorkflow> {
  // Calls get() on each of the 33 providers, left to right as Kotlin evaluates arguments, and
  // hands the values to newInstance in that same order. Every call resolves all the providers
  // again and constructs a new RealOrderDetailsWorkflow, so two calls return two distinct workflow
  // objects. Whether they share any dependency depends only on what each provider returns, not on
  // this factory. For example, the device provider's value lands in the third parameter of
  // newInstance. Any exception thrown by a provider propagates out of this method, and no workflow
  // is built.
  override fun `get`(): RealOrderDetailsWorkflow = newInstance(
      orderManagerDetailsWorkflow.`get`(),
      orderRepository.`get`(),
      device.`get`(),
      connectivityMonitor.`get`(),
      orderHubBillLoader.`get`(),
      orderHubAnalytics.`get`(),
      orderMarkShippedWorkflow.`get`(),
      orderEditTrackingWorkflow.`get`(),
      orderMarkCanceledWorkflow.`get`(),
      orderAdjustFulfillmentTimeWorkflow.`get`(),
      hudToaster.`get`(),
      relatedOrdersWorkflow.`get`(),
      orderHubOrderActionsWorkflow.`get`(),
      orderDetailsTrackingWorkflow.`get`(),
      orderDetailsCourierStatusRowWorkflow.`get`(),
      courierStatusTrackingWorkflow.`get`(),
      accountStatusSettings.`get`(),
      buyShippingLabelWorkflow.`get`(),
      viewShippingLabelDetailsWorkflow.`get`(),
      phoneNumberHelper.`get`(),
      viewCustomerWorkflow.`get`(),
      fulfillmentRecipientFactory.`get`(),
      res.`get`(),
      features.`get`(),
      packingSlipsWorkflow.`get`(),
      lineItemQuantityFactory.`get`(),
      analytics.`get`(),
      orderHubAdjustFulfillmentTimeUtils.`get`(),
      orderPrintingDispatcher.`get`(),
      printerStations.`get`(),
      printerMoneyFormatter.`get`(),
      relativeDateTimeFormatter.`get`(),
      currentTime.`get`()
  )

  // Groups the two entry points that Dagger-wired code and other callers use in place of the
  // constructor. create stores providers for later resolution, and newInstance constructs the
  // workflow straight away from values already obtained. Both are plain functions on the companion
  // object and keep no state of their own between calls.
  companion object {
    // @JvmStatic also exposes create as a static method on RealOrderDetailsWorkflow_Factory, so
    // Java callers can write RealOrderDetailsWorkflow_Factory.create(...) without going through
    // Companion. The function only passes its 33 providers on to the constructor in the same
    // order. It calls get() on none of them, so no dependency is created, and no provider failure
    // can surface, until the returned factory's get() is invoked.
    @JvmStatic
    fun create(
      orderManagerDetailsWorkflow: Provider<OrderManagerDetailsWorkflow>,
      orderRepository: Provider<OrderRepository>,
      device: Provider<Device>,
      connectivityMonitor: Provider<ConnectivityMonitor>,
      orderHubBillLoader: Provider<OrderHubBillLoader>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderMarkShippedWorkflow: Provider<OrderMarkShippedWorkflow>,
      orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
      orderMarkCanceledWorkflow: Provider<OrderMarkCanceledWorkflow>,
      orderAdjustFulfillmentTimeWorkflow: Provider<OrderAdjustFulfillmentTimeWorkflow>,
      hudToaster: Provider<HudToaster>,
      relatedOrdersWorkflow: Provider<OrderHubRelatedOrdersWorkflow>,
      orderHubOrderActionsWorkflow: Provider<OrderHubOrderActionsWorkflow>,
      orderDetailsTrackingWorkflow: Provider<OrderDetailsTrackingWorkflow>,
      orderDetailsCourierStatusRowWorkflow: Provider<OrderDetailsCourierStatusRowWorkflow>,
      courierStatusTrackingWorkflow: Provider<CourierStatusTrackingWorkflow>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      buyShippingLabelWorkflow: Provider<BuyShippingLabelWorkflow>,
      viewShippingLabelDetailsWorkflow: Provider<ViewShippingLabelDetailsWorkflow>,
      phoneNumberHelper: Provider<PhoneNumberHelper>,
      viewCustomerWorkflow: Provider<ViewCustomerWrapperWorkflow>,
      fulfillmentRecipientFactory: Provider<FulfillmentRecipientFactory>,
      res: Provider<Res>,
      features: Provider<Features>,
      packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
      lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
      analytics: Provider<Analytics>,
      orderHubAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
      orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
      printerStations: Provider<PrinterStations>,
      printerMoneyFormatter: Provider<MoneyFormatter>,
      relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      currentTime: Provider<CurrentTime>
    ): RealOrderDetailsWorkflow_Factory = RealOrderDetailsWorkflow_Factory(
        orderManagerDetailsWorkflow,
        orderRepository,
        device,
        connectivityMonitor,
        orderHubBillLoader,
        orderHubAnalytics,
        orderMarkShippedWorkflow,
        orderEditTrackingWorkflow,
        orderMarkCanceledWorkflow,
        orderAdjustFulfillmentTimeWorkflow,
        hudToaster,
        relatedOrdersWorkflow,
        orderHubOrderActionsWorkflow,
        orderDetailsTrackingWorkflow,
        orderDetailsCourierStatusRowWorkflow,
        courierStatusTrackingWorkflow,
        accountStatusSettings,
        buyShippingLabelWorkflow,
        viewShippingLabelDetailsWorkflow,
        phoneNumberHelper,
        viewCustomerWorkflow,
        fulfillmentRecipientFactory,
        res,
        features,
        packingSlipsWorkflow,
        lineItemQuantityFactory,
        analytics,
        orderHubAdjustFulfillmentTimeUtils,
        orderPrintingDispatcher,
        printerStations,
        printerMoneyFormatter,
        relativeDateTimeFormatter,
        currentTime
    )

    // Constructs RealOrderDetailsWorkflow from concrete instances, passing each argument by
    // position to its constructor. get() delegates here after resolving its providers, so this is
    // the one place in the file that calls the workflow constructor. Because every parameter is a
    // non-null Kotlin type, Kotlin callers cannot pass null. @JvmStatic lets Java code call it as
    // a static method on the factory class. When RealOrderDetailsWorkflow gains or loses a
    // parameter, this signature, its argument list and the get() body must change with it.
    @JvmStatic
    fun newInstance(
      orderManagerDetailsWorkflow: OrderManagerDetailsWorkflow,
      orderRepository: OrderRepository,
      device: Device,
      connectivityMonitor: ConnectivityMonitor,
      orderHubBillLoader: OrderHubBillLoader,
      orderHubAnalytics: OrderHubAnalytics,
      orderMarkShippedWorkflow: OrderMarkShippedWorkflow,
      orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
      orderMarkCanceledWorkflow: OrderMarkCanceledWorkflow,
      orderAdjustFulfillmentTimeWorkflow: OrderAdjustFulfillmentTimeWorkflow,
      hudToaster: HudToaster,
      relatedOrdersWorkflow: OrderHubRelatedOrdersWorkflow,
      orderHubOrderActionsWorkflow: OrderHubOrderActionsWorkflow,
      orderDetailsTrackingWorkflow: OrderDetailsTrackingWorkflow,
      orderDetailsCourierStatusRowWorkflow: OrderDetailsCourierStatusRowWorkflow,
      courierStatusTrackingWorkflow: CourierStatusTrackingWorkflow,
      accountStatusSettings: AccountStatusSettings,
      buyShippingLabelWorkflow: BuyShippingLabelWorkflow,
      viewShippingLabelDetailsWorkflow: ViewShippingLabelDetailsWorkflow,
      phoneNumberHelper: PhoneNumberHelper,
      viewCustomerWorkflow: ViewCustomerWrapperWorkflow,
      fulfillmentRecipientFactory: FulfillmentRecipientFactory,
      res: Res,
      features: Features,
      packingSlipsWorkflow: PackingSlipsWorkflow,
      lineItemQuantityFactory: LineItemQuantityFactory,
      analytics: Analytics,
      orderHubAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils,
      orderPrintingDispatcher: OrderPrintingDispatcher,
      printerStations: PrinterStations,
      printerMoneyFormatter: MoneyFormatter,
      relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
      currentTime: CurrentTime
    ): RealOrderDetailsWorkflow = RealOrderDetailsWorkflow(
        orderManagerDetailsWorkflow,
        orderRepository,
        device,
        connectivityMonitor,
        orderHubBillLoader,
        orderHubAnalytics,
        orderMarkShippedWorkflow,
        orderEditTrackingWorkflow,
        orderMarkCanceledWorkflow,
        orderAdjustFulfillmentTimeWorkflow,
        hudToaster,
        relatedOrdersWorkflow,
        orderHubOrderActionsWorkflow,
        orderDetailsTrackingWorkflow,
        orderDetailsCourierStatusRowWorkflow,
        courierStatusTrackingWorkflow,
        accountStatusSettings,
        buyShippingLabelWorkflow,
        viewShippingLabelDetailsWorkflow,
        phoneNumberHelper,
        viewCustomerWorkflow,
        fulfillmentRecipientFactory,
        res,
        features,
        packingSlipsWorkflow,
        lineItemQuantityFactory,
        analytics,
        orderHubAdjustFulfillmentTimeUtils,
        orderPrintingDispatcher,
        printerStations,
        printerMoneyFormatter,
        relativeDateTimeFormatter,
        currentTime
    )
  }
}
