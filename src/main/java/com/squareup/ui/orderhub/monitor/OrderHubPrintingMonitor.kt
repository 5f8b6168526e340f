package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.money.MoneyFormatter
import com.squareup.mortar.subscribeWith
import com.squareup.orderhub.alerts.OrderHubOrdersPrintedBeforePref
import com.squareup.orderhub.settings.OrderHubPrintingEnabledPreference
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.ResultState.Success
import com.squareup.ordermanagerdata.UnPrintedFulfillmentStatus
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.print.printFulfillmentForOrder
import com.squareup.ui.orderhub.print.printOnlineOrder
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import com.squareup.util.rx2.gateBy
import com.squareup.util.rx2.withLatestFrom
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Automatically prints new, unprinted Order Hub orders (or their unprinted fulfillments)
 * to the stations set up for auto printing, and marks them as printed.
 *
 * The very first attempt only records analytics and does not print.
 */
@SingleIn(ActivityScope::class) class OrderHubPrintingMonitor
@Inject constructor(
    private val orderRepository: OrderRepository,
    private val orderPrintingDispatcher: OrderPrintingDispatcher,
    @OrderHubPrintingEnabledPreference private val orderPrintingEnabledPreference: Preference<Boolean>,
    private val features: Features,
    private val res: Res,
    @OrderHubOrdersPrintedBeforePref private val ordersPrintedBeforePreference: Preference<Boolean>,
    private val orderHubAnalytics: OrderHubAnalytics,
    private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
    private val currentTime: CurrentTime,
    private val orderMaxAgeVerifier: OrderMaxAgeVerifier,
    private val printerStations: PrinterStations,
    private val moneyFormatter: MoneyFormatter
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    printOrders().subscribeWith(scope)
    printFulfillmentOrders().subscribeWith(scope)
  }

  override fun onExitScope() {
  }

  private fun printOrders(): Observable<ResultState<Unit>> {
    // Runs only while fulfillment-based printing is off; the fulfillment pipeline uses the
    // opposite gate, so at most one of the two handles a given emission.
    val unPrintedOrders = unPrintedNewOrders()
        .gateBy(disabled(features, Feature.ORDERHUB_USE_FULFILLMENT_BASED_PRINTING))
    val ordersPrintedBefore = ordersPrintedBeforePreference.asObservable()

    return unPrintedOrders
        .withLatestFrom(ordersPrintedBefore)
        .map { (unprintedOrder, printOrderBefore) ->
          logOrderAsPrinted(unprintedOrder)
          // On the first batch ever seen (preference false), nothing is printed: only the skip is
          // logged and the preference is flipped. The batch still passes through, so those orders
          // are marked as printed and never auto print later.
          when (printOrderBefore) {
            true -> printOnlineOrders(unprintedOrder)
            false -> {
              orderHubAnalytics.logSkippedAutomaticPrintingInitialAttempt(unprintedOrder)
              ordersPrintedBeforePreference.set(true)
            }
          }

          unprintedOrder
        }
        .filter { it.isNotEmpty() }
        .switchMapSingle {
          // The set removes duplicate orders within one batch before marking.
          orderRepository.markOrdersAsPrinted(it.toSet())
        }
  }

  private fun printFulfillmentOrders(): Observable<ResultState<Unit>> {
    val unPrintedNewOrders = unPrintedNewOrders()
        .gateBy(features.enabled(Feature.ORDERHUB_USE_FULFILLMENT_BASED_PRINTING))
    val ordersPrintedBefore = ordersPrintedBeforePreference.asObservable()

    return unPrintedNewOrders
        .withLatestFrom(ordersPrintedBefore)
        .map { (unprintedOrders, printOrderBefore) ->

          // Combine the order with its unprinted fulfillments into a single pair so we can
          // filter out any orders without unprinted fulfillments.
          val unPrintedOrderFulfillmentsList = unprintedOrders.mapNotNull { order ->
            orderRepository.unprintedFulfillmentsForOrder(order)
                .takeIf { it.isNotEmpty() }
                ?.let { unPrintedFulfillments ->
                  Pair(order, unPrintedFulfillments)
                }
          }

          logUnPrintedFulfillmentsAsPrinted(unPrintedOrderFulfillmentsList)
          // Same first-run rule as the order path: the first batch is only logged, then its
          // fulfillments and orders are marked printed without printing.
          when (printOrderBefore) {
            true -> printUnprintedFulfillments(unPrintedOrderFulfillmentsList)
            false -> {
              // Logs the whole incoming batch, including orders that had no unprinted
              // fulfillments.
              orderHubAnalytics.logSkippedAutomaticPrintingInitialAttempt(unprintedOrders)
              ordersPrintedBeforePreference.set(true)
            }
          }
          // An empty list here means no order had unprinted fulfillments; the filter below then
          // skips marking entirely.
          unPrintedOrderFulfillmentsList
        }
        .filter { it.isNotEmpty() }
        .switchMapSingle { orderAndUnPrintedFulfillments ->
          // Mark fulfillments as printed in each order
          orderAndUnPrintedFulfillments.forEach { (order, unPrintedFulfillments) ->
            order.id?.let { orderId ->
              orderRepository.markFulfillmentsPrintedForOrder(
                  allFulfillmentIds(unPrintedFulfillments),
                  orderId
              )
            }
          }

          orderRepository.markOrdersAsPrinted(orderAndUnPrintedFulfillments.map { it.first }
              .toSet())
        }
  }

  /**
   * This method takes orders with unprinted fulfillments
   * and, for the ones that have a valid max age order time,
   * as defined by [OrderMaxAgeVerifier.isOrderMaxAgeValid],
   * prints their auto-printable fulfillments out to the printer(s).
   *
   * If there are no stations that should be auto printing orders,
   * nothing is printed.
   *
   * Orders that fail the max age check are recorded in analytics as skipped,
   * regardless of whether a printer station is assigned.
   *
   * @param unPrintedOrderFulfillmentsList the orders paired with their unprinted fulfillments.
   */
  private fun printUnprintedFulfillments(
    unPrintedOrderFulfillmentsList: List<Pair<Order, List<UnPrintedFulfillmentStatus>>>
  ) {
    // Resolved once per batch, so station or preference changes take effect from the next batch.
    val onlineOrderStations = autoPrintOnlineOrderStations()

    // Skipped orders are recorded for analytics even when no station should auto print,
    // so the station check happens inside the loop.

    unPrintedOrderFulfillmentsList.forEach { (order, unPrintedFulfillments) ->
      order.id?.let {
        if (orderMaxAgeVerifier.isOrderMaxAgeValid(order)) {
          if (onlineOrderStations.isNotEmpty()) {
            // Read before this batch is marked in switchMapSingle, so it reflects the state prior
            // to this print.
            val hasOrderBeenMarkedAsPrinted = orderRepository.hasOrderBeenMarkedAsPrinted(it)
            val canAutoPrintFulfillmentIds = canAutoPrintFulfillmentIds(unPrintedFulfillments)
            // Logged even when no fulfillment can auto print, in which case nothing is printed for
            // the order.
            orderHubAnalytics.logAutoPrintedFulfillmentEvent(order, canAutoPrintFulfillmentIds)
            canAutoPrintFulfillmentIds.forEach { fulfillmentId ->
              orderPrintingDispatcher.printFulfillmentForOrder(
                  order,
                  fulfillmentId,
                  res,
                  relativeDateAndTimeFormatter,
                  currentTime,
                  onlineOrderStations,
                  moneyFormatter,
                  features.isEnabled(
                      Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN
                  ),
                  hasOrderBeenMarkedAsPrinted
              )
            }
          }
        } else {
          orderHubAnalytics.logSkippedAutomaticPrinting(order)
        }
      }
    }
  }

  /**
   * This method takes orders that have not been printed
   * and, for the ones that have a valid max age order time,
   * as defined by [OrderMaxAgeVerifier.isOrderMaxAgeValid],
   * prints it out to the printer(s).
   *
   * If there are no stations that should be printing online orders
   * this method is a no-op.
   *
   * Otherwise updates analytics with every order that was printed or skipped.
   *
   * @param unPrintedOrders the orders that are unprinted at the time of method call.
   */
  private fun printOnlineOrders(unPrintedOrders: List<Order>) {
    val onlineOrderStations = autoPrintOnlineOrderStations()

    // Unlike the fulfillment path, with no stations nothing is logged, including orders that would
    // fail the age check.
    if (onlineOrderStations.isNotEmpty()) {
      unPrintedOrders.forEach { order ->
        order.id?.let {
          if (orderMaxAgeVerifier.isOrderMaxAgeValid(order)) {
            orderHubAnalytics.logAutoPrintedOrderEvent(order)
            orderPrintingDispatcher.printOnlineOrder(
                order,
                res,
                relativeDateAndTimeFormatter,
                currentTime,
                onlineOrderStations,
                moneyFormatter,
                features.isEnabled(Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN)
            )
          } else {
            orderHubAnalytics.logSkippedAutomaticPrinting(order)
          }
        }
      }
    }
  }

  // The enabled stations could contain stations that aren't supposed to be auto-printed.
  // That's controlled by the station's [OrderTicketPrintSettings] in the new stations UI,
  // falling back to the [orderPrintingEnabledPreference].
  internal fun autoPrintOnlineOrderStations(): List<PrinterStation> {
    val useNewStationsUi =
      features.isEnabled(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI)
    val onlineStations =
      if (useNewStationsUi) {
        printerStations.getEnabledStationsFor("OnlineOrderTicket")
      } else {
        printerStations.getEnabledStationsFor("InPersonOrderTicket")
      }

    // Read once per call and applied to every station below.
    val enabled = orderPrintingEnabledPreference.get()

    // With the new stations UI a station's own OnlineOrderTicket setting wins; if that job type is
    // absent or not OrderTicketPrintSettings, the global preference decides. With the old UI the
    // preference enables or disables every station at once.
    return onlineStations.filter { station ->
      if (useNewStationsUi) {
        (station.configuration.jobTypes["OnlineOrderTicket"] as? OrderTicketPrintSettings)?.autoPrint
          ?: enabled
      } else {
        enabled
      }
    }
  }

  private fun logOrderAsPrinted(unPrintedOrder: List<Order>) {
    unPrintedOrder.forEach { order ->
      order.id?.let {
        // Only orders not already marked are logged, so a repeated emission of the same order is
        // not counted twice.
        if (!orderRepository.hasOrderBeenMarkedAsPrinted(it)) {
          orderHubAnalytics.logOrderMarkedAsPrinted(order)
        }
      }
    }
  }

  private fun logUnPrintedFulfillmentsAsPrinted(
    unPrintedOrderFulfillmentsList: List<Pair<Order, List<UnPrintedFulfillmentStatus>>>
  ) {
    unPrintedOrderFulfillmentsList.forEach { (order, unPrintedFulfillments) ->
      order.id?.let {
        val fulfillmentIds = allFulfillmentIds(unPrintedFulfillments)
        // Checks the order together with these fulfillment ids, so an order whose other
        // fulfillments were marked still gets logged for the new ones.
        if (!orderRepository.hasOrderBeenMarkedAsPrinted(it, fulfillmentIds)) {
          orderHubAnalytics.logFulfillmentMarkedAsPrinted(order, fulfillmentIds)
        }
      }
    }
  }

  /**
   * New orders that have not been marked as printed, gated by the Order Hub applet rollout.
   */
  @Suppress("UNCHECKED_CAST")
  private fun unPrintedNewOrders(): Observable<List<Order>> =
      orderRepository.unprintedNewOrders()
          .ofType(Success::class.java)
          .map { it.response as List<Order> }
          .gateBy(features.enabled(Feature.ORDERHUB_APPLET_ROLLOUT))

  // Inverse of the feature flag stream, used to open the gate only while the feature is off.
  private fun disabled(
    features: Features,
    feature: Feature
  ) = features.enabled(feature).map { !it }

  // Collected into a set, so a fulfillment listed twice is marked only once.
  private fun allFulfillmentIds(unPrintedFulfillments: List<UnPrintedFulfillmentStatus>) =
    unPrintedFulfillments.asSequence()
        .map { it.fulfillmentId }
        .toSet()

  // Only fulfillments flagged canAutoPrint are printed; the rest are still marked printed via
  // allFulfillmentIds.
  private fun canAutoPrintFulfillmentIds(unPrintedFulfillments: List<UnPrintedFulfillmentStatus>) =
      unPrintedFulfillments.asSequence()
          .filter { it.canAutoPrint }
          .map { it.fulfillmentId }
          .toSet()
}
