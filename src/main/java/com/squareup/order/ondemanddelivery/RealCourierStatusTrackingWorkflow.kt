/*
 * Loads one order and shows its courier status. The workflow starts in Loading, and while it stays
 * there each render runs a worker keyed "order" that fetches the order by id. The worker's result
 * moves the state to Loaded. Render then takes the first fulfillment that has managed delivery
 * details and shows its courier name and state as the body layer. Close emits Closed.
 */
package com.squareup.order.ondemanddelivery

import com.squareup.container.PosLayering
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Loads the order and shows the courier status its managed delivery fulfillment carries.
 */
class RealCourierStatusTrackingWorkflow @Inject constructor(
  private val orderRepository: OrderRepository
) : StatefulWorkflow<CourierStatusTrackingInput, RealCourierStatusTrackingWorkflow.State,
  CourierStatusTrackingOutput, Map<PosLayering, Screen<*, *>>>(),
  CourierStatusTrackingWorkflow {

  sealed class State {
    object Loading : State()
    data class Loaded(val order: Order?) : State()
  }

  override fun initialState(
    props: CourierStatusTrackingInput,
    snapshot: Snapshot?
  ): State = State.Loading

  override fun render(
    renderProps: CourierStatusTrackingInput,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The fetch runs only while Loading. Once Loaded, the worker is no longer rendered, so the
    // order is not fetched again.
    if (renderState == State.Loading) {
      // Any result other than ResultState.Success becomes Loaded(null). The screen then counts as
      // loaded but has no courier or state.
      context.runningWorker(
        orderRepository.getOrder(renderProps.orderDetails.orderId).asWorker(), "order"
      ) { result ->
        action { state = State.Loaded((result as? ResultState.Success)?.response) }
      }
    }
    // This is null while loading, when the order is null, or when no fulfillment has managed
    // delivery details. In each case courierName and deliveryState are null.
    val delivery = (renderState as? State.Loaded)?.order?.fulfillments
      ?.firstOrNull { it.managedDeliveryDetails != null }
    val screen = CourierStatusScreen(
      orderId = renderProps.orderDetails.orderId,
      loaded = renderState is State.Loaded,
      courierName = delivery?.courierDisplayName,
      deliveryState = delivery?.state?.name,
      onClose = context.eventHandler { setOutput(CourierStatusTrackingOutput.Closed) }
    )
    return PosLayering.bodyScreen(screen.asLegacyScreen())
  }

  /**
   * Nothing is saved, so a restored workflow starts in Loading again and refetches the order.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
