/*
 * Builds one order row view: inflates the given layout, looks up each child widget by id once, and
 * hands them to an OrderRowBinder. The recycler calls that binder for every item later shown in
 * this view. Doing the lookups here keeps findViewById out of the bind path. The redesign flag is
 * passed through unchanged so the binder can choose the background and text colour.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.orderhub.applet.R

class OrderRowCreator(
  private val layoutId: Int,
  private val coordinator: OrderHubDetailCoordinator,
  private val useOrderDetailRedesign: Boolean
) : (StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.OrderRow, View>, Context) -> Unit {

  override operator fun invoke(
    creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.OrderRow, View>,
    context: Context
  ) {
    // The inflated root must be a ViewGroup for the casts below, and the layout is expected to
    // contain each of these ids.
    creator.view = View.inflate(context, layoutId, null)
    val customerView: TextView =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_customer_name)
    val sourceAndDisplayIdView: TextView =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_order_id)
    val titleView =
      (creator.view as ViewGroup).findViewById<TextView>(R.id.orderhub_detail_order_title)
    val placedAtView: TextView =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_order_placed_at)
    val displayStateView: TextView =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_order_display_state)
    val quickActionButton: NohoButton =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_order_quick_action)
    val quickActionSpinner: ProgressBar =
      (creator.view as ViewGroup).findViewById(R.id.quick_action_spinner)
    val quickActionFailureLabel: NohoLabel =
      (creator.view as ViewGroup).findViewById(R.id.orderhub_detail_order_quick_action_failure)
    val setFulfillmentTimeCaret: View =
      (creator.view as ViewGroup).findViewById<View>(R.id.set_fulfillment_time)

    // The binder keeps these view references for as long as the row view exists, so it is built
    // once here rather than on each bind.
    creator.bind(
        OrderRowBinder(
            coordinator,
            customerView,
            sourceAndDisplayIdView,
            titleView,
            placedAtView,
            useOrderDetailRedesign,
            creator,
            displayStateView,
            quickActionButton,
            quickActionSpinner,
            quickActionFailureLabel,
            setFulfillmentTimeCaret
        )
    )
  }
}
