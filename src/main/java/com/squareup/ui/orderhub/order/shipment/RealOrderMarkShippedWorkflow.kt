/*
 * Drives the mark-shipped flow for one order as a small state machine over ShipmentAction: an
 * optional fulfillment or item selection step, then tracking entry, then the ship request itself.
 * getInitialState picks the first step from the props, and the child workflows' results move
 * nextShipmentAction forward or end the flow with an output. When the state reaches MARK_SHIPPED,
 * render logs analytics, runs the repository call as a worker and shows a spinner until the
 * worker's result either completes the flow or routes a failure back to tracking entry or to the
 * parent.
 */
package com.squareup.ui.orderhub.order.shipment

import androidx.core.util.Preconditions
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.Companion.bodyScreen
import com.squareup.container.PosLayering.Companion.fullStack
import com.squareup.container.PosLayering.DIALOG
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.ResultState.Failure
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.asOrderUpdateFailure
import com.squareup.ui.orderhub.order.fulfillmentSelection.FulfillmentSelectionResult.FulfillmentSelected
import com.squareup.ui.orderhub.order.fulfillmentSelection.FulfillmentSelectionResult.FulfillmentSelectionCanceled
import com.squareup.ui.orderhub.order.fulfillmentSelection.FulfillmentSelectionResult.GoToPendingItemSelection
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionInput
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionInput
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionResult.ItemSelectionComplete
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionState
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.getAvailableLineItemsWithFeatures
import com.squareup.ui.orderhub.order.itemselection.selectedLineItemQuantities
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult.GoBackFromMarkShipped
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult.MarkShippedComplete
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult.MarkShippedFailed
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedState.Companion.ShipmentAction
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedState.Companion.ShipmentAction.EDIT_TRACKING
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedState.Companion.ShipmentAction.FULFILLMENT_SELECTION
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedState.Companion.ShipmentAction.ITEM_SELECTION
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedState.Companion.ShipmentAction.MARK_SHIPPED
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingInput
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult.EditTrackingComplete
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult.GoBackFromEditTracking
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.util.modelextensions.hasOpenShippingFulfillmentWithLabel
import com.squareup.ui.orderhub.util.modelextensions.performShipAction
import com.squareup.ui.orderhub.util.modelextensions.toLineItemQuantities
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Emits MarkShippedComplete, MarkShippedFailed or GoBackFromMarkShipped to the parent and renders
 * a layered screen map; the injected features decide both the ship request path and whether
 * label-based fulfillment selection is offered.
 */
