/*
 * Builds the courier status row rendering on each render pass from the incoming order and a
 * feature flag, and reports taps on the row's action to the parent workflow as an output. It keeps
 * no state between passes.
 */
package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * Renders the [OrderDetailsCourierStatusRowRendering], which is only visible for on demand delivery
 * orders when the feature is enabled.
 */
class RealOrderDetailsCourierStatusRowWorkflow @Inject constructor(
  private val feature: Features
) : StatelessWorkflow<CourierStatusRowInput, CourierStatusRowOutput, OrderDetailsCourierStatusRowRendering>(),
  OrderDetailsCourierStatusRowWorkflow {

  override fun render(
    renderProps: CourierStatusRowInput,
    context: RenderContext
  ): OrderDetailsCourierStatusRowRendering {
    return OrderDetailsCourierStatusRowRendering(
        canSeeCourierStatusRow(renderProps.order),
        context.eventHandler {
          // The click is emitted as output rather than handled here, so the parent workflow
          // decides what viewing the courier status does.
          setOutput(CourierStatusRowOutput.ViewActionClicked)
        }
    )
  }

  /**
   * Both conditions must hold. The flag is queried on every call rather than cached in this class.
   */
  private fun canSeeCourierStatusRow(order: Order): Boolean {
    return order.isOnDemandDeliveryOrder &&
        feature.isEnabled(ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS)
  }
}
