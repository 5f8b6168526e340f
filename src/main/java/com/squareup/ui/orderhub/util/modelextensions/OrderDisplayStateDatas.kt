/*
 * Maps an order's display state data to the text color, label and timestamp pattern string
 * resources used to show it. getColor checks the overdue time before the state, so an overdue
 * order gets the overdue color whatever its state. getDisplayName prefers the supplied displayName
 * over a per-state resource. The two pattern properties share their terminal-state strings and
 * differ only for active and FAILED states.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.OrderDisplayStateData
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.ZonedDateTime

/**
 * A null receiver returns DEFAULT_COLOR. For example, with overdueAt at 10:00 and currentDate at
 * 10:01, the result is the overdue color even for a COMPLETED order.
 */
fun OrderDisplayStateData?.getColor(currentDate: ZonedDateTime): Int {
  if (this == null) {
    return DEFAULT_COLOR
  }

  // currentDate is converted so it can be compared with the offset-based overdueAt; the comparison
  // is strict, so a time exactly equal to overdueAt is not overdue.
  return if (overdueAt != null && currentDate.toOffsetDateTime().isAfter(overdueAt)) {
    R.color.orderhub_text_color_overdue
  } else {
    when (state) {
      OrderDisplayState.UPCOMING,
      OrderDisplayState.NEW,
      OrderDisplayState.IN_PROGRESS,
      OrderDisplayState.READY -> R.color.orderhub_text_color_progress
      OrderDisplayState.COMPLETED -> R.color.orderhub_text_color_completed
      // Terminal failure states reuse the overdue color.
      OrderDisplayState.CANCELED,
      OrderDisplayState.REJECTED,
      OrderDisplayState.FAILED -> R.color.orderhub_text_color_overdue
      else -> R.color.orderhub_text_color_completed
    }
  }
}

/**
 * A non-null displayName is shown as fixed text, and only a null one falls back to a resource for
 * the state. Unlisted states get the unknown label.
 */
fun OrderDisplayStateData.getDisplayName(): TextModel<String> {
  return displayName?.let { FixedText(it) } ?: ResourceString(
      when (state) {
        OrderDisplayState.UPCOMING -> R.string.orderhub_order_display_state_upcoming
        OrderDisplayState.NEW -> R.string.orderhub_order_display_state_new
        OrderDisplayState.IN_PROGRESS -> R.string.orderhub_order_display_state_in_progress
        OrderDisplayState.READY -> R.string.orderhub_order_display_state_ready
        OrderDisplayState.COMPLETED -> R.string.orderhub_order_display_state_completed
        OrderDisplayState.CANCELED -> R.string.orderhub_order_display_state_canceled
        OrderDisplayState.REJECTED -> R.string.orderhub_order_display_state_rejected
        OrderDisplayState.FAILED -> R.string.orderhub_order_display_state_failed
        OrderDisplayState.AWAITING_PAYMENT -> R.string.orderhub_order_display_state_awaiting_payment
        else -> R.string.orderhub_order_display_state_unknown
      }
  )
}

/**
 * Every active state, FAILED and any unlisted state use the placed-at pattern.
 */
val OrderDisplayStateData.updatedAtPatternRes: Int
  get() {
    return when (state) {
      OrderDisplayState.UPCOMING,
      OrderDisplayState.NEW,
      OrderDisplayState.IN_PROGRESS,
      OrderDisplayState.READY -> R.string.orderhub_order_status_placed_at
      OrderDisplayState.COMPLETED -> R.string.orderhub_order_status_completed_at
      OrderDisplayState.CANCELED -> R.string.orderhub_order_status_canceled_at
      OrderDisplayState.REJECTED -> R.string.orderhub_order_status_rejected_at
      OrderDisplayState.FAILED -> R.string.orderhub_order_status_placed_at
      else -> R.string.orderhub_order_status_placed_at
    }
  }

/**
 * The terminal-state patterns match updatedAtPatternRes, but active, FAILED and unlisted states
 * use the fulfill-by pattern.
 */
val OrderDisplayStateData.fulfillByPatternRes: Int
  get() {
    return when (state) {
      OrderDisplayState.UPCOMING,
      OrderDisplayState.NEW,
      OrderDisplayState.IN_PROGRESS,
      OrderDisplayState.READY -> R.string.orderhub_order_status_fulfill_by
      OrderDisplayState.COMPLETED -> R.string.orderhub_order_status_completed_at
      OrderDisplayState.CANCELED -> R.string.orderhub_order_status_canceled_at
      OrderDisplayState.REJECTED -> R.string.orderhub_order_status_rejected_at
      OrderDisplayState.FAILED -> R.string.orderhub_order_status_fulfill_by
      else -> R.string.orderhub_order_status_fulfill_by
    }
  }

/**
 * Equals the progress color and is used only when the state data is null.
 */
private val DEFAULT_COLOR = R.color.orderhub_text_color_progress
