/*
 * Builds the notification title and message text for buyer-arrived fulfillment events. Both
 * functions branch on list size: a single event is described by its own order, and any other size
 * is summarized across the list. The message for one event combines the order's display id and
 * curbside note when present.
 */
package com.squareup.ui.orderhub.util

import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.util.modelextensions.curbsideArrivalDateTime
import com.squareup.ui.orderhub.util.modelextensions.getCurbsideNote
import com.squareup.ui.orderhub.util.modelextensions.displayId
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrDefault
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res

/**
 * A one-event list names its buyer. Any other size, including an empty list, uses the
 * multiple-buyers phrase filled with the list size, so three events give a count of 3.
 */
fun List<FulfillmentEvent.BuyerArrived>.notificationTitle(res: Res): CharSequence {
  return when {
    this.size == 1 -> res.phrase(R.string.orderhub_alert_fulfillment_event_title_buyer_arrived)
        .put("buyer_name", this[0].order.primaryFulfillment.recipientNameOrDefault(res))
        .format()
    else -> res.phrase(R.string.orderhub_alert_fulfillment_event_title_multiple_buyers_arrived)
        .put("buyer_count", this.size)
        .format()
  }
}

fun List<FulfillmentEvent.BuyerArrived>.notificationMessage(
  res: Res,
  dateTimeFormatter: RelativeDateAndTimeFormatter
): String {
  return when {
      this.size == 1 -> {
        val order = this[0].order
        val displayId = order.displayId
        val customerNote = order.primaryFulfillment.getCurbsideNote()
        when {
          // With neither a display id nor a curbside note, the message falls back to the formatted
          // curbside arrival time.
          displayId == null && customerNote == null ->
            order.primaryFulfillment.curbsideArrivalDateTime(dateTimeFormatter).toString()
          // The earlier branch rules out a null note here, but the compiler cannot infer that
          // across when branches, so requireNotNull supplies the non-null type.
          displayId == null -> requireNotNull(customerNote)
          // An id without a note shows only the prefixed id; with both present, the else branch
          // joins the prefixed id and the note with a slash.
          customerNote == null -> prefixedDisplayId(displayId, res)
          else -> "${prefixedDisplayId(displayId, res)} / $customerNote"
        }
      }
      else -> this
        .joinToString(separator = " / ") {
          // Several buyers are listed by recipient name separated by " / "; an empty list yields
          // an empty string.
          it.order.primaryFulfillment.recipientNameOrDefault(res)
        }
    }
}

/**
 * Fills the prefixed display-id phrase with the raw id and flattens the formatted CharSequence to
 * a String so it can be concatenated.
 */
private fun prefixedDisplayId(displayId: String, res: Res): String {
  return res.phrase(R.string.orderhub_prefixed_order_display_id)
    .put("order_display_id", displayId)
    .format()
    .toString()
}
