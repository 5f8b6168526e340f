/*
 * Turns Order Hub user actions, printing outcomes, and filter and sort choices into analytics
 * events and sends them through the injected Analytics. Most public methods check the
 * ORDERHUB_USE_ES2_EVENTS feature on each call and take one of two paths. The legacy path logs
 * ActionEvent or TapEvent subclasses named by OrderHubActionName or OrderHubTapName. The ES2 path
 * builds OrderManagerCatalog app events that write order state, payment status and fulfillment
 * details as strings, with fulfillment lists and extra data serialized to JSON by the injected
 * Gson. Res and Locale supply the display text and locale fields of filter and sort events.
 */
package com.squareup.ui.orderhub.analytics

import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.EventNamedAction
import com.squareup.analytics.EventNamedTap
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.analytics.event.v1.TapEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.gson.SimpleGson
import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.NonOrderFeaturesEvent.BaseFilterEvent
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.NonOrderFeaturesEvent.SortByPreferencePresentedEvent
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.NonOrderFeaturesEvent.SortByPreferencesAppliedEvent
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.NonOrderFeaturesEvent.SortByPreferencesAppliedEvent.SortByPreferencesAppliedExtraData
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.OrderFlowEvent.CommonFulfillmentInfoEvent
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.OrderFlowEvent.FulfillmentInfo
import com.squareup.ui.orderhub.ordersort.OrderSort
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus
import com.squareup.ui.orderhub.util.modelextensions.getOrderManagerLineItems
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

private const val VIEW = "View"

private const val DEBUG = "Debug"

private const val FLAGGED_ORDER_AS_PRINTED_VALUE = "Flagged Order as Printed"

private const val FLAGGED_FULFILLMENT_AS_PRINTED_VALUE = "Flagged Fulfillment as Printed"

private const val AUTO_PRINTED_TICKET_VALUE = "Automatically Printed Ticket"

private const val MANUALLY_PRINTED_TICKET_VALUE = "Manually Printed Ticket"

private const val PRINTED_TICKET_SUCCEEDED_VALUE = "Printed Ticket Succeeded"

private const val PRINTED_TICKET_FAILED_VALUE = "Printed Ticket Failed"

private const val ACCEPTED_ORDER_VALUE = "Accepted Order"

private const val MARK_ORDER_AS_IN_PROGRESS_VALUE = "Marked Order In Progress"

private const val MARK_ORDER_AS_READY_VALUE = "Marked Order As Ready"

private const val MARK_ORDER_AS_SHIPPED_VALUE = "Marked Order As Shipped"

private const val MARK_ORDER_AS_PICKED_UP_VALUE = "Marked Order As Picked Up"

private const val MARK_ORDER_AS_DELIVERED_VALUE = "Marked Order As Delivered"

private const val BUY_SHIPPING_LABELS_VALUE = "Buy Shipping Labels"

private const val COMPLETED_ORDER_VALUE = "Completed Order"

private const val CANCELED_ORDER_VALUE = "Canceled Order"

private const val ACTION_ON_ORDER_FAILED_VALUE = "Action On Order Failed"

private const val SKIPPED_AUTO_PRINT_TICKET_VALUE = "Skipped Auto Print Ticket"

private const val SKIPPED_INITIAL_AUTO_PRINT_VALUE = "Skipped Auto Print Ticket Due to Initial Attempt"

private const val ACTION = "Action"

/**
 * Holds only its injected collaborators and keeps no mutable state, so each call builds and sends
 * its events independently of earlier calls.
 */
