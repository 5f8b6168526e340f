package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * The interval available to choose between fulfillment time options.
 */
val FulfillmentType.fulfillmentTimeOptionInterval
  get(): FulfillmentTimeOptionInterval = when (this) {
    // Types other than these three throw, the same set that OrderAdjustFulfillmentTimeInput
    // accepts.
    FulfillmentType.PICKUP -> FulfillmentTimeOptionInterval.PICKUP
    FulfillmentType.SHIPMENT -> FulfillmentTimeOptionInterval.SHIPMENT
    FulfillmentType.DELIVERY -> FulfillmentTimeOptionInterval.DELIVERY
    else -> throw IllegalStateException(
        "The expected fulfillment type when editing the fulfillment time on an order " +
            "is PICKUP, SHIPMENT or DELIVERY only. This fulfillment type is ${this}"
    )
  }

/**
 * The message to be shown when the selected fulfillment time is too close to the original
 * fulfillment time.
 */
val FulfillmentType.selectedTimeTooCloseToOriginalMessage
  get(): TextModel<CharSequence> = when (this) {
    // All three types fill min_time_from_now with the same literal "10", so change them together
    // to keep the messages consistent.
    FulfillmentType.PICKUP -> PhraseModel(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_too_close_pickup
    ).with(
        "min_time_from_now", "10"
    )
    FulfillmentType.SHIPMENT -> PhraseModel(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_too_close_shipment
    ).with(
        "min_time_from_now", "10"
    )
    FulfillmentType.DELIVERY -> PhraseModel(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_too_close_delivery
    ).with(
        "min_time_from_now", "10"
    )
    else -> throw IllegalStateException(
        "The expected fulfillment type when editing the fulfillment time on an order " +
            "is PICKUP, SHIPMENT or DELIVERY only. This fulfillment type is $this"
    )
  }

/**
 * The message to be shown when the selected fulfillment time has already elapsed.
 */
val FulfillmentType.selectedTimeElapsedMessage
  get(): TextModel<CharSequence> = when (this) {
    // These messages take no arguments, so a plain resource string is enough. Other types throw,
    // as in the interval lookup.
    FulfillmentType.PICKUP -> ResourceString(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_elapsed_pickup
    )
    FulfillmentType.SHIPMENT -> ResourceString(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_elapsed_shipment
    )
    FulfillmentType.DELIVERY -> ResourceString(
        R.string.orderhub_alert_fulfillment_adjust_time_error_message_elapsed_delivery
    )
    else -> throw IllegalStateException(
        "The expected fulfillment type when editing the fulfillment time on an order " +
            "is PICKUP, SHIPMENT or DELIVERY only. This fulfillment type is $this"
    )
  }

/**
 * The help message to be shown for the given fulfillment type.
 */
fun FulfillmentType.getHelpMessage(orderSourceName: String): PhraseModel? =
  when (this) {
    // Unlike the properties above, unsupported types return null here instead of throwing, so
    // callers must handle a missing message. orderSourceName fills the "source" placeholder.
    FulfillmentType.PICKUP -> PhraseModel(
        R.string.orderhub_adjust_fulfillment_time_help_message_pickup
    ).with(
        "source", orderSourceName
    )
    FulfillmentType.SHIPMENT -> PhraseModel(
        R.string.orderhub_adjust_fulfillment_time_help_message_shipment
    ).with(
        "source", orderSourceName
    )
    FulfillmentType.DELIVERY -> PhraseModel(
        R.string.orderhub_adjust_fulfillment_time_help_message_delivery
    ).with(
        "source", orderSourceName
    )
    else -> null
  }

/**
 * Optional header to be shown at the top of the adjust fulfillment time list.
 */
val FulfillmentType.timeListHeader
  get(): TextModel<CharSequence>? = when (this) {
    // Pickup and delivery are chosen by time of day and shipment by date, matching their 15-minute
    // and one-day option intervals.
    FulfillmentType.PICKUP, FulfillmentType.DELIVERY -> ResourceString(R.string.orderhub_order_select_time)
    FulfillmentType.SHIPMENT -> ResourceString(R.string.orderhub_order_select_date)
    else -> null
  }

/**
 * The title to be displayed on the adjust fulfillment screen.
 *
 * @return The title, or null if no title should be displayed.
 */
val FulfillmentType.adjustFulfillmentScreenTitle
  get(): TextModel<CharSequence>? = when (this) {
    // Unsupported types get null, which means the screen shows no title.
    FulfillmentType.PICKUP -> ResourceString(R.string.orderhub_order_edit_pickup_time)
    FulfillmentType.SHIPMENT -> ResourceString(R.string.orderhub_order_edit_shipment_date)
    FulfillmentType.DELIVERY -> ResourceString(R.string.orderhub_order_edit_delivery_time)
    else -> null
  }
