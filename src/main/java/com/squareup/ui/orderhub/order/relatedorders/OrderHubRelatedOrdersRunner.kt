/*
 * Fills a container view with a header followed by one row per related order. Each row shows the
 * order's source icon, short reference id and colour-coded display state, and forwards debounced
 * taps to the rendering's click callback. Factory carries the injected Res and CurrentTime into
 * each runner. Binding registers the layout so that a LayoutRunnerCoordinator creates a runner for
 * the inflated view through that factory. Every shown rendering rebuilds all rows from scratch.
 */
package com.squareup.ui.orderhub.order.relatedorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering
import com.squareup.ui.orderhub.util.modelextensions.displayStateColor
import com.squareup.ui.orderhub.util.modelextensions.getDisplayName
import com.squareup.ui.orderhub.util.modelextensions.iconRes
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class OrderHubRelatedOrdersRunner(
  view: View,
  private val res: Res,
  private val currentTime: CurrentTime
) : LayoutRunner<RelatedOrdersRendering> {

  /**
   * The cast throws if the inflated root of the bound layout is not a ViewGroup.
   */
  private val relatedOrdersContainer: ViewGroup = view as ViewGroup

  override fun showRendering(rendering: RelatedOrdersRendering, viewEnvironment: ViewEnvironment) {
    // Returning before the clear means that when the view is hidden, the rows from the last shown
    // rendering stay in the container.
    if (!rendering.shouldShowRelatedOrdersView) return

    // Clearing first keeps repeated renderings from stacking duplicate headers and rows.
    relatedOrdersContainer.removeAllViews()
    renderRelatedOrdersHeader()
    rendering.relatedOrders.forEach { renderRelatedOrder(it, rendering) }
  }

  private fun renderRelatedOrdersHeader() {
    // Inflating with the container as parent but attachToRoot false gives the header the
    // container's layout params, and the header is then added explicitly.
    val headerView = LayoutInflater.from(relatedOrdersContainer.context)
        .inflate(R.layout.orderhub_related_orders_header, relatedOrdersContainer, false) as ViewGroup
    relatedOrdersContainer.addView(headerView)
  }

  private fun renderRelatedOrder(order: Order, rendering: RelatedOrdersRendering) {
    val orderView = LayoutInflater.from(relatedOrdersContainer.context)
        .inflate(R.layout.orderhub_related_order_view, relatedOrdersContainer, false) as ViewGroup
    val icon: ImageView = orderView.findViewById(R.id.orderhub_related_order_icon)
    val idView: TextView = orderView.findViewById(R.id.orderhub_related_order_id)
    val displayStateView: TextView =
      orderView.findViewById(R.id.orderhub_related_order_display_state)

    // Orders without a source keep whatever icon the row layout defines by default.
    order.source?.run {
      icon.setImageResource(iconRes)
    }
    idView.text = order.shortReferenceId
    // A missing display state leaves the text empty. The display name is resolved against the
    // view's context.
    displayStateView.text = order.orderDisplayStateData?.getDisplayName()?.evaluate(displayStateView.context) ?: ""
    // The colour depends on the current zoned time, so the same order can change colour between
    // renderings.
    displayStateView.setTextColor(res.getColor(order.displayStateColor(currentTime.zonedDateTime())))

    // The listener captures this rendering and order, so a tap calls the callback of the rendering
    // that built the row.
    orderView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onClickRelatedOrder(order)
      }
    })

    relatedOrdersContainer.addView(orderView)
  }

  /**
   * Factory for creating [OrderHubRelatedOrdersRunner] instances.
   */
  class Factory @Inject constructor(
    val res: Res,
    val currentTime: CurrentTime
  ) {
    fun create(view: View): OrderHubRelatedOrdersRunner {
      return OrderHubRelatedOrdersRunner(view, res, currentTime)
    }
  }

  /**
   * Binds [RelatedOrdersRendering] to the [OrderHubRelatedOrdersRunner]'s layout.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      RelatedOrdersRendering::class.asLegacyScreenKey(),
      R.layout.orderhub_order_related_orders_view,
      ScreenHint(spot = Spots.HERE),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view -> factory.create(view) },
            viewEnvironment
        )
      }
    )
}
