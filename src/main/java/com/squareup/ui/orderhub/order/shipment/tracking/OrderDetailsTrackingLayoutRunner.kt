/*
 * Binds the tracking rendering to an inflated layout. The Binding registers the layout resource
 * under the rendering's legacy screen key and wraps a new runner for each view in a
 * LayoutRunnerCoordinator. showRendering then sets the carrier text, the tracking number text and
 * the button state from each rendering it receives. Views are looked up once at construction and
 * reused for every later rendering.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import android.view.View
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.orderhub.applet.R
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class OrderDetailsTrackingLayoutRunner(val view: View) :
  LayoutRunner<OrderDetailsTrackingLayerRendering> {

  private val shippingServiceView: TextView =
    view.findViewById(R.id.orderhub_order_fulfillment_tracking_carrier)
  private val trackingNumberView: TextView =
    view.findViewById(R.id.orderhub_order_fulfillment_tracking_number)
  private val trackingButton: NohoButton =
    view.findViewById(R.id.orderhub_order_fulfillment_tracking_button)

  override fun showRendering(
    rendering: OrderDetailsTrackingLayerRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Carrier, number and button are shown only when both the service name and the label number
    // are non-null; if either is null all three are hidden, so the button never appears without
    // tracking text, whatever action the rendering holds.
    if (rendering.shippingServiceName != null && rendering.shippingLabelNumber != null) {
      shippingServiceView.setVisible()
      trackingNumberView.setVisible()

      shippingServiceView.text = rendering.shippingServiceName
      trackingNumberView.text = rendering.shippingLabelNumber

      when (rendering.button.trackingButtonAction) {
        TrackingButtonAction.NO_BUTTON -> {
          trackingButton.setGone()
        }
        TrackingButtonAction.EDIT,
        TrackingButtonAction.VIEW_DETAILS -> {
          trackingButton.setVisible()
          // The label comes from the action itself, so EDIT and VIEW_DETAILS share this branch and
          // differ only in text and callback.
          trackingButton.setText(rendering.button.trackingButtonAction.text)
          // A new listener replaces the previous one on each rendering, so a click always runs the
          // latest rendering's callback; the debounced listener drops rapid repeated taps.
          trackingButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              rendering.button.onClickButton.invoke()
            }
          })
        }
      }
    } else {
      // Hiding explicitly is needed because the views are reused: an earlier rendering may have
      // left them visible.
      trackingButton.setGone()
      shippingServiceView.setGone()
      trackingNumberView.setGone()
    }
  }

  /**
   * Ties the rendering type to the layout resource and the HERE spot, building each runner from
   * the inflated view through its constructor reference.
   */
  class Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    OrderDetailsTrackingLayerRendering::class.asLegacyScreenKey(),
    R.layout.orderhub_order_fulfillment_tracking_view,
    ScreenHint(spot = Spots.HERE),
    InflaterDelegate.Real,
    { screens, environment ->
      LayoutRunnerCoordinator(
        screens,
        ::OrderDetailsTrackingLayoutRunner,
        environment
      )
    }
  )
}
