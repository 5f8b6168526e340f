/*
 * Builds RealOrderManagerDetailsWorkflow objects for a Dagger object graph from twenty-six
 * javax.inject providers, one for each constructor dependency. The path runs create, which only
 * stores the providers, then get, which resolves each provider and hands the results to
 * newInstance, which calls the workflow's constructor. Dependencies are passed by position in the
 * same order at every step. That order must match RealOrderManagerDetailsWorkflow's constructor.
 * Because every parameter has a different type, a misordered argument fails to compile rather than
 * wiring the wrong object.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.analytics.Analytics
import com.squareup.cogs.Cogs
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStations
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shipping.labels.BuyShippingLabelWorkflow
import com.squareup.text.Formatter
import com.squareup.text.PhoneNumberHelper
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeUtils
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.print.OrderHubOrderPrintTracker
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Holds providers rather than resolved objects, so no dependency is created or looked up when the
 * factory is built. Nothing is resolved until get() runs, which keeps construction of this factory
 * cheap and lets dependencies the graph has not built yet be referenced. The fields are read-only
 * after construction, and the class keeps no other state.
 */
internal class RealOrderManagerDetailsWorkflow_Factory(
  private val orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
  private val orderHubOrderActionsWorkflow: Provider<OrderHubOrderActionsWorkflow>,
  private val relatedOrderWorkflow: Provider<OrderHubRelatedOrdersWorkflow>,
  private val courierStatusRowWorkflow: Provider<OrderDetailsCourierStatusRowWorkflow>,
  private val dateTimeFormatter: Provider<DateAndTimeFormatter>,
  private val relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val currentTime: Provider<CurrentTime>,
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val phoneNumberHelper: Provider<PhoneNumberHelper>,
  private val orderAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
  private val cogs: Provider<Cogs>,
  private val orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>,
  private val features: Provider<Features>,
  private val packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
  private val hudToaster: Provider<HudToaster>,
  private val res: Provider<Res>,
  private val buyShippingLabelWorkflow: Provider<BuyShippingLabelWorkflow>,
  private val orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
  private val analytics: Provider<Analytics>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderHubOrderPrintTracker: Provider<OrderHubOrderPrintTracker>,
  private val orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
  private val printerStations: Provider<PrinterStations>,
  private val printerMoneyFormatter: Provider<MoneyFormatter>,
) : Factory<RealOrderManagerDetailsWorkflow> {
  // Calls get() on every provider, top to bottom in constructor order, then builds a workflow from
  // the results. This class caches nothing, so two calls construct two distinct
  // RealOrderManagerDetailsWorkflow objects. Whether the dependencies inside them are shared or
  // fresh depends only on how each provider is bound. If any provider's get() throws, the later
  // providers are not called and no workflow is returned. For example, a failure in cogs leaves
  // orderManagerDatePatterns through printerMoneyFormatter unresolved.
  override fun get(): RealOrderManagerDetailsWorkflow = newInstance(
    orderItemSelectionWorkflow.get(),
    orderHubOrderActionsWorkflow.get(),
    relatedOrderWorkflow.get(),
    courierStatusRowWorkflow.get(),
    dateTimeFormatter.get(),
    relativeDateTimeFormatter.get(),
    lineItemSubtitleFormatter.get(),
    moneyFormatter.get(),
    currentTime.get(),
    accountStatusSettings.get(),
    phoneNumberHelper.get(),
    orderAdjustFulfillmentTimeUtils.get(),
    cogs.get(),
    orderManagerDatePatterns.get(),
    features.get(),
    packingSlipsWorkflow.get(),
    hudToaster.get(),
    res.get(),
    buyShippingLabelWorkflow.get(),
    orderEditTrackingWorkflow.get(),
    analytics.get(),
    orderHubAnalytics.get(),
    orderHubOrderPrintTracker.get(),
    orderPrintingDispatcher.get(),
    printerStations.get(),
    printerMoneyFormatter.get()
  )

  // Groups the two entry points, create for building the factory and newInstance for building the
  // workflow. Each is marked @JvmStatic so Java code can call them on the class itself without
  // going through Companion.
  companion object {
    // Only wraps the given providers in a new factory and calls none of them. Any missing or
    // failing binding therefore surfaces later, on the first get(), not here. The argument list
    // mirrors the primary constructor one to one, so adding a dependency to the workflow means
    // adding it here, in the constructor, in get() and in newInstance, at the same position each
    // time.
    @JvmStatic
    fun create(
      orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
      orderHubOrderActionsWorkflow: Provider<OrderHubOrderActionsWorkflow>,
      relatedOrderWorkflow: Provider<OrderHubRelatedOrdersWorkflow>,
      courierStatusRowWorkflow: Provider<OrderDetailsCourierStatusRowWorkflow>,
      dateTimeFormatter: Provider<DateAndTimeFormatter>,
      relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      lineItemSubtitleFormatter: Provider<LineItemSubtitleFormatter>,
      moneyFormatter: Provider<Formatter<Money>>,
      currentTime: Provider<CurrentTime>,
      accountStatusSettings: Provider<AccountStatusSettings>,
      phoneNumberHelper: Provider<PhoneNumberHelper>,
      orderAdjustFulfillmentTimeUtils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
      cogs: Provider<Cogs>,
      orderManagerDatePatterns: Provider<OrderManagerDateTimePatterns>,
      features: Provider<Features>,
      packingSlipsWorkflow: Provider<PackingSlipsWorkflow>,
      hudToaster: Provider<HudToaster>,
      res: Provider<Res>,
      buyShippingLabelWorkflow: Provider<BuyShippingLabelWorkflow>,
      orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
      analytics: Provider<Analytics>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderHubOrderPrintTracker: Provider<OrderHubOrderPrintTracker>,
      orderPrintingDispatcher: Provider<OrderPrintingDispatcher>,
      printerStations: Provider<PrinterStations>,
      printerMoneyFormatter: Provider<MoneyFormatter>,
    ): RealOrderManagerDetailsWorkflow_Factory = RealOrderManagerDetailsWorkflow_Factory(orderItemSelectionWorkflow,
        orderHubOrderActionsWorkflow, relatedOrderWorkflow, courierStatusRowWorkflow,
        dateTimeFormatter, relativeDateTimeFormatter, lineItemSubtitleFormatter, moneyFormatter,
        currentTime, accountStatusSettings, phoneNumberHelper, orderAdjustFulfillmentTimeUtils,
        cogs, orderManagerDatePatterns, features, packingSlipsWorkflow, hudToaster, res,
        buyShippingLabelWorkflow, orderEditTrackingWorkflow, analytics, orderHubAnalytics,
        orderHubOrderPrintTracker, orderPrintingDispatcher, printerStations, printerMoneyFormatter)

    // Constructs the workflow directly from already-resolved objects, skipping providers entirely.
    // get() delegates to this method after resolving each provider, so this is the single place
    // that calls RealOrderManagerDetailsWorkflow's constructor. Code that already holds the
    // dependencies can call it without a provider graph. It keeps no reference to its arguments
    // beyond passing them on, and each call returns a new workflow.
    @JvmStatic
    fun newInstance(
      orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
      orderHubOrderActionsWorkflow: OrderHubOrderActionsWorkflow,
      relatedOrderWorkflow: OrderHubRelatedOrdersWorkflow,
      courierStatusRowWorkflow: OrderDetailsCourierStatusRowWorkflow,
      dateTimeFormatter: DateAndTimeFormatter,
      relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
      lineItemSubtitleFormatter: LineItemSubtitleFormatter,
      moneyFormatter: Formatter<Money>,
      currentTime: CurrentTime,
      accountStatusSettings: AccountStatusSettings,
      phoneNumberHelper: PhoneNumberHelper,
      orderAdjustFulfillmentTimeUtils: OrderHubAdjustFulfillmentTimeUtils,
      cogs: Cogs,
      orderManagerDatePatterns: OrderManagerDateTimePatterns,
      features: Features,
      packingSlipsWorkflow: PackingSlipsWorkflow,
      hudToaster: HudToaster,
      res: Res,
      buyShippingLabelWorkflow: BuyShippingLabelWorkflow,
      orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
      analytics: Analytics,
      orderHubAnalytics: OrderHubAnalytics,
      orderHubOrderPrintTracker: OrderHubOrderPrintTracker,
      orderPrintingDispatcher: OrderPrintingDispatcher,
      printerStations: PrinterStations,
      printerMoneyFormatter: MoneyFormatter,
    ): RealOrderManagerDetailsWorkflow = RealOrderManagerDetailsWorkflow(orderItemSelectionWorkflow,
        orderHubOrderActionsWorkflow, relatedOrderWorkflow, courierStatusRowWorkflow,
        dateTimeFormatter, relativeDateTimeFormatter, lineItemSubtitleFormatter, moneyFormatter,
        currentTime, accountStatusSettings, phoneNumberHelper, orderAdjustFulfillmentTimeUtils,
        cogs, orderManagerDatePatterns, features, packingSlipsWorkflow, hudToaster, res,
        buyShippingLabelWorkflow, orderEditTrackingWorkflow, analytics, orderHubAnalytics,
        orderHubOrderPrintTracker, orderPrintingDispatcher, printerStations, printerMoneyFormatter)
  }
}