class OrderHubAnalytics @Inject constructor(
  val analytics: Analytics,
  val locale: Locale,
  val res: Res,
  @SimpleGson val gson: Gson,
  val features: Features
) {

  /**
   * Asked of Features on every call and never cached here, so each logging method picks its path
   * from the flag's answer at the moment it runs.
   */
  fun isEs2FeatureFlagEnabled(): Boolean =
    features.isEnabled(Features.Feature.ORDERHUB_USE_ES2_EVENTS)

  /**
   * Legacy-path helper that sends one OrderEventWithId. With the default null fulfillmentId, the
   * event carries only the order id and the action name.
   */
  internal fun logEvent(
    orderId: String,
    actionName: OrderHubActionName,
    fulfillmentId: String? = null
  ) {
    analytics.logEvent(OrderEventWithId(orderId, actionName, fulfillmentId))
  }

  /**
   * With the flag on, sends one ES2 event per order, each listing all of that order's fulfillments
   * that have a uid, so an empty list sends nothing. With the flag off, sends a single generic
   * action event with no order data however many orders are passed, including none.
   */
  internal fun logSkippedAutomaticPrintingInitialAttempt(
    orders: List<Order>
  ) {
    if (isEs2FeatureFlagEnabled()) {
      orders.forEach { order ->
        analytics.logCommonOrderFlowEvent(
          OrderManagerCatalog.OrderFlowEvent.SkippedInitialAutoPrint,
          order
        )
      }
    } else {
      analytics.logEvent(
        GenericActionEvent(
          OrderHubActionName.ORDER_HUB_SKIPPED_AUTOMATIC_PRINT_INITIAL_ATTEMPT
        )
      )
    }
  }

  /**
   * ES2 path reports every fulfillment of the order that has a uid. The legacy path reports only
   * the order id.
   */
  internal fun logSkippedAutomaticPrinting(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.SkippedAutoPrintTicket,
        order
      )
    } else {
      // orEmpty sends an order without an id as an empty string instead of failing, as in the
      // other legacy calls below.
      logEvent(
        orderId = order.id.orEmpty(),
        actionName = OrderHubActionName.ORDER_HUB_SKIPPED_AUTOMATIC_PRINT
      )
    }
  }

  /**
   * Order-level printed flag: the ES2 event is logged under the Debug event name and lists all
   * fulfillments with a uid.
   */
  internal fun logOrderMarkedAsPrinted(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.FlaggedOrderAsPrinted,
        order
      )
    } else {
      logEvent(
        orderId = order.id.orEmpty(),
        actionName = OrderHubActionName.ORDER_HUB_MARKED_ORDER_AS_PRINTED
      )
    }
  }

  /**
   * fulfillmentIds affects only the legacy path, which sends one event per id and none for the
   * default empty set. The ES2 path does not pass the set, so its single event lists every
   * fulfillment of the order that has a uid.
   */
  internal fun logFulfillmentMarkedAsPrinted(
    order: Order,
    fulfillmentIds: Set<String> = emptySet()
  ) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.FlaggedFulfillmentAsPrinted,
        order
      )
    } else {
      fulfillmentIds.forEach {
        logEvent(
          orderId = order.id.orEmpty(),
          actionName = OrderHubActionName.ORDER_HUB_MARKED_ORDER_AS_PRINTED,
          fulfillmentId = it
        )
      }
    }
  }

  /**
   * One event for the whole order on either path. The legacy event has no fulfillment id.
   */
  internal fun logAutoPrintedOrderEvent(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.AutoPrintedOrderTicket,
        order
      )
    } else {
      logEvent(
        orderId = order.id.orEmpty(),
        actionName = OrderHubActionName.ORDER_HUB_AUTOMATIC_PRINT
      )
    }
  }

  /**
   * Same split as logFulfillmentMarkedAsPrinted: the legacy path sends one
   * ORDER_HUB_AUTOMATIC_FULFILLMENT_PRINT event per id in the set. The ES2 event ignores the set
   * and covers all of the order's fulfillments with a uid.
   */
  internal fun logAutoPrintedFulfillmentEvent(
    order: Order,
    fulfillmentIds: Set<String>
  ) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.AutoPrintedFulfillmentTicket,
        order
      )
    } else {
      fulfillmentIds.forEach {
        logEvent(
          orderId = order.id.orEmpty(),
          actionName = OrderHubActionName.ORDER_HUB_AUTOMATIC_FULFILLMENT_PRINT,
          fulfillmentId = it
        )
      }
    }
  }

  /**
   * A manual print is logged once per order on both paths. The legacy event carries no fulfillment
   * id.
   */
  internal fun logManualPrintingEvent(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.ManuallyPrintedTicket,
        order
      )
    } else {
      logEvent(
        orderId = order.id.orEmpty(),
        actionName = OrderHubActionName.ORDER_HUB_MANUAL_PRINT
      )
    }
  }

  /**
   * Only the ES2 path records print failures, so nothing is logged when the flag is off.
   * logSuccessPrint below behaves the same way for successful prints.
   */
  internal fun logFailedPrint(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.PrintedTicketFailed,
        order
      )
    }
  }

  internal fun logSuccessPrint(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.PrintedTicketSucceeded,
        order
      )
    }
  }

  /**
   * Not gated by the flag: this always sends a legacy event, choosing the continue-to-refund or
   * skip-refund action name from continueToRefund.
   */
  internal fun logCancellationDecision(orderId: String, continueToRefund: Boolean) {
    if (continueToRefund) {
      logEvent(orderId, OrderHubActionName.ORDER_HUB_CANCEL_CONTINUE_TO_REFUND)
    } else {
      logEvent(orderId, OrderHubActionName.ORDER_HUB_CANCEL_SKIP_REFUND)
    }
  }

  /**
   * Also not gated by the flag. It sends a generic action event with no order id, picking the
   * view-now or view-later name from viewNow.
   */
  internal fun logNewOrderNotificationDecision(viewNow: Boolean) {
    if (viewNow) {
      analytics.logEvent(
        GenericActionEvent(OrderHubActionName.ORDER_HUB_NEW_ORDER_NOTIFICATION_VIEW_NOW)
      )
    } else {
      analytics.logEvent(
        GenericActionEvent(OrderHubActionName.ORDER_HUB_NEW_ORDER_NOTIFICATION_VIEW_LATER)
      )
    }
  }

  /**
   * Always a legacy event keyed by the given order id, whatever the flag says.
   */
  internal fun logPushNotificationOrderViewNow(orderId: String) {
    logEvent(
      orderId,
      OrderHubActionName.ORDER_HUB_NEW_ORDER_PUSH_NOTIFICATION_VIEW_NOW
    )
  }

  /**
   * Only BUYER_ARRIVED alerts are recorded. Every other fulfillment event type reaches the empty
   * else branch and nothing is logged.
   */
  internal fun logFulfillmentEventAlertDecision(
    viewNow: Boolean,
    fulfillmentEventType: FulfillmentEvent.FulfillmentEventType
  ) {
    when (fulfillmentEventType) {
      FulfillmentEvent.FulfillmentEventType.BUYER_ARRIVED -> {
        if (viewNow) {
          analytics.logEvent(
            GenericActionEvent(
              OrderHubActionName.ORDER_HUB_BUYER_ARRIVED_NOTIFICATION_VIEW_NOW
            )
          )
        } else {
          analytics.logEvent(
            GenericActionEvent(
              OrderHubActionName.ORDER_HUB_BUYER_ARRIVED_NOTIFICATION_VIEW_LATER
            )
          )
        }
      }
      else -> {
      }
    }
  }

  /**
   * With the flag on, BaseFilterEvent.getFilterEvent maps the filter, and a null result means
   * nothing is logged. With the flag off, each filter kind maps to its own tap event, and
   * unsupported values throw instead of being dropped.
   */
  internal fun logFilterSelection(filter: Filter) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logFilterEvent(filter)
    } else {
      // Source filters send their display name. Every other filter kind maps to a fixed
      // GenericTapEvent.
      when (filter) {
        is Filter.Source ->
          analytics.logEvent(
            OrderSourceFilterSelectedEvent(filter.getFilterName(res))
          )
        is Filter.Status -> {
          when (val orderGroup = filter.orderGroup) {
            OrderGroup.ACTIVE -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_ALL_ACTIVE
              )
            )
            OrderGroup.COMPLETED -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_COMPLETED
              )
            )
            OrderGroup.IN_PROGRESS -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_IN_PROGRESS
              )
            )
            OrderGroup.NEW -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_NEW
              )
            )
            OrderGroup.READY -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_READY
              )
            )
            OrderGroup.UPCOMING -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_UPCOMING
              )
            )
            OrderGroup.ARRIVED -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_STATUS_ARRIVED
              )
            )
            // This path throws for the UNKNOWN group, while getFilterEvent returns null for the
            // same group, so the ES2 path logs nothing instead.
            OrderGroup.UNKNOWN -> {
              throw IllegalStateException("unsupported order group $orderGroup")
            }
          }
        }
        is Filter.PaymentStatus -> {
          // Payment status filters are recorded only here, because getFilterEvent returns null for
          // every Filter.PaymentStatus. Statuses other than the four listed, such as UNKNOWN,
          // reach the empty else branch and log nothing.
          when (filter.state) {
            OrderPaymentStatus.AUTHORIZED -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_AUTHORIZED
              )
            )
            OrderPaymentStatus.PAID -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_PAID
              )
            )
            OrderPaymentStatus.PARTIALLY_PAID -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_PARTIALLY_PAID
              )
            )
            OrderPaymentStatus.UNPAID -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_UNPAID
              )
            )
            else -> {
            }
          }
        }
        is Filter.Type -> {
          when (val type = filter.type) {
            Fulfillment.FulfillmentType.DELIVERY -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_DELIVERY
              )
            )
            Fulfillment.FulfillmentType.DIGITAL -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_DIGITAL
              )
            )
            Fulfillment.FulfillmentType.MANAGED_DELIVERY -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_MANAGED_DELIVERY
              )
            )
            Fulfillment.FulfillmentType.PICKUP -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_PICKUP
              )
            )
            Fulfillment.FulfillmentType.SHIPMENT -> analytics.logEvent(
              GenericTapEvent(
                OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_SHIPMENT
              )
            )
            // CUSTOM and FULFILLMENT_TYPE_DO_NOT_USE throw here. The ES2 mapping returns null for
            // them, so the flag decides between an exception and silence.
            Fulfillment.FulfillmentType.CUSTOM,
            Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE -> {
              throw IllegalStateException("unsupported fulfillment type $type")
            }
          }
        }
        Filter.Curbside -> {
          analytics.logEvent(
            GenericTapEvent(
              OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_CURBSIDE
            )
          )
        }
        // Dine-in is logged here under the Dine-In tap name, while the ES2 mapping reports the
        // same filter as Type.SelfServe.
        Filter.DineIn -> {
          analytics.logEvent(
            GenericTapEvent(
              OrderHubTapName.ORDER_HUB_FILTER_SELECTED_TYPE_DINEIN
            )
          )
        }
      }
    }
  }

  /**
   * ES2-only, like the print outcome methods: nothing is logged when the flag is off.
   */
  internal fun logActionOnOrderFailed(order: Order) {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logCommonOrderFlowEvent(
        OrderManagerCatalog.OrderFlowEvent.ActionOnOrderFailedEventNameValue,
        order
      )
    }
  }

  /**
   * Records an order state change for the given fulfillments. The ES2 path maps every action type
   * except UNKNOWN. The legacy path covers eight types and throws for UNKNOWN. It logs nothing for
   * other types, such as CANCEL_WITH_AUTHORIZED_PAYMENT or BUY_SHIPPING_LABEL, through the empty
   * else branch.
   */
  internal fun logAction(
    actionType: Action.Type,
    order: Order,
    fulfillmentIdsSet: Set<String>
  ) {
    if (isEs2FeatureFlagEnabled()) {
      logOrderStateChangeActionEs2(actionType, order, fulfillmentIdsSet)
    } else {
      // A null order id becomes an empty string. The set becomes a list so that the event's
      // fulfillment_ids follow the set's iteration order, and an empty set gives an empty list.
      val orderId = order.id ?: ""
      val fulfillmentIds = fulfillmentIdsSet.toList()
      when (actionType) {
        Action.Type.ACCEPT ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_ACCEPT,
              fulfillmentIds
            )
          )
        Action.Type.COMPLETE ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_COMPLETE,
              fulfillmentIds
            )
          )
        Action.Type.CANCEL ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_CANCEL,
              fulfillmentIds
            )
          )
        Action.Type.MARK_IN_PROGRESS ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_MARK_IN_PROGRESS,
              fulfillmentIds
            )
          )
        Action.Type.MARK_PICKED_UP ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_MARK_PICKED_UP,
              fulfillmentIds
            )
          )
        Action.Type.MARK_READY ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_MARK_READY,
              fulfillmentIds
            )
          )
        Action.Type.MARK_SHIPPED ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_MARK_SHIPPED,
              fulfillmentIds
            )
          )
        Action.Type.MARK_DELIVERED ->
          analytics.logEvent(
            OrderEventWithFulfillmentIds(
              orderId,
              OrderHubActionName.ORDER_HUB_MARK_DELIVERED,
              fulfillmentIds
            )
          )
        Action.Type.UNKNOWN -> throw IllegalStateException("Unsupported action $actionType")
        else -> {
        }
      }
    }
  }

  /**
   * These are the event corresponding Actions on an order that changes state of the order itself.
   */
  private fun logOrderStateChangeActionEs2(
    actionType: Action.Type,
    order: Order,
    fulfillmentIdsSet: Set<String>
  ) {
    // The when is an expression over Action.Type, so the compiler requires every value to be
    // handled. CANCEL_WITH_AUTHORIZED_PAYMENT shares the canceled-order value, and
    // BUY_SHIPPING_LABEL is reported under the event name View rather than Action.
    val eventNameValue = when (actionType) {
      Action.Type.ACCEPT ->
        OrderManagerCatalog.OrderFlowEvent.AcceptedOrderEventNameValue
      Action.Type.COMPLETE ->
        OrderManagerCatalog.OrderFlowEvent.CompletedOrderEventNameValue
      Action.Type.CANCEL, Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT ->
        OrderManagerCatalog.OrderFlowEvent.CanceledOrderEventNameValue
      Action.Type.MARK_IN_PROGRESS ->
        OrderManagerCatalog.OrderFlowEvent.MarkOrderAsInProgressEventNameValue
      Action.Type.MARK_PICKED_UP ->
        OrderManagerCatalog.OrderFlowEvent.MarkOrderAsPickedUpEventNameValue
      Action.Type.MARK_READY ->
        OrderManagerCatalog.OrderFlowEvent.MarkOrderAsReadyEventNameValue
      Action.Type.MARK_SHIPPED ->
        OrderManagerCatalog.OrderFlowEvent.MarkOrderAsShippedEventNameValue
      Action.Type.MARK_DELIVERED ->
        OrderManagerCatalog.OrderFlowEvent.MarkOrderAsDeliveredEventNameValue
      Action.Type.BUY_SHIPPING_LABEL ->
        OrderManagerCatalog.OrderFlowEvent.BuyShippingLabelsEventNameValue
      Action.Type.UNKNOWN -> null
    }

    // UNKNOWN is the only type that yields null and sends nothing. Unlike the print methods, the
    // caller's fulfillmentIdsSet is passed on, so only those fulfillments appear in the event.
    if (eventNameValue != null) {
      analytics.logCommonOrderFlowEvent(
        eventNameValue,
        order,
        fulfillmentIdsSet
      )
    }
  }

  /**
   * With the flag on, sends the singleton SortByPreferencePresentedEvent, which has no extra data.
   */
  internal fun logSortTapped() {
    if (isEs2FeatureFlagEnabled()) {
      analytics.logEvent(SortByPreferencePresentedEvent)
    } else {
      analytics.logEvent(GenericTapEvent(OrderHubTapName.ORDER_HUB_SELECTED_SORT_ORDERS))
    }
  }

  /**
   * The two paths describe the chosen sort differently. ES2 puts orderSort.analyticsDescription()
   * into JSON extra data, while the legacy tap event carries the sort's id and the display text
   * resolved through Res. Both add the injected Locale's country and language, which Locale
   * returns as empty strings when none is set.
   */
  internal fun logSortSelected(orderSort: OrderSort) {
    if (isEs2FeatureFlagEnabled()) {
      val selectedSorterDescription: String = orderSort.analyticsDescription()
      val localeCountry: String = locale.country
      val localeLanguage: String = locale.language

      analytics.logSortByPreferencesAppliedEvent(
        SortByPreferencesAppliedExtraData(
          preference_description = selectedSorterDescription,
          locale_country = localeCountry,
          locale_language = localeLanguage
        )
      )
    } else {
      val orderSortId = orderSort.id()
      // orderSort.name().id is passed to Res.getString to get the text shown for this sort.
      val orderSortText = res.getString(orderSort.name().id)
      val localeCountry = locale.country
      val localeLanguage = locale.language

      analytics.logEvent(
        SortSelectedTapEvent(
          preference_id = orderSortId,
          preference_text = orderSortText,
          locale_country = localeCountry,
          locale_language = localeLanguage
        )
      )
    }
  }

  /**
   * Serialization happens inside SortByPreferencesAppliedEvent.create with the injected Gson. A
   * failure there leaves the extra data empty but still logs the event.
   */
  private fun Analytics.logSortByPreferencesAppliedEvent(
    extraData: SortByPreferencesAppliedExtraData
  ) {
    logEvent(SortByPreferencesAppliedEvent.create(gson, extraData))
  }

  /**
   * Returns without logging when getFilterEvent finds no ES2 event for the filter.
   */
  private fun Analytics.logFilterEvent(filter: Filter) {
    BaseFilterEvent.getFilterEvent(gson, filter)?.let { logEvent(it) }
  }

  /**
   * A missing order state is reported as DO_NOT_USE, which toStateString then writes as
   * "DO_NOT_USE".
   */
  private fun Order.State?.orDefault(): Order.State = this ?: Order.State.DO_NOT_USE

  /**
   * Builds the shared ES2 order flow event. By default it includes every fulfillment whose uid is
   * non-null, and logOrderStateChangeActionEs2 passes its narrower set instead. A null order id is
   * sent as an empty string.
   */
  private fun Analytics.logCommonOrderFlowEvent(
    eventNameValue: OrderManagerCatalog.OrderFlowEvent.EventNameValue,
    order: Order,
    fulfillmentIdsToInclude: Set<String> = order.fulfillments.mapNotNull { it.uid }.toSet()
  ) {
    logEvent(
      CommonFulfillmentInfoEvent(
        eventNameValue = eventNameValue,
        orderId = order.id ?: "",
        orderState = order.state.orDefault(),
        orderPaymentStatus = order.paymentStatus,
        fulfillmentInfo = order.getFulfillmentInfos(fulfillmentIdsToInclude),
        gson = gson
      )
    )
  }

  /**
   * Keeps the order of order.fulfillments and drops any fulfillment whose uid is not in the set,
   * including those with a null uid. For example, fulfillments with uids a, b and null, filtered
   * by {b}, give one FulfillmentInfo for b with b's line item uids. Ids in the set that match no
   * fulfillment are ignored.
   */
  private fun Order.getFulfillmentInfos(
    fulfillmentIdsToInclude: Set<String> = fulfillments.mapNotNull { it.uid }.toSet()
  ): List<FulfillmentInfo> {
    return fulfillments
      .asSequence()
      .filter { fulfillmentIdsToInclude.contains(it.uid) }
      .map { FulfillmentInfo.create(it, lineItems) }
      .toList()
  }

  /**
   * Names of the tap events logged by Order Hub.
   */
  enum class OrderHubTapName(private val value: String) : EventNamedTap {
    ORDER_HUB_FILTER_SELECTED_STATUS_ALL_ACTIVE("Order Hub: Filter - Status - All Active"),
    ORDER_HUB_FILTER_SELECTED_STATUS_ARRIVED("Order Hub: Filter - Status - Arrived"),
    ORDER_HUB_FILTER_SELECTED_STATUS_COMPLETED("Order Hub: Filter - Status - Completed"),
    ORDER_HUB_FILTER_SELECTED_STATUS_IN_PROGRESS("Order Hub: Filter - Status - In Progress"),
    ORDER_HUB_FILTER_SELECTED_STATUS_NEW("Order Hub: Filter - Status - New"),
    ORDER_HUB_FILTER_SELECTED_STATUS_READY("Order Hub: Filter - Status - Ready"),
    ORDER_HUB_FILTER_SELECTED_STATUS_UPCOMING("Order Hub: Filter - Status - Upcoming"),
    ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_AUTHORIZED("Order Hub: Filter - Payment Status - Authorized"),
    ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_PAID("Order Hub: Filter - Payment Status - Paid"),
    ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_PARTIALLY_PAID("Order Hub: Filter - Payment Status - Partially Paid"),
    ORDER_HUB_FILTER_SELECTED_PAYMENT_STATUS_UNPAID("Order Hub: Filter - Payment Status - Unpaid"),
    ORDER_HUB_FILTER_SELECTED_TYPE_PICKUP("Order Hub: Filter - Type - Pickup"),
    ORDER_HUB_FILTER_SELECTED_TYPE_SHIPMENT("Order Hub: Filter - Type - Shipment"),
    ORDER_HUB_FILTER_SELECTED_TYPE_MANAGED_DELIVERY("Order Hub: Filter - Type - Managed Delivery"),
    ORDER_HUB_FILTER_SELECTED_TYPE_DELIVERY("Order Hub: Filter - Type - Delivery"),
    ORDER_HUB_FILTER_SELECTED_TYPE_DIGITAL("Order Hub: Filter - Type - Digital"),
    ORDER_HUB_FILTER_SELECTED_TYPE_CURBSIDE("Order Hub: Filter - Type - Curbside"),
    ORDER_HUB_FILTER_SELECTED_TYPE_DINEIN("Order Hub: Filter - Type - Dine-In"),
    ORDER_HUB_FILTER_SELECTED_SOURCE("Order Hub: Filter - Source"),
    ORDER_HUB_SELECTED_SORT_ORDERS("Order Hub: Sort By - Open Modal"),
    ORDER_HUB_SELECTED_SORT_ORDERS_OPTION_SELECTED("Order Hub: Sort By - Preference Applied");

    /**
     * The reported tap name is the display string passed to the constant, not the enum constant's
     * own name.
     */
    override fun getName(): String {
      return value
    }
  }

  /**
   * Names of legacy action events. As with tap names, getName reports the display string.
   */
  enum class OrderHubActionName(private val value: String) : EventNamedAction {
    ORDER_HUB_ACCEPT("Order Hub: Accepted Order"),
    ORDER_HUB_CANCEL("Order Hub: Canceled Order"),
    ORDER_HUB_COMPLETE("Order Hub: Completed Order"),
    ORDER_HUB_MARK_IN_PROGRESS("Order Hub: Marked Order In Progress"),
    ORDER_HUB_MARK_PICKED_UP("Order Hub: Marked Order As Picked Up"),
    ORDER_HUB_MARK_READY("Order Hub: Marked Order As Ready"),
    ORDER_HUB_MARK_SHIPPED("Order Hub: Marked Order As Shipped"),
    ORDER_HUB_MARK_DELIVERED("Order Hub: Marked Order As Delivered"),
    ORDER_HUB_NEW_ORDER_NOTIFICATION_VIEW_LATER("Order Hub: New Order Notification - View Later"),
    ORDER_HUB_NEW_ORDER_NOTIFICATION_VIEW_NOW("Order Hub: New Order Notification - View Now"),
    ORDER_HUB_NEW_ORDER_PUSH_NOTIFICATION_VIEW_NOW("Order Hub: New Order Push Notification - View Now"),
    ORDER_HUB_BUYER_ARRIVED_NOTIFICATION_VIEW_LATER("Order Hub: Buyer Arrived Alert - View Later"),
    ORDER_HUB_BUYER_ARRIVED_NOTIFICATION_VIEW_NOW("Order Hub: Buyer Arrived Alert - View Now"),
    ORDER_HUB_TAP_ORDER_DETAIL("Order Hub: Selected Order Detail"),
    ORDER_HUB_ORDER_DEEP_LINK("Order Hub: Selected Deep Link"),
    ORDER_HUB_VIEW_TRANSACTION_DETAIL("Order Hub: Viewed Transaction Detail"),
    ORDER_HUB_VIEW_OPEN_TAB_TRANSACTION("Order Hub: Viewed Open Tabs Transaction"),
    ORDER_HUB_ADJUST_PICKUP_TIME("Order Hub: Adjusted Order Pickup Time"),
    ORDER_HUB_ADJUSTED_FULFILLMENT_TIME_SUCCESS("Order Hub: Adjusted Fulfillment Time Success"),
    ORDER_HUB_ADJUSTED_FULFILLMENT_TIME_FAIL("Order Hub: Adjusted Fulfillment Time Fail"),
    ORDER_HUB_QUICK_ACTIONS("Order Hub: Selected Quick Action"),
    ORDER_HUB_ADD_TRACKING_INFORMATION("Order Hub: Added Tracking Information"),
    ORDER_HUB_EDIT_TRACKING_INFORMATION("Order Hub: Edited Tracking Information"),
    ORDER_HUB_DELETE_TRACKING_INFORMATION("Order Hub: Deleted Tracking Information"),
    ORDER_HUB_SKIP_TRACKING_INFORMATION("Order Hub: Skipped Tracking Information"),
    ORDER_HUB_CANCEL_CONTINUE_TO_REFUND("Order Hub: Continued To Refund"),
    ORDER_HUB_CANCEL_SKIP_REFUND("Order Hub: Skipped Refund"),
    ORDER_HUB_VIEW_RELATED_DINE_IN_ORDER("Order Hub: Clicked Related Dine-In Order"),
    ORDER_HUB_EDIT_CUSTOMER("Order Hub: Edit Customer"),
    ORDER_HUB_UPDATED_CUSTOMER("Order Hub: Customer Edited"),
    ORDER_HUB_VIEWED_CUSTOMER("Order Hub: Viewed Customer"),
    ORDER_HUB_AUTOMATIC_PRINT("Order Hub: Automatically Printed Ticket"),
    /**
     * The two literals join into "Order Hub: Automatically Printed Fulfillment Ticket", because
     * the first literal ends with a space.
     */
    ORDER_HUB_AUTOMATIC_FULFILLMENT_PRINT("Order Hub: Automatically Printed Fulfillment "
        + "Ticket"),
    ORDER_HUB_MARKED_ORDER_AS_PRINTED("Order Hub: Marked Order as Printed"),
    ORDER_HUB_SKIPPED_AUTOMATIC_PRINT("Order Hub: Skipped Auto Print Ticket"),
    ORDER_HUB_SKIPPED_AUTOMATIC_PRINT_INITIAL_ATTEMPT("Order Hub: Skipped Auto Print "
        + "Ticket Due to Initial Attempt"),
    ORDER_HUB_MANUAL_PRINT("Order Hub: Manually Printed Ticket");

    override fun getName(): String = value
  }

  /**
   * Legacy action event for one order. fulfillment_id stays null when the event is about the whole
   * order.
   */
  class OrderEventWithId(
    val order_id: String,
    actionName: OrderHubActionName,
    val fulfillment_id: String? = null
  ) : ActionEvent(actionName)

  /**
   * Legacy action event for one order and the fulfillment ids the action touched. logAction passes
   * an empty list when given an empty set.
   */
  class OrderEventWithFulfillmentIds(
    val order_id: String,
    actionName: OrderHubActionName,
    val fulfillment_ids: List<String>
  ) : ActionEvent(actionName)

  /**
   * Carries only the action name, with no order or fulfillment data.
   */
  class GenericActionEvent(actionName: OrderHubActionName) : ActionEvent(actionName)

  /**
   * Source filter tap. source holds the filter's display name from Filter.getFilterName(res).
   */
  class OrderSourceFilterSelectedEvent(
    val source: String
  ) : TapEvent(OrderHubTapName.ORDER_HUB_FILTER_SELECTED_SOURCE)

  /**
   * Carries only the tap name.
   */
  class GenericTapEvent(tapName: OrderHubTapName) : TapEvent(tapName)

  class SortSelectedTapEvent(
    /**
     * The name of the enum value for this sorter.
     */
    val preference_id: String,

    /**
     * The text displayed for this sort in the UI.
     */
    val preference_text: String,

    /**
     * The country currently set for the seller.
     */
    val locale_country: String,

    /**
     * The language currently set for the seller.
     */
    val locale_language: String
  ) : TapEvent(OrderHubTapName.ORDER_HUB_SELECTED_SORT_ORDERS_OPTION_SELECTED)

  /**
   * Root of the ES2 events. Each subclass passes its catalog name, om_order_flow or
   * om_non_order_features, to AppEvent.
   */
  sealed class OrderManagerCatalog(catalogName: String) : AppEvent(catalogName) {

    /**
     * All fields are strings, and any field a subclass does not set is empty.
     * CommonFulfillmentInfoEvent fills the first six fields and leaves payment info and extra data
     * empty.
     */
    sealed class OrderFlowEvent(
      val om_order_flow_event_name: String,
      val om_order_flow_event_value: String,
      val om_order_flow_order_id: String = "",
      val om_order_flow_order_state: String = "",
      val om_order_flow_order_level_payment_state: String = "",
      val om_order_flow_fulfillment_info: String = "",
      val om_order_flow_payment_info: String = "",
      val om_order_flow_extra_data: String = ""
    ) : OrderManagerCatalog("om_order_flow") {
      /**
       * Explicit event name/value pairs, avoiding event name/value collision (from incorrectly
       * recording name/value pairs).
       */
      open class EventNameValue(
        val eventName: String,
        val eventValue: String
      )

      /**
       * Convenience base class for events.
       */
      open class ActionEventValue(eventValue: String) : EventNameValue(
        eventName = "Action",
        eventValue = eventValue
      )

      /**
       * Convenience base class for names.
       */
      open class DebugEventValue(eventValue: String) : EventNameValue(
        eventName = "Debug",
        eventValue = eventValue
      )

      /**
       * Action specific values. [ActionEventValue] defaults to "Action" so these values
       * can be unique and coherent. Other names will be provided to the parent class.
       */
      object ActionOnOrderFailedEventNameValue : ActionEventValue("Action On Order Failed")
      object AcceptedOrderEventNameValue : ActionEventValue("Accepted Order")
      /**
       * Logged under the event name View instead of Action, so this value is kept apart from the
       * Action events.
       */
      object BuyShippingLabelsEventNameValue :
          EventNameValue(eventName = "View", eventValue = "Buy Shipping Labels")
      object CompletedOrderEventNameValue : ActionEventValue("Completed Order")
      object CanceledOrderEventNameValue : ActionEventValue("Canceled Order")
      object MarkOrderAsDeliveredEventNameValue : ActionEventValue("Marked Order As Delivered")
      object MarkOrderAsPickedUpEventNameValue : ActionEventValue("Marked Order As Picked Up")
      object MarkOrderAsReadyEventNameValue : ActionEventValue("Marked Order As Ready")
      object MarkOrderAsShippedEventNameValue : ActionEventValue("Marked Order As Shipped")
      object MarkOrderAsInProgressEventNameValue : ActionEventValue("Marked Order In Progress")
      object SkippedInitialAutoPrint : ActionEventValue(
          eventValue = "Skipped Auto Print Ticket Due to Initial Attempt"
      )
      object AutoPrintedOrderTicket : ActionEventValue("Automatically Printed Ticket")
      object AutoPrintedFulfillmentTicket : ActionEventValue("Automatically Printed Ticket")
      object PrintedTicketSucceeded : ActionEventValue("Printed Ticket Succeeded")
      object PrintedTicketFailed : ActionEventValue("Printed Ticket Failed")
      /**
       * The two printed flags use the event name Debug, while the other print events use Action.
       */
      object FlaggedOrderAsPrinted : DebugEventValue("Flagged Order as Printed")
      object FlaggedFulfillmentAsPrinted : DebugEventValue("Flagged Fulfillment as Printed")
      object ManuallyPrintedTicket : ActionEventValue("Manually Printed Ticket")
      object SkippedAutoPrintTicket : ActionEventValue("Skipped Auto Print Ticket")

      /**
       * One entry of the JSON fulfillment list carried in om_order_flow_fulfillment_info.
       */
      data class FulfillmentInfo(
        val fulfillment_id: String,
        val fulfillment_state: String,
        val fulfillment_type: String,
        val item_ids: List<String>
      ) {
        companion object {
          fun create(
            fulfillment: Fulfillment,
            orderLineItems: List<LineItem>
          ): FulfillmentInfo {
            // Each state is written as a fixed string, and a null state becomes an empty string.
            // Because the when is an exhaustive expression, every FulfillmentState must have a
            // string here.
            val fulfillmentState = when (fulfillment.state) {
              Fulfillment.FulfillmentState.FULFILLMENT_STATE_DO_NOT_USE ->
                "FULFILLMENT_STATE_DO_NOT_USE"
              Fulfillment.FulfillmentState.CANCELED -> "CANCELED"
              Fulfillment.FulfillmentState.COMPLETED -> "COMPLETED"
              Fulfillment.FulfillmentState.FAILED -> "FAILED"
              Fulfillment.FulfillmentState.PREPARED -> "PREPARED"
              Fulfillment.FulfillmentState.PROPOSED -> "PROPOSED"
              Fulfillment.FulfillmentState.RESERVED -> "RESERVED"
              null -> ""
            }
            // Same scheme for the type: fixed strings per value, with an empty string for a null
            // type.
            val fulfillmentType = when (fulfillment.type) {
              Fulfillment.FulfillmentType.CUSTOM -> "CUSTOM"
              Fulfillment.FulfillmentType.DELIVERY -> "DELIVERY"
              Fulfillment.FulfillmentType.DIGITAL -> "DIGITAL"
              Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE ->
                "FULFILLMENT_TYPE_DO_NOT_USE"
              Fulfillment.FulfillmentType.MANAGED_DELIVERY -> "MANAGED_DELIVERY"
              Fulfillment.FulfillmentType.PICKUP -> "PICKUP"
              Fulfillment.FulfillmentType.SHIPMENT -> "SHIPMENT"
              null -> ""
            }
            // Null uids on the fulfillment or its line items become empty strings, so item_ids
            // keeps one entry per line item returned by getOrderManagerLineItems.
            val fulfillmentId = fulfillment.uid ?: ""
            val itemIds = fulfillment.getOrderManagerLineItems(orderLineItems).map {
              it.lineItem.uid ?: ""
            }

            return FulfillmentInfo(
              fulfillment_id = fulfillmentId,
              fulfillment_state = fulfillmentState,
              fulfillment_type = fulfillmentType,
              item_ids = itemIds
            )
          }
        }
      }

      /**
       * Order flow event carrying the order's state, payment status and fulfillment info.
       */
      class CommonFulfillmentInfoEvent(
        eventNameValue: EventNameValue,
        orderId: String,
        orderState: Order.State,
        orderPaymentStatus: OrderPaymentStatus,
        fulfillmentInfo: List<FulfillmentInfo>,
        gson: Gson,
      ) : OrderFlowEvent(
        om_order_flow_event_name = eventNameValue.eventName,
        om_order_flow_event_value = eventNameValue.eventValue,
        om_order_flow_order_id = orderId,
        om_order_flow_order_state = orderState.toStateString(),
        om_order_flow_order_level_payment_state =
            orderPaymentStatus.toPaymentStatusString(),
        om_order_flow_fulfillment_info = gson.toJsonOrEmptyString(fulfillmentInfo)
      )
    }

    /**
     * Events about Order Hub features outside a single order's flow, such as sort and filter
     * choices. Extra data defaults to empty and holds JSON when it is set.
     */
    sealed class NonOrderFeaturesEvent(
      open val om_non_order_features_event_value: String,
      open val om_non_order_features_feature_details: String,
      open val om_non_order_features_extra_data: String = ""
    ) : OrderManagerCatalog("om_non_order_features") {

      /**
       * Singleton with value "Sort By - Preferences Presented", details "Sort By" and no extra
       * data.
       */
      object SortByPreferencePresentedEvent :
          NonOrderFeaturesEvent("Sort By - Preferences Presented", SORT_BY)

      /**
       * The private constructor forces use of create, which stores the extra data as JSON and
       * falls back to an empty string if serialization fails.
       */
      class SortByPreferencesAppliedEvent private constructor(
        extraData: String
      ) : NonOrderFeaturesEvent(
        om_non_order_features_event_value = "Sort By - Preferences Applied",
        om_non_order_features_feature_details = SORT_BY,
        om_non_order_features_extra_data = extraData
      ) {

        data class SortByPreferencesAppliedExtraData(
          val preference_description: String,
          val locale_country: String,
          val locale_language: String
        )

        companion object {
          fun create(
            gson: Gson,
            extraData: SortByPreferencesAppliedExtraData
          ): SortByPreferencesAppliedEvent {
            return SortByPreferencesAppliedEvent(gson.toJsonOrEmptyString(extraData))
          }
        }
      }

      /**
       * Common base of the ES2 filter events. getFilterEvent returns null for filters that have no
       * ES2 equivalent, which logFilterEvent treats as nothing to log.
       */
      sealed class BaseFilterEvent(
        om_non_order_features_event_value: String,
        om_non_order_features_feature_details: String,
        om_non_order_features_extra_data: String = ""
      ) : NonOrderFeaturesEvent(
        om_non_order_features_event_value = om_non_order_features_event_value,
        om_non_order_features_feature_details = om_non_order_features_feature_details,
        om_non_order_features_extra_data = om_non_order_features_extra_data
      ) {
        companion object {
          private const val SOURCE_UNKNOWN_NAME = "Unknown Brand"

          fun getFilterEvent(gson: Gson, filter: Filter): BaseFilterEvent? =
            when (filter) {
              is Filter.Source -> {
                // A source filter with no source is reported as "Unknown Brand". The name is
                // stored as JSON of SourceExtra in the extra data.
                val source = filter.source?.name ?: SOURCE_UNKNOWN_NAME
                Source.create(gson, Source.SourceExtra(source))
              }
              is Filter.Status -> {
                when (filter.orderGroup) {
                  OrderGroup.ACTIVE -> Status.AllActive
                  OrderGroup.COMPLETED -> Status.Completed
                  OrderGroup.IN_PROGRESS -> Status.InProgress
                  OrderGroup.NEW -> Status.New
                  OrderGroup.READY -> Status.Ready
                  OrderGroup.UPCOMING -> Status.Upcoming
                  OrderGroup.ARRIVED -> Status.Arrived
                  OrderGroup.UNKNOWN -> null
                }
              }
              is Filter.PaymentStatus -> null
              is Filter.Type -> {
                when (filter.type) {
                  Fulfillment.FulfillmentType.PICKUP -> Type.Pickup
                  Fulfillment.FulfillmentType.SHIPMENT -> Type.Shipment
                  Fulfillment.FulfillmentType.MANAGED_DELIVERY -> Type.ManagedDelivery
                  Fulfillment.FulfillmentType.DELIVERY -> Type.Delivery
                  Fulfillment.FulfillmentType.DIGITAL -> Type.Digital
                  Fulfillment.FulfillmentType.CUSTOM,
                  Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE -> null
                }
              }
              Filter.Curbside -> Type.Curbside
              // Dine-in filters are reported as Type.SelfServe, that is, "Filter - Type -
              // Self-serve".
              Filter.DineIn -> Type.SelfServe
            }
        }

        /**
         * Value and details are both "Filter - Source", so only the JSON extra data tells sources
         * apart.
         */
        class Source private constructor(
          extraData: String
        ) : BaseFilterEvent(
          om_non_order_features_event_value = FILTER_SOURCE,
          om_non_order_features_feature_details = FILTER_SOURCE,
          om_non_order_features_extra_data = extraData
        ) {

          data class SourceExtra(val source: String)

          companion object {
            fun create(gson: Gson, sourceExtra: SourceExtra) =
              Source(gson.toJsonOrEmptyString(sourceExtra))
          }
        }

        /**
         * The event value is built from the label: for example, InProgress gives "Filter - Status
         * - In Progress", with details "Filter - Status" and no extra data.
         */
        sealed class Status(
          statusString: String
        ) : BaseFilterEvent(
          om_non_order_features_event_value = "Filter - Status - $statusString",
          om_non_order_features_feature_details = FILTER_STATUS
        ) {
          object AllActive : Status("All Active")
          object Completed : Status("Completed")
          object InProgress : Status("In Progress")
          object New : Status("New")
          object Ready : Status("Ready")
          object Upcoming : Status("Upcoming")
          object Arrived : Status("Arrived")
        }

        /**
         * Same pattern as Status: ManagedDelivery gives "Filter - Type - Managed Delivery", with
         * details "Filter - Type".
         */
        sealed class Type(
          typeString: String
        ) : BaseFilterEvent(
          om_non_order_features_event_value = "Filter - Type - $typeString",
          om_non_order_features_feature_details = FILTER_TYPE
        ) {
          object Pickup : Type("Pickup")
          object Curbside : Type("Curbside")
          object Shipment : Type("Shipment")
          object ManagedDelivery : Type("Managed Delivery")
          object Delivery : Type("Delivery")
          object Digital : Type("Digital")
          object SelfServe : Type("Self-serve")
        }
      }

      /**
       * FILTER_SOURCE, FILTER_STATUS and FILTER_TYPE expand to "Filter - Source", "Filter -
       * Status" and "Filter - Type".
       */
      companion object {
        private const val SORT_BY = "Sort By"
        private const val FILTER = "Filter"
        private const val FILTER_SOURCE = "$FILTER - Source"
        private const val FILTER_STATUS = "$FILTER - Status"
        private const val FILTER_TYPE = "$FILTER - Type"
      }
    }

    companion object {
      /**
       * Catches any Throwable from Gson and returns an empty string, as it does for a null result,
       * so building an event never fails on serialization.
       */
      private fun <T> Gson.toJsonOrEmptyString(data: T): String =
        try {
          this.toJson(data) ?: ""
        } catch (t: Throwable) {
          ""
        }

      /**
       * Fixed strings per order state, written out explicitly rather than taken from the enum's
       * toString.
       */
      private fun Order.State.toStateString(): String = when (this) {
        Order.State.COMPLETED -> "COMPLETED"
        Order.State.CANCELED -> "CANCELED"
        Order.State.DRAFT -> "DRAFT"
        Order.State.OPEN -> "OPEN"
        Order.State.DO_NOT_USE -> "DO_NOT_USE"
      }

      /**
       * Unlike the filter path, UNKNOWN is written out here as "UNKNOWN" instead of being dropped.
       */
      private fun OrderPaymentStatus.toPaymentStatusString(): String = when (this) {
        OrderPaymentStatus.AUTHORIZED -> "AUTHORIZED"
        OrderPaymentStatus.PAID -> "PAID"
        OrderPaymentStatus.PARTIALLY_PAID -> "PARTIALLY_PAID"
        OrderPaymentStatus.UNKNOWN -> "UNKNOWN"
        OrderPaymentStatus.UNPAID -> "UNPAID"
      }
    }
  }
}
