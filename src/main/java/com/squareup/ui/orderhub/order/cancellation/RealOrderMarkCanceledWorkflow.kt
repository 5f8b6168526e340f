/*
 * Drives an order cancellation as a step machine keyed by the state's nextMarkCanceledAction,
 * moving through fulfillment selection, item selection, cancellation reason, the cancel request,
 * and then either a refund bill lookup or an inventory adjustment. Each render first starts the
 * worker for the current side-effect step, then builds an event handler for the processing screen,
 * then picks the screen for the current step. Child workflows and worker results advance the step
 * by copying state. Terminal results go to the parent through setOutput. Worker keys combine a
 * prefix with the order id and version, so a changed order version starts a fresh worker.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.Companion.fullStack
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS
import com.squareup.settings.server.Features.Feature.ORDERHUB_USE_CANCEL_ITEMS_REDESIGN
import com.squareup.settings.server.Features.Feature.ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.inventory.OrderHubInventoryService
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledState.Companion.CancelAction
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonInput
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonResult
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonWorkflow
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderManagerCancellationProcessingScreen
import com.squareup.ui.orderhub.order.fulfillmentSelection.FulfillmentSelectionResult
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionInput
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionInput
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionResult
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionState
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.getAvailableLineItems
import com.squareup.ui.orderhub.order.itemselection.asLineItemQuantitiesByUid
import com.squareup.ui.orderhub.order.itemselection.selectedLineItemQuantities
import com.squareup.ui.orderhub.util.modelextensions.billServerToken
import com.squareup.ui.orderhub.util.modelextensions.hasOpenShippingFulfillmentWithLabel
import com.squareup.ui.orderhub.util.modelextensions.performCancelAction
import com.squareup.ui.orderhub.util.modelextensions.toLineItemQuantities
import com.squareup.util.Preconditions.checkState
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Renders a map of layers, but every branch wraps a single body screen with fullStack. Child
 * workflows render only their BODY layer here.
 */
