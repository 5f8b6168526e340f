package com.squareup.ui.orderhub

import com.squareup.billhistory.model.BillHistory
import com.squareup.container.DynamicPropsComponentWorkflow1Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.main.PosContainer
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryState
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs the order hub workflow, pushing its screens onto the [PosContainer] and reacting to
 * its results.
 */
class OrderHubWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val orderHubRefundFlowState: OrderHubRefundFlowState,
  private val orderHubBillHistoryState: OrderHubBillHistoryState,
  private val orderHubApplet: OrderHubApplet
) : DynamicPropsComponentWorkflow1Runner<OrderHubAppletScope.Component, OrderHubWorkflowProps, OrderHubResult>(
  NAME,
  container.nextHistory(),
  OrderHubAppletScope.Component::class.java,
  OrderHubAppletScope.Component::viewFactory,
  { it.workflow() }
) {
  // Subscriptions made here use newScope, so they are tied to that scope rather than to the
  // runner's lifetime.
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Update the Screens that this Workflow renders to the Container directly.
    onUpdateScreens().subscribeWith(newScope, container::pushLayeredStack)

    // Handle the Result of the Workflow if needed.
    newScope.handleResults()

    // Mark the Applet as selected.
    orderHubApplet.select()
    // Reset the Applet count.
    orderHubApplet.resetBadgeCount()
  }

  // Every OrderHubResult case is handled here; a new result type has to be added to this when.
  private fun MortarScope.handleResults() {
    onResult().subscribeWith(this) { result ->
      when (result) {
        is OrderHubResult.CanceledOrder -> {
          // After cancellation, we need to start refund workflow flow.
          orderHubRefundFlowState.initiateRefundFlowForCancellation(
            result.order, result.bill, result.cancelReason, result.selectedLineItems
          )
        }
        is OrderHubResult.ExitedOrder -> {
          // Leaves the order hub by going back past its applet scope.
          container.goBackPast(OrderHubAppletScope::class.java)
        }
        is OrderHubResult.ViewBillHistorySelected -> {
          // The bill history flow receives the order and token from the result. It can return
          // through restartWorkflowAfterBillHistory.
          orderHubBillHistoryState.startViewBillHistoryFlow(result.order, result.token)
        }
      }
    }
  }

  /**
   * Sets initial [OrderHubWorkflowProps] to start back the workflow after canceling an order.
   */
  internal fun restartWorkflowAfterCanceledOrder(
    order: Order,
    bill: BillHistory?,
    cancelReason: CancellationReason,
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) {
    // The workflow is ensured before new props are set, so props are pushed to a running workflow.
    ensureWorkflow()
    setProps(
      OrderHubWorkflowProps.RestartingAfterCancellation(
        order, bill, cancelReason, selectedLineItems
      )
    )
  }

  /**
   * Shows the given [Order] under the completed filter and starts or restarts the workflow.
   */
  internal fun restartWorkflowAfterBillHistory(
    order: Order
  ) {
    // Unlike the other entry points, props are set first and the workflow is then started or
    // restarted, not only ensured.
    setProps(
      OrderHubWorkflowProps.ViewOrder(
        order,
        OrderHubWorkflowProps.InputFilter.COMPLETED
      )
    )
    startOrRestart()
  }

  /**
   * Starts the workflow with the given filter, or the default filter when none is given.
   */
  internal fun startWorkflow(
    filter: OrderHubWorkflowProps.InputFilter?,
  ) {
    ensureWorkflow()
    setProps(
      OrderHubWorkflowProps.WithFilter(filter ?: OrderHubWorkflowProps.InputFilter.DEFAULT)
    )
  }

  /**
   * Sets initial [OrderHubWorkflowProps] to start the workflow with given orderId.
   */
  internal fun fetchOrder(orderId: String) {
    // Only the id is passed, so the order itself has to be looked up before it can be shown.
    ensureWorkflow()
    setProps(OrderHubWorkflowProps.FetchOrder(orderId))
  }

  companion object {
    /**
     * The constructor registers the runner under this name and getRunner looks it up by it, so
     * both sides must use this same value.
     */
    val NAME: String = OrderHubWorkflowRunner::class.java.name
    fun getRunner(scope: MortarScope): OrderHubWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }
}
