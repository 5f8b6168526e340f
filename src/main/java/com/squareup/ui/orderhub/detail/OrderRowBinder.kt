/*
 * Fills one order row's prebuilt views from an OrderRow item each time the recycler binds it. It
 * sets the customer, source and id, title and subtitle text, and chooses the background and text
 * colour from the redesign flag and the order state. It then passes the status and quick-action
 * widgets to the coordinator and attaches a click listener. The views come from OrderRowCreator,
 * so one binder serves many items and each bind must overwrite every property it sets.
 */
package com.squareup.ui.orderhub.detail

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.displayId
import com.squareup.ui.orderhub.util.modelextensions.isArrivedCurbside
import com.squareup.ui.orderhub.util.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.isMarkedRead
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrTableNumberOrDefault
import com.squareup.util.Views

class OrderRowBinder(
  private val coordinator: OrderHubDetailCoordinator,
  private val customerView: TextView,
  private val sourceAndDisplayIdView: TextView,
  private val titleView: TextView,
  private val placedAtView: TextView,
  private val useOrderDetailRedesign: Boolean,
  private val creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.OrderRow, View>,
  private val displayStateView: TextView,
  private val quickActionButton: NohoButton,
  private val quickActionSpinner: ProgressBar,
  private val quickActionFailureLabel: NohoLabel,
  private val setFulfillmentTimeCaret: View
) : (Int, Any) -> Unit {

  override operator fun invoke(
    position: Int,
    item: Any
  ) {
    val row: OrderDetailRow.OrderRow = item as OrderDetailRow.OrderRow
    val order = row.order
    val fulfillment = order.primaryFulfillment
    // The time is read once so the title and the subtitle are formatted against the same instant.
    val nowZoned = coordinator.currentTime.zonedDateTime()

    customerView.text = fulfillment.recipientNameOrTableNumberOrDefault(coordinator.res)
    // A missing or blank source name gives no prefix; otherwise the name gets a trailing space.
    // Source "Online" with display id "123" shows "Online 123", and no source shows just "123".
    val source: String = when {
      order.source?.name.isNullOrBlank() -> ""
      else -> "${order.source?.name} "
    }
    val orderIdentifier = "${source + (order.displayId ?: "")}"
    Views.setTextAndVisibility(sourceAndDisplayIdView, orderIdentifier)
    titleView.text = fulfillment.getTitle(
        coordinator.res, coordinator.relativeDateAndTimeFormatter, nowZoned
    )

    val subtitle = coordinator.relativeDateAndTimeFormatter.formatSubtitle(
        order, row.isFulfillmentTime, nowZoned
    )
    placedAtView.text = subtitle.evaluate(placedAtView.context)
    // Unfinished, unread orders get a highlight; the null branch clears it so a reused view does
    // not keep an earlier order's highlight.
    if (useOrderDetailRedesign) {
      (creator.view as ViewGroup).background =
        if (!order.isFinished && !order.isMarkedRead) {
          ColorDrawable(
              coordinator.res.getColor(R.color.orderhub_order_row_highlight_color)
          )
        } else {
          null
        }
    }

    // The curbside colour applies only without the redesign and while the fulfillment is
    // unfinished; setting all four views each bind resets earlier curbside colouring.
    val textColor = if (!useOrderDetailRedesign &&
        order.primaryFulfillment.isArrivedCurbside() &&
        !order.primaryFulfillment.isFinished
    ) {
      coordinator.res.getColor(R.color.orderhub_text_color_curbside_arrived)
    } else {
      coordinator.defaultTextColor
    }
    customerView.setTextColor(textColor)
    sourceAndDisplayIdView.setTextColor(textColor)
    titleView.setTextColor(textColor)
    placedAtView.setTextColor(textColor)

    coordinator.setDisplayStatesOrQuickActions(
        displayStateView,
        quickActionButton,
        quickActionSpinner,
        quickActionFailureLabel,
        order,
        row.quickActionStatus,
        setFulfillmentTimeCaret,
        row.canShowFulfillmentCaret,
        row.orderErrorListPrint
    )

    // A new listener on each bind captures this item's order, so a click on a reused view opens
    // the order it currently shows.
    creator.view.setOnClickListener(OrderRowClickListener(coordinator, order))
  }
}