class RealOrderMarkCanceledWorkflow @Inject constructor(
  private val orderCancellationReasonWorkflow: OrderCancellationReasonWorkflow,
  private val orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
  private val orderFulfillmentSelectionWorkflow: OrderFulfillmentSelectionWorkflow,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderRepository: OrderRepository,
  private val orderHubInventoryService: OrderHubInventoryService,
  private val orderHubBillLoader: OrderHubBillLoader,
  private val unique: Unique,
  private val lineItemQuantityFactory: LineItemQuantityFactory,
  private val features: Features
) : StatefulWorkflow<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult,
  Map<PosLayering, Screen<*, *>>>(),
  OrderMarkCanceledWorkflow {

  /**
   * Prefixes for runningWorker keys. Render appends the order id and version, so the runtime keeps
   * one worker per step and order version across repeated renders.
   */
  companion object {
    @Deprecated("") const val CANCEL_ORDER_WORKER_KEY = "cancel-order"
    @Deprecated("") const val INVENTORY_ADJUSTMENT_WORKER_KEY = "inventory-adjustment-order"
    @Deprecated("") const val BILL_RETRIEVAL_WORKER_KEY = "billHistory-retrieval-order"
  }

  /**
   * The snapshot is ignored because snapshotState always returns null. The starting step depends
   * on props and on whether shipping labels can be bought.
   */
  override fun initialState(
    props: OrderMarkCanceledInput,
    snapshot: Snapshot?
  ) = props.initialState(isShippingLabelFeatureEnabled())

  // If the props have changed, the state is updated from those props changes.
  override fun onPropsChanged(
    old: OrderMarkCanceledInput,
    new: OrderMarkCanceledInput,
    state: OrderMarkCanceledState
  ): OrderMarkCanceledState {
    // Equal props keep the current state, so re-emitting the same input never resets the user's
    // progress.
    return if (old != new) {
      // With this flag off, any props change discards selections, reason and step, and restarts
      // from the new props.
      if (features.isEnabled(ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING)) {
        updateStateBasedOnNewProps(state, old, new)
      } else {
        new.initialState(isShippingLabelFeatureEnabled())
      }
    } else {
      state
    }
  }

  /**
   * Keeps in-progress work when the parent only pushed a newer order. For example, if only the
   * order version changes while the user is on CANCEL_REASON, the step and selections survive. If
   * cancelAction or either retry payload also differs, state is rebuilt from the new props.
   */
  private fun updateStateBasedOnNewProps(
    state: OrderMarkCanceledState,
    oldProps: OrderMarkCanceledInput,
    newProps: OrderMarkCanceledInput
  ): OrderMarkCanceledState {
    // Only the order may have changed; the rest of the input must be the same.
    return if (oldProps.order != newProps.order &&
      oldProps.cancelAction == newProps.cancelAction &&
      oldProps.inventoryAdjustmentRetry == newProps.inventoryAdjustmentRetry &&
      oldProps.billRetrievalRetry == newProps.billRetrievalRetry
    ) {
      // Only the order is replaced. The step, selection, reason, bill history and idempotency key
      // carry over.
      state.copy(order = newProps.order)
    } else {
      newProps.initialState(isShippingLabelFeatureEnabled())
    }
  }

  /**
   * Worker branches run before the screen is chosen, so a worker is active only while its branch
   * condition matches on this render.
   */
  override fun render(
    renderProps: OrderMarkCanceledInput,
    renderState: OrderMarkCanceledState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // This when has no else branch. Steps that need no side effect start no worker here.
    when {
      // A non-null failure state stops the cancel worker. The request is not sent again until
      // RetryCancellation clears that state.
      renderState.nextMarkCanceledAction == CancelAction.MARK_CANCELED &&
        renderState.orderUpdateFailureState == null -> {
        // The reason is set by the cancellation reason child before it moves the step to
        // MARK_CANCELED.
        checkState(renderState.cancellationReason != null)

        // Single fulfillment: log the primary fulfillment id
        // Multi fulfillment: log the fulfillment ids of the selected line items
        val fulfillmentIds = if (features.isEnabled(ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) {
           // The set drops duplicates. Three selected line items spread over two fulfillments log
           // two ids.
           renderState.nonEmptySelectedLineItems.toLineItemQuantities().map {
             it.fulfillmentId
          }.toSet()
        } else {
          // Throws if the primary fulfillment has no uid.
          setOf(renderState.order.primaryFulfillment.uid!!)
        }

        orderHubAnalytics.logAction(
          Action.Type.CANCEL,
          renderState.order,
          fulfillmentIds
        )

        // The two paths build the request differently. The multi-fulfillment path passes
        // per-line-item quantities, which carry their own fulfillment ids. The single path passes
        // one fulfillment id for the whole request.
        val orderToCancel = if (features.isEnabled(ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)) {
          val lineItemQuantities = renderState
            .nonEmptySelectedLineItems
            .toLineItemQuantities()
          orderRepository.performCancelAction(
            lineItemQuantityFactory,
            requireNotNull(renderState.cancellationReason),
            lineItemQuantities,
            renderState.order
          )
        } else {
          val cancellationReason = requireNotNull(renderState.cancellationReason)
          val lineItemQuantities = renderState.order.selectedLineItemQuantities(
            renderState.nonEmptySelectedLineItems,
            lineItemQuantityFactory
          )
          // Fallback order is the user-selected fulfillment, then the primary fulfillment's uid,
          // then an empty string when neither is set.
          val fulfillmentId = renderState.selection.fulfillmentId
            ?: renderState.order.primaryFulfillment.uid
            ?: ""
          orderRepository.cancelOrder(
            order = renderState.order,
            cancelReason = cancellationReason,
            lineItemQuantities = lineItemQuantities,
            fulfillmentId = fulfillmentId
          )
        }

        // The observable is built on every render, but the key stays the same while the order id
        // and version are unchanged. This keeps the runtime on the worker it already started.
        context.runningWorker(
          orderToCancel.asWorker(),
          "$CANCEL_ORDER_WORKER_KEY ${renderState.order.id} ${renderState.order.version}"
        ) {
          when (it) {
            is ResultState.Success -> action {
              // Storing the returned order matters because later steps read the updated order's
              // bill token, version and tendersFinalized flag.
              state = state.copy(
                order = it.response,
                nextMarkCanceledAction = CancelAction.SHOW_CANCELLATION_COMPLETED
              )
            }
            is ResultState.Failure.VersionMismatchError -> {
              // This branch is checked before the general Failure branch, because Kotlin's when
              // takes the first branch that matches. A version mismatch shows the failed screen
              // instead of the connection error dialog state.
              orderHubAnalytics.logActionOnOrderFailed(renderState.order)
              action {
                state = state.copy(nextMarkCanceledAction = CancelAction.SHOW_CANCELLATION_FAILED)
              }
            }
            is ResultState.Failure -> {
              orderHubAnalytics.logActionOnOrderFailed(renderState.order)
              action {
                // The step stays MARK_CANCELED, so the spinner screen keeps showing while the
                // failure state is set.
                state = state.copy(
                  orderUpdateFailureState = OrderUpdateFailureState(
                    OrderUpdateFailure.ConnectionError,
                    OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen
                  )
                )
              }
            }
          }
        }
      }

      // This step is reached only from SkipRefund, which also generates the idempotency key these
      // checks require.
      renderState.nextMarkCanceledAction ==
        CancelAction.ISSUE_INVENTORY_ADJUSTMENT -> {
        checkState(renderState.idempotencyKey != null)
        checkState(renderState.orderUpdateFailureState == null)
        // isRestock is false only for NOT_IN_STOCK. An order canceled as NOT_IN_STOCK is not
        // restocked, while any other reason, or a null reason, restocks.
        context.runningWorker(
          orderHubInventoryService
            .issueInventoryAdjustmentRequest(
              order = renderState.order,
              returnBill = renderState.billHistory,
              selectedItemQuantities = renderState.nonEmptySelectedLineItems.asLineItemQuantitiesByUid(),
              isRestock = renderState.cancellationReason != CancellationReason.NOT_IN_STOCK,
              idempotencyKey = requireNotNull(renderState.idempotencyKey)
            ).asWorker(),
          "$INVENTORY_ADJUSTMENT_WORKER_KEY ${renderState.order.id} ${renderState.order.version}"
        ) {
          when (it) {
            is SuccessOrFailure.HandleSuccess<*> -> action {
              // Success ends this workflow. The parent gets the order as it stood after
              // cancellation.
              setOutput(OrderMarkCanceledResult.MarkCanceledSkipRefundComplete(state.order))
            }
            is SuccessOrFailure.ShowFailure<*> -> action {
              // The retry payload reuses the same idempotency key, so a retried adjustment repeats
              // the first request instead of issuing a second one.
              setOutput(
                OrderMarkCanceledResult.MarkCanceledInventoryAdjustmentFailed(
                  state.order,
                  OrderMarkCanceledInput.InventoryAdjustmentRetry(
                    state.cancelAction,
                    state.billHistory,
                    state.nonEmptyCancellationReason,
                    state.nonEmptySelectedLineItems,
                    requireNotNull(state.idempotencyKey)
                  ),
                  OrderUpdateFailureState(
                    OrderUpdateFailure.InventoryAdjustmentFailedError,
                    OrderHubOrderUpdateFailedDialogScreen.Event.RetryInventoryAdjustment,
                    OrderHubOrderUpdateFailedDialogScreen.Event.CancelInventoryAdjustment
                  )
                )
              )
            }
          }
        }
      }

      // Reached from ContinueToRefund after the cancellation completed.
      renderState.nextMarkCanceledAction == CancelAction.RETRIEVE_BILL_STATE -> {
        checkState(renderState.orderUpdateFailureState == null)
        // Reset the existing bill loader that has been updated from the cancellation result.
        orderHubBillLoader.clear()
        // Throws if the order has no bill server token.
        context.runningWorker(
          orderHubBillLoader.loadFromToken(renderState.order.billServerToken!!)
            .asWorker(),
          "$BILL_RETRIEVAL_WORKER_KEY ${renderState.order.id} ${renderState.order.version}"
        ) {
          when (it) {
            is OrderHubBillHistoryLoadedState.Loaded -> when {
              // An already fully refunded bill is reported as a failure with no retry payload. Its
              // dialog offers only a reset of the order details.
              it.bill.isFullyRefunded -> action {
                setOutput(
                  OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed(
                    order = state.order,
                    isBillFullyRefunded = true,
                    orderUpdateFailureState = OrderUpdateFailureState(
                      OrderUpdateFailure.OrderAlreadyRefundedError,
                      OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen
                    )
                  )
                )
              }
              else -> action {
                // The refund path hands the loaded bill, the selected items and the reason to the
                // parent, which performs the refund.
                setOutput(
                  OrderMarkCanceledResult.MarkCanceledRefundComplete(
                    state.order,
                    requireNotNull(it.bill),
                    state.nonEmptySelectedLineItems,
                    state.nonEmptyCancellationReason
                  )
                )
              }
            }
            else -> {
              // Any other loader state, such as an intermediate one, throws here instead of being
              // ignored.
              check(
                it is OrderHubBillHistoryLoadedState.Failed ||
                  it == OrderHubBillHistoryLoadedState.BillNotFound
              ) { "bill loader must return success or failure" }
              // Only a network error on a Failed result maps to ConnectionError. BillNotFound and
              // every other Failed cause map to BillRetrievalError.
              val failure =
                if (it is OrderHubBillHistoryLoadedState.Failed &&
                  it.failure.received == ReceivedResponse.Error.NetworkError
                ) {
                  OrderUpdateFailure.ConnectionError
                } else {
                  OrderUpdateFailure.BillRetrievalError
                }
              action {
                // The retry payload keeps the reason and items, so a retry can restart the bill
                // lookup without asking the user again.
                setOutput(
                  OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed(
                    order = state.order,
                    billRetrievalRetry = OrderMarkCanceledInput.BillRetrievalRetry(
                      state.nonEmptyCancellationReason,
                      state.nonEmptySelectedLineItems
                    ),
                    isBillFullyRefunded = false,
                    orderUpdateFailureState = OrderUpdateFailureState(
                      failure,
                      OrderHubOrderUpdateFailedDialogScreen.Event.RetryBillRetrieval,
                      OrderHubOrderUpdateFailedDialogScreen.Event.CancelBillRetrieval
                    )
                  )
                )
              }
            }
          }
        }
      }
    }

    // Handlers read the state current when the event fires, not the state from this render.
    val cancellationProcessingEventHandler =
      context.eventHandler<OrderHubCancellationProcessingScreen.Event> {
        when (it) {
          OrderHubCancellationProcessingScreen.Event.ContinueToRefund -> {
            // Throws if the order has no id.
            orderHubAnalytics.logCancellationDecision(state.order.id!!, true)
            state = state.copy(nextMarkCanceledAction = CancelAction.RETRIEVE_BILL_STATE)
          }
          OrderHubCancellationProcessingScreen.Event.SkipRefund -> {
            // Dine-in orders change the step without logging a decision.
            if (!state.order.primaryFulfillment.isDineIn) {
              orderHubAnalytics.logCancellationDecision(state.order.id!!, false)
            }
            // A new key is generated for each SkipRefund. Clearing billHistory means the
            // adjustment is sent with no return bill.
            state = state.copy(
              nextMarkCanceledAction = CancelAction.ISSUE_INVENTORY_ADJUSTMENT,
              billHistory = null,
              idempotencyKey = unique.generate()
            )
          }
          OrderHubCancellationProcessingScreen.Event.CancelCancellation -> {
            setOutput(OrderMarkCanceledResult.GoBackFromMarkCanceled)
          }
          OrderHubCancellationProcessingScreen.Event.RetryCancellation -> {
            // Clearing the failure state makes the MARK_CANCELED worker branch match again on the
            // next render, which resends the cancel request.
            state = state.copy(
              orderUpdateFailureState = null
            )
          }
        }
      }

    // The screen depends only on the step. Worker branches above have already started any side
    // effect for this step.
    return when (renderState.nextMarkCanceledAction) {
      CancelAction.FULFILLMENT_SELECTION -> {
        // getValue throws if the child rendering has no BODY layer.
        fullStack(
          getFulfillmentSelectionChildRendering(renderState, context).getValue(BODY)
        )
      }
      CancelAction.ITEM_SELECTION -> {
        fullStack(
          getItemSelectionChildRendering(renderState, context).getValue(BODY)
        )
      }
      CancelAction.CANCEL_REASON -> {
        fullStack(
          getCancellationReasonChildRendering(renderState, context).getValue(BODY)
        )
      }
      CancelAction.SHOW_CANCELLATION_COMPLETED -> {
        // A null tendersFinalized counts as false.
        fullStack(
          OrderHubCancellationProcessingScreen(
            CancellationProcessingScreenData.CancellationCompleted(
              renderState.order.tendersFinalized == true
            ),
            cancellationProcessingEventHandler
          ).toScreen()
        )
      }
      CancelAction.SHOW_CANCELLATION_FAILED -> {
        fullStack(
          OrderHubCancellationProcessingScreen(
            CancellationProcessingScreenData.CancellationFailed,
            cancellationProcessingEventHandler
          ).toScreen()
        )
      }
      else -> {
        // Covers every other step, including the worker-driven MARK_CANCELED,
        // ISSUE_INVENTORY_ADJUSTMENT and RETRIEVE_BILL_STATE, which all show a spinner.
        fullStack(
          OrderHubCancellationProcessingScreen(
            CancellationProcessingScreenData.ShowingCancellationSpinner,
            cancellationProcessingEventHandler
          ).toScreen()
        )
      }
    }
  }

  /**
   * The wrapped screen is used only when both the multiple-fulfillments flag and the cancel-items
   * redesign flag are on. Otherwise the screen is used as it is.
   */
  private fun OrderHubCancellationProcessingScreen.toScreen(): Screen<*, *> {
    val rendering: LayerRendering = when {
      features.isEnabled(ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) &&
        features.isEnabled(ORDERHUB_USE_CANCEL_ITEMS_REDESIGN) ->
        OrderManagerCancellationProcessingScreen(this, features)
      else -> this
    }
    return rendering.asLegacyScreen()
  }

  /**
   * Requires cancelAction to be set and passes the current selection so the reason screen can
   * reflect it.
   */
  private fun getCancellationReasonChildRendering(
    renderState: OrderMarkCanceledState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val orderCancellationInput =
      OrderCancellationReasonInput(
        requireNotNull(renderState.cancelAction),
        renderState.selection
      )
    return context.renderChild(
      orderCancellationReasonWorkflow,
      orderCancellationInput
    ) {
      // These actions copy from the renderState captured at render time. The new state is built
      // from that snapshot, not from the action's current state.
      when (it) {
        is OrderCancellationReasonResult.CancellationReasonComplete -> action {
          state = renderState.copy(
            cancellationReason = it.cancellationReason,
            nextMarkCanceledAction = CancelAction.MARK_CANCELED
          )
        }
        is OrderCancellationReasonResult.GoBackFromCancellationSelectReason -> {
          // Actions that apply to line items go back to a selection step. Other actions leave this
          // workflow entirely.
          if (requireNotNull(renderState.cancelAction).canApplyToLineItems) {
            // Fulfillment selection is shown again only for an open shipping fulfillment with a
            // label while shipping labels can be bought. Otherwise back goes to item selection.
            val showFulfillmentSelection =
              renderState.order.hasOpenShippingFulfillmentWithLabel &&
                isShippingLabelFeatureEnabled()
            action {
              state = renderState.copy(
                nextMarkCanceledAction = if (showFulfillmentSelection) {
                  CancelAction.FULFILLMENT_SELECTION
                } else {
                  CancelAction.ITEM_SELECTION
                }
              )
            }
          } else {
            action { setOutput(OrderMarkCanceledResult.GoBackFromMarkCanceled) }
          }
        }
      }
    }
  }

  private fun getFulfillmentSelectionChildRendering(
    renderState: OrderMarkCanceledState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Passes the previously selected fulfillment id, which may be null, so the child can preselect
    // it.
    val orderFulfillmentSelectionInput = OrderFulfillmentSelectionInput(
      renderState.order,
      requireNotNull(renderState.cancelAction),
      renderState.selection.fulfillmentId
    )

    return context.renderChild(
      orderFulfillmentSelectionWorkflow,
      orderFulfillmentSelectionInput
    ) {
      when (it) {
        // Canceling at the first step leaves the whole workflow.
        FulfillmentSelectionResult.FulfillmentSelectionCanceled -> action {
          setOutput(OrderMarkCanceledResult.GoBackFromMarkCanceled)
        }
        // Moves on to item selection without recording a fulfillment, so any earlier fulfillmentId
        // stays in the selection.
        FulfillmentSelectionResult.GoToPendingItemSelection -> action {
          state = renderState.copy(nextMarkCanceledAction = CancelAction.ITEM_SELECTION)
        }
        is FulfillmentSelectionResult.FulfillmentSelected -> action {
          // Records the chosen fulfillment's uid. The single-fulfillment cancel path later prefers
          // it over the primary fulfillment.
          state = renderState.copy(
            selection = renderState.selection.copy(fulfillmentId = it.fulfillment.uid),
            nextMarkCanceledAction = CancelAction.ITEM_SELECTION
          )
        }
      }
    }
  }

  private fun getItemSelectionChildRendering(
    renderState: OrderMarkCanceledState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // With no prior selection, null or empty, the child starts from the order's available line
    // items. Otherwise it gets the earlier choices, so going back from the reason screen keeps
    // them.
    val itemSelectionInput =
      when (val currentSelectedItems = renderState.selection.selectedLineItems) {
        null, emptyMap<String, LineItemWithRowIdentifiers>() ->
          OrderItemSelectionInput(
            renderState.order,
            requireNotNull(renderState.cancelAction),
            renderState.order.getAvailableLineItems(isShippingLabelFeatureEnabled()),
            OrderItemSelectionState.SelectionFlowType.Cancel
          )
        else -> OrderItemSelectionInput(
          renderState.order,
          requireNotNull(renderState.cancelAction),
          currentSelectedItems,
          OrderItemSelectionState.SelectionFlowType.Cancel
        )
      }

    return context.renderChild(
      orderItemSelectionWorkflow,
      itemSelectionInput
    ) {
      when (it) {
        is OrderItemSelectionResult.ItemSelectionComplete -> action {
          // Only the selected line items change in the selection. The fulfillment id chosen
          // earlier is kept.
          state = renderState.copy(
            selection = renderState.selection.copy(selectedLineItems = it.selectedLineItems),
            nextMarkCanceledAction = CancelAction.CANCEL_REASON
          )
        }
        is OrderItemSelectionResult.GoBackFromItemSelection -> action {
          setOutput(OrderMarkCanceledResult.GoBackFromMarkCanceled)
        }
      }
    }
  }

  /**
   * Read on every call, so a flag change affects the next initial state or item list.
   */
  private fun isShippingLabelFeatureEnabled() = features.isEnabled(ORDERHUB_CAN_BUY_SHIPPING_LABELS)

  /**
   * Returning null means nothing is saved, and initialState never reads a snapshot.
   */
  override fun snapshotState(state: OrderMarkCanceledState): Snapshot? = null
}
