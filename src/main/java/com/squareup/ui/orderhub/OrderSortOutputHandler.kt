/*
 * Turns the sort picker's output into a hub workflow action. On a selection it looks up the chosen
 * sort, saves its id as the preference and logs it. It then builds an action that re-sorts the
 * flattened synced orders from the state captured at construction. On cancel it restores that
 * captured state unchanged.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.ordersort.OrderSortWorkflowOutput
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class OrderSortOutputHandler(
  private val inputSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected,
  private val workflow: RealOrderHubWorkflow,
  private val state: OrderHubState
) : (OrderSortWorkflowOutput) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {

  override fun invoke(output: OrderSortWorkflowOutput): WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
    return when (output) {
      is OrderSortWorkflowOutput.OptionSelected -> {
        // output.option is used as an index into orderSortList; an index outside the list throws.
        val selectedSort = inputSortListWithSelected.orderSortList[output.option]
        // The preference write and the analytics log run as soon as the output arrives, not when
        // the action is applied.
        workflow.orderSortPreference.set(selectedSort.id())
        workflow.orderHubAnalytics.logSortSelected(selectedSort)
        // This cast also runs outside the action, so a detailState that is not an OrderDetailState
        // throws here.
        val detailState = state.detailState as DetailState.OrderDetailState
        workflow.action {
          // The state captured when the sort screen was rendered, not the updater's state.
          val outerState = this@OrderSortOutputHandler.state
          val sortedOrders = outerState.overviewState.flattenOrdersInList(outerState.syncedOrders)
          state = outerState.copy(
            detailState = detailState,
            inputSort = inputSortListWithSelected.copy(
              sortedSyncedOrdersMap = workflow.sortTwiceOrderHubScreenDataMap(
                  sortedOrders, selectedSort
              ),
              newSelectedOrderSort = selectedSort,
            )
          )
        }
      }
      is OrderSortWorkflowOutput.Cancel -> workflow.action {
        state = this@OrderSortOutputHandler.state
      }
    }
  }
}