class RealOrderMarkShippedWorkflow @Inject constructor(
  private val orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
  private val orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
  private val orderFulfillmentSelectionWorkflow: OrderFulfillmentSelectionWorkflow,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderRepository: OrderRepository,
  private val lineItemQuantityFactory: LineItemQuantityFactory,
  private val features: Features,
) : OrderMarkShippedWorkflow, StatefulWorkflow<OrderMarkShippedInput,
  OrderMarkShippedState, OrderMarkShippedResult, Map<PosLayering, Screen<*, *>>>() {

  /**
   * The snapshot is ignored because snapshotState saves nothing, so a restored workflow always
   * starts again from the props.
   */
  override fun initialState(
    props: OrderMarkShippedInput,
    snapshot: Snapshot?
  ) = getInitialState(props)

  override fun onPropsChanged(
    old: OrderMarkShippedInput,
    new: OrderMarkShippedInput,
    state: OrderMarkShippedState
  ): OrderMarkShippedState {
    // Equal props keep the current progress, such as tracking info already entered or the step
    // reached, across parent re-renders.
    return if (old == new) {
      state
    } else {
      // Props changed, so start over from a fresh initial state.
      getInitialState(new)
    }
  }

  override fun render(
    renderProps: OrderMarkShippedInput,
    renderState: OrderMarkShippedState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Everything inside this block runs only while the flow sits on the spinner step; leaving
    // MARK_SHIPPED stops the side effect and the worker.
    if (renderState.nextShipmentAction == MARK_SHIPPED) {
      // Keyed by order id so the analytics are logged once per visit to MARK_SHIPPED rather than
      // on every render.
      context.runningSideEffect("log_ship_action ${renderState.order.id}") {
      // A null trackingInfo means the user reached shipping without entering tracking, which
      // happens when fulfillment selection jumps straight here.
      if (renderState.trackingInfo == null) {
        orderHubAnalytics.logEvent(
          renderState.order.id!!,
          OrderHubAnalytics.OrderHubActionName.ORDER_HUB_SKIP_TRACKING_INFORMATION
        )
      }

      // With multiple fulfillments enabled, the ids come from the selected line items and are
      // deduplicated, so items from fulfillments A, A and B log {A, B}; otherwise only the primary
      // fulfillment's uid is logged, and the !! throws if it has none.
      val fulfillmentIds =
        if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) {
          renderState.objectToMarkShipped.selectedLineItems
            .toLineItemQuantities()
            .map { it.fulfillmentId }
            .toSet()
        } else {
          setOf(renderState.order.primaryFulfillment.uid!!)
        }

      orderHubAnalytics.logAction(Action.Type.MARK_SHIPPED, renderState.order, fulfillmentIds)
      }
      // The same feature flag chooses the request: per-line-item quantities via performShipAction,
      // or a single shipOrder call aimed at one fulfillment uid taken from the selected
      // fulfillment or the order's primary one.
      val updateOrderWorker: Worker<ResultState<Order>> =
        if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) {
          orderRepository.performShipAction(
            lineItemQuantityFactory,
            renderState.trackingInfo,
            renderState.objectToMarkShipped.selectedLineItems.toLineItemQuantities(),
            renderState.order
          ).asWorker()
        } else {
          orderRepository.shipOrder(
            renderState.order,
            renderState.trackingInfo,
            renderState.order.selectedLineItemQuantities(
              renderState.objectToMarkShipped.selectedLineItems,
              lineItemQuantityFactory
            ),
            when (val objectToMarkShipped = renderState.objectToMarkShipped) {
              is ObjectToMarkShipped.SelectedFulfillment -> objectToMarkShipped.fulfillment.uid ?: ""
              is ObjectToMarkShipped.SelectedLineItems -> renderState.order.primaryFulfillment.uid ?: ""
            }
          ).asWorker()
        }
      context.runningWorker(updateOrderWorker, "shipping_order $renderState.order.id" +
          " $renderState.order.version"
      ) { result ->
        when (result) {
          is ResultState.Success -> action {
            // On success the updated order from the response is passed to the parent and the flow
            // ends.
            setOutput(MarkShippedComplete(result.response))
          }
          is Failure.VersionMismatchError -> {
            // Runs when the result arrives, not when the returned action is applied, so the
            // failure is logged even before the state update.
            orderHubAnalytics.logActionOnOrderFailed(renderState.order)
            action {
              setOutput(
                MarkShippedFailed(Failure.VersionMismatchError.asOrderUpdateFailure())
              )
            }
          }
          is Failure -> {
            // Every other failure type is converted once and then either shown here or passed up,
            // depending on canShowErrorDialog.
            orderHubAnalytics.logActionOnOrderFailed(renderState.order)
            val updateOrderFailure = result.asOrderUpdateFailure()
            // When dialogs are allowed, the flow returns to EDIT_TRACKING with a failure state
            // whose retry event carries the original action, so the tracking child can show the
            // error dialog and the user can retry without restarting.
            if (renderState.canShowErrorDialog) {
              action {
                state = state.copy(
                  orderUpdateFailureState = OrderUpdateFailureState(
                    updateOrderFailure,
                    OrderHubOrderUpdateFailedDialogScreen.Event.RetryFulfillmentAction(
                      state.markShippedAction
                    ),
                    OrderHubOrderUpdateFailedDialogScreen.Event.CancelSaveTracking
                  ),
                  nextShipmentAction = EDIT_TRACKING
                )
              }
            } else {
              // Without dialog permission, the parent receives the failure and handles it itself.
              action {
                setOutput(MarkShippedFailed(updateOrderFailure))
              }
            }
          }
        }
      }
    }

    // The spinner screen shown while shipping ignores all events.
    val spinningScreenEventHandler =
      context.eventHandler { _: OrderMarkShippedScreen.Event -> }
    // Each non-shipping step delegates to a child and rebuilds its BODY and optional DIALOG layers
    // into a full stack; getValue throws if a child omits BODY.
    return when (renderState.nextShipmentAction) {
      FULFILLMENT_SELECTION -> {
        val fulfillmentSelectionScreen = renderFulfillmentSelectionChild(renderState, context)
        fullStack(
          body = fulfillmentSelectionScreen.getValue(BODY),
          dialog = fulfillmentSelectionScreen[DIALOG]
        )
      }
      ITEM_SELECTION -> {
        val itemSelectionScreen = renderItemSelectionChild(renderState, context)
        fullStack(
          body = itemSelectionScreen.getValue(BODY),
          dialog = itemSelectionScreen[DIALOG]
        )
      }
      EDIT_TRACKING -> {
        val editTrackingScreen = renderEditTrackingChild(renderState, context)
        fullStack(
          body = editTrackingScreen.getValue(BODY),
          dialog = editTrackingScreen[DIALOG]
        )
      }
      MARK_SHIPPED -> bodyScreen(
        OrderMarkShippedScreen(
          renderState,
          spinningScreenEventHandler
        ).asLegacyScreen()
      )
    }
  }

  /**
   * Passes the previous trackingInfo to the child only after a failed attempt, so a retry starts
   * from the values already entered while a first visit starts empty.
   */
  private fun renderEditTrackingChild(
    renderState: OrderMarkShippedState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return context.renderChild(
      orderEditTrackingWorkflow,
      OrderEditTrackingInput(
        renderState.order,
        false,
        renderState.orderUpdateFailureState,
        if (renderState.orderUpdateFailureState != null) renderState.trackingInfo else null
      )
    ) { result ->
      action {
        // Clearing the failure state and moving to MARK_SHIPPED makes the next render start the
        // ship request with the new tracking info.
        if (result is EditTrackingComplete) {
          state = state.copy(trackingInfo = result.trackingInfo, orderUpdateFailureState = null,
            nextShipmentAction = MARK_SHIPPED)
        } else if (result is GoBackFromEditTracking) {
          // Back goes to item selection only when the user chose the items here; if the caller
          // supplied items or the action cannot target line items, there is no earlier step, so
          // the flow ends.
          if (state.markShippedAction.canApplyToLineItems &&
              (props.selectedItems.isNullOrEmpty())
          ) {
            state = state.copy(orderUpdateFailureState = null, nextShipmentAction = ITEM_SELECTION)
          } else {
            setOutput(GoBackFromMarkShipped)
          }
        }
      }
    }
  }

  /**
   * Renders the picker for fulfillments that can be shipped with the current action.
   */
  private fun renderFulfillmentSelectionChild(
    renderState: OrderMarkShippedState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return context.renderChild(
      orderFulfillmentSelectionWorkflow,
      OrderFulfillmentSelectionInput(
        renderState.order,
        renderState.markShippedAction
      )
    ) {
      action {
        when (it) {
          is FulfillmentSelected -> {
            // Picking a fulfillment skips tracking entry and ships at once; canShowErrorDialog is
            // turned off so that a failure on this path is always reported to the parent instead
            // of reopening tracking entry.
            state = renderState.copy(
              canShowErrorDialog = false,
              objectToMarkShipped = ObjectToMarkShipped.SelectedFulfillment(
                it.fulfillment,
                it.attachedLineItems
              ),
              nextShipmentAction = MARK_SHIPPED
            )
          }
          // Keeps the initial SelectedLineItems, which renderItemSelectionChild depends on when it
          // casts.
          GoToPendingItemSelection -> {
            state = renderState.copy(nextShipmentAction = ITEM_SELECTION)
          }
          FulfillmentSelectionCanceled -> {
            setOutput(GoBackFromMarkShipped)
          }
        }
      }
    }
  }

  /**
   * Precondition: objectToMarkShipped must be SelectedLineItems while in ITEM_SELECTION, otherwise
   * the cast throws ClassCastException.
   */
  private fun renderItemSelectionChild(
    renderState: OrderMarkShippedState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return context.renderChild(
      orderItemSelectionWorkflow,
      OrderItemSelectionInput(
        renderState.order,
        renderState.markShippedAction,
        (renderState.objectToMarkShipped as ObjectToMarkShipped.SelectedLineItems).selectedLineItems,
        OrderItemSelectionState.SelectionFlowType.Shipping
      )
    ) {
      action {
        // A completed selection replaces the preselected items with the user's choice and moves to
        // tracking entry; any other result cancels the whole flow.
        if (it is ItemSelectionComplete) {
          state = renderState.copy(
            objectToMarkShipped = ObjectToMarkShipped.SelectedLineItems(
              it.selectedLineItems
            ),
            nextShipmentAction = EDIT_TRACKING
          )
        } else {
          setOutput(GoBackFromMarkShipped)
        }
      }
    }
  }

  /**
   * Nothing is persisted, which matches initialState ignoring its snapshot.
   */
  override fun snapshotState(state: OrderMarkShippedState): Snapshot? = null

  /**
   * Builds a fresh state with no tracking info and no failure, copying the error-dialog permission
   * and the action from the props.
   */
  private fun getInitialState(props: OrderMarkShippedInput): OrderMarkShippedState {
    val selectedLineItems = getSelectedLineItems(props)
    // Throws IllegalStateException when the action is not MARK_SHIPPED, since every request built
    // later assumes a ship action.
    Preconditions.checkState(props.markShippedAction.type == Action.Type.MARK_SHIPPED)

    return OrderMarkShippedState(
      order = props.order,
      canShowErrorDialog = props.canShowErrorDialog,
      orderUpdateFailureState = null,
      objectToMarkShipped = selectedLineItems,
      trackingInfo = null,
      nextShipmentAction = getNextShipmentAction(props),
      markShippedAction = props.markShippedAction
    )
  }

  /**
   * Null or empty selectedItems fall back to every available line item on the order, as filtered
   * by the feature flags, so shipping without a selection step covers the whole order.
   */
  private fun getSelectedLineItems(props: OrderMarkShippedInput): ObjectToMarkShipped {
    return if (props.selectedItems.isNullOrEmpty()) {
      ObjectToMarkShipped.SelectedLineItems(props.order.getAvailableLineItemsWithFeatures(features))
    } else {
      ObjectToMarkShipped.SelectedLineItems(props.selectedItems)
    }
  }

  /**
   * Chooses the first step; for example, an action that applies to line items, with no preselected
   * items, on an order with an open labelled shipping fulfillment and the label feature on, yields
   * FULFILLMENT_SELECTION, and the same order with the feature off yields ITEM_SELECTION.
   */
  private fun getNextShipmentAction(
    props: OrderMarkShippedInput
  ): ShipmentAction {
    return if (props.markShippedAction.canApplyToLineItems) {
      when {
        // Caller-supplied items need no selection step, so the flow goes straight to tracking.
        !props.selectedItems.isNullOrEmpty() -> {
          EDIT_TRACKING
        }
        props.order.hasOpenShippingFulfillmentWithLabel &&
            features.isEnabled(Features.Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS) -> {
          FULFILLMENT_SELECTION
        }
        else -> {
          ITEM_SELECTION
        }
      }
    } else {
      // An action that cannot target line items skips every selection step and ships the default
      // items from getSelectedLineItems.
      EDIT_TRACKING
    }
  }
}
