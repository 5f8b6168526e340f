/*
 * Links the order hub to the shared transactions-history refund flow: it watches the refund flow
 * state to start refunds and to react when they finish, and it feeds refund results back into
 * order hub. Started states go to OrderHubRefundFlowStarter, with arguments chosen by which kind
 * of Started state arrived. When a Finished state arrives after a cancellation refund, the order
 * hub workflow restarts with the refunded bill. The refund flow reports back through
 * ingestRefundsResponse, finishedRefundFlow and canceledRefundFlow, which update the shared
 * OrderHubRefundFlowState that the subscriptions read.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.protos.client.bills.IssueRefundsResponse
import com.squareup.ui.activity.TransactionsHistoryRefundHelper
import com.squareup.ui.orderhub.OrderHubAppletScope
import com.squareup.ui.orderhub.OrderHubWorkflowRunner
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryCreator
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState.RefundFlowState.Finished
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState.RefundFlowState.Started
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState.RefundFlowState.Started.ForBillHistoryFlow
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState.RefundFlowState.Started.ForCancellationFlow
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.util.rx2.withLatestFrom
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Provides the link back to the OrderHubAppletScope workflow after a cancel order's refund flow is
 * finished. On a finished refund flow, this will leave the TransactionsHistory refund flow and
 * restart the order hub workflow from a cancellation after a refund has been issued.
 */
@SingleIn(OrderHubAppletScope::class)
class OrderHubTransactionsHistoryRefundHelper @Inject constructor(
  private val orderHubRefundFlowState: OrderHubRefundFlowState,
  private val orderHubRefundFlowStarter: OrderHubRefundFlowStarter,
  private val orderHubBillHistoryCreator: OrderHubBillHistoryCreator,
  private val orderHubBillLoader: OrderHubBillLoader
) : TransactionsHistoryRefundHelper(), Scoped {
  private val compositeDisposable = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    // The runner is looked up from the entered scope so the Finished handler below can restart the
    // workflow.
    val runner = OrderHubWorkflowRunner.getRunner(scope)

    // A cancellation start passes the chosen line items and keeps the default skipRestock of true.
    // A bill-history start passes no line items and sets skipRestock to false.
    orderHubRefundFlowState.refundFlowState()
        .ofType(Started::class.java)
        .subscribeWith(scope) { refundFlowState: Started ->
          if (refundFlowState is ForCancellationFlow) {
            initiateRefundFlow(refundFlowState.bill, refundFlowState.selectedLineItems)
          } else if (refundFlowState is ForBillHistoryFlow) {
            initiateRefundFlow(refundFlowState.bill, skipRestock = false)
          }
        }

    // Each Finished event is paired with the latest refund result and the latest Started state, so
    // the handler knows which flow ended and with which bill. Only a cancellation flow restarts
    // the workflow; a finished bill-history flow does nothing here.
    orderHubRefundFlowState.refundFlowState().ofType(Finished::class.java)
        .withLatestFrom(
            orderHubRefundFlowState.refundResult(),
            orderHubRefundFlowState.refundFlowState().ofType(Started::class.java)
        ).subscribeWith(scope) { (_, refundResult, refundFlowState) ->
          if (refundFlowState is ForCancellationFlow) {
            runner.restartWorkflowAfterCanceledOrder(
                refundFlowState.order,
                refundResult.billHistory,
                refundFlowState.cancelReason,
                refundFlowState.selectedLineItems
            )
          }
        }
  }

  override fun onExitScope() {
    compositeDisposable.clear()
  }

  /**
   * Called with the server's refund response; the returned bill replaces the caller's copy.
   */
  override fun ingestRefundsResponse(
    billHistory: BillHistory,
    issueRefundsResponse: IssueRefundsResponse
  ): BillHistory {
    // The refund bill is built from the original history together with the bill returned in the
    // response.
    val updatedBill =
      orderHubBillHistoryCreator.toRefundBill(billHistory, issueRefundsResponse.bill)
    // The updated bill is stored in the flow state before the loader reloads it, so the refund
    // result carries the refunded bill.
    orderHubRefundFlowState.refundedOrder(updatedBill)
    orderHubBillLoader.loadFromBill(updatedBill)
    return updatedBill
  }

  override fun finishedRefundFlow() {
    orderHubRefundFlowState.leaveRefundFlow()
  }

  override fun canceledRefundFlow() {
    orderHubRefundFlowState.cancelRefundFlow()
  }

  /**
   * With the defaults, a call with only a bill becomes (bill, null, true); the bill-history path
   * overrides this to (bill, null, false).
   */
  private fun initiateRefundFlow(
    bill: BillHistory,
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>? = null,
    skipRestock: Boolean = true
  ) {
    orderHubRefundFlowStarter.initiateRefundFlow(bill, selectedLineItems, skipRestock)
  }
}
