/*
 * Drives the cancellation reason step. State starts from the props, screen events either update
 * the chosen reason or finish with a result, and a connectivity stream keeps the read-only flag
 * current. Each render picks the market or legacy presentation from two feature flags and returns
 * it as the full-stack layer.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.PosLayering
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Renders a [OrderCancellationReasonScreen], flagging the state as offline whenever the
 * connectivity monitor reports that the internet is not connected.
 */
class RealOrderCancellationReasonWorkflow @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val features: Features
) : StatefulWorkflow<
    OrderCancellationReasonInput,
    OrderCancellationSelectReasonState,
    OrderCancellationReasonResult,
    Map<PosLayering, Screen<*, *>>>(), OrderCancellationReasonWorkflow {

  override fun initialState(
    props: OrderCancellationReasonInput,
    snapshot: Snapshot?
  ): OrderCancellationSelectReasonState = props.initialState

  override fun onPropsChanged(
    old: OrderCancellationReasonInput,
    new: OrderCancellationReasonInput,
    state: OrderCancellationSelectReasonState
  ): OrderCancellationSelectReasonState {
    // Unequal props reset the state to the new initial state, dropping any reason already picked
    // and the read-only flag gathered so far.
    return if (old == new) {
      state
    } else {
      new.initialState
    }
  }

  override fun render(
    props: OrderCancellationReasonInput,
    state: OrderCancellationSelectReasonState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Converting the Observable to a Flowable with buffering keeps every connectivity change while
    // the flow is collected.
    val internetStates: Flow<InternetState> = connectivityMonitor.internetState()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
    context.runningWorker(internetStates.asWorker()) { internetState ->
      action {
        // Any state other than CONNECTED counts as offline, so the screen turns read-only.
        // Reconnecting clears the flag again.
        val isConnected = internetState == InternetState.CONNECTED
        val screenState = this.state.copy(isReadOnly = !isConnected)
        this.state = screenState
      }
    }

    // SelectReason only updates state. CancelItemsWithReason outputs the reason carried by the
    // event, not the one held in state.
    val screen =
        OrderCancellationReasonScreen(state, context.eventHandler { event: OrderCancellationReasonScreen.Event ->
          when (event) {
            is OrderCancellationReasonScreen.Event.CancelItemsWithReason ->
              setOutput(
                  OrderCancellationReasonResult.CancellationReasonComplete(event.reason)
              )

            is OrderCancellationReasonScreen.Event.GoBackFromCancellationReason ->
              setOutput(OrderCancellationReasonResult.GoBackFromCancellationSelectReason)
            is OrderCancellationReasonScreen.Event.SelectReason -> this.state = this.state.copy(
                cancellationReason = event.reason
            )
          }
        })
    // Both flags must be on for the market screen. For example, with only the redesign flag
    // enabled, the legacy screen is still used.
    val screenLayer = if (features.isEnabled(
        Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
        ) &&
        features.isEnabled(
            Features.Feature.ORDERHUB_USE_CANCEL_ITEMS_REDESIGN
        )
    ) MarketOrderCancellationReasonScreen(screen, features = features).asLegacyScreen()
    else screen.asLegacyScreen()
    return PosLayering.fullStack(
        screenLayer
    )
  }

  /**
   * No snapshot is saved, so a restored workflow starts again from the props' initial state.
   */
  override fun snapshotState(state: OrderCancellationSelectReasonState): Snapshot? = null

}
