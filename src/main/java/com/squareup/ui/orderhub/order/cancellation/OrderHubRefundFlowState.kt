/*
 * Shares refund-flow progress and refund outcomes within one activity scope through two relays.
 * Callers push a Started state carrying the order or bill to refund, then a RefundResult, a
 * Finished state, or both when the flow ends. Observers subscribe through refundFlowState and
 * refundResult. Because PublishRelay keeps no last value, a subscriber only sees events emitted
 * after it subscribes.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class OrderHubRefundFlowState @Inject constructor() {

  /**
   * A null billHistory marks a refund that ended without a refunded bill, which is what
   * cancelRefundFlow sends.
   */
  data class RefundResult(
    internal val billHistory: BillHistory? = null
  )

  sealed class RefundFlowState {

    sealed class Started : RefundFlowState() {
      data class ForCancellationFlow(
        internal val order: Order,
        internal val bill: BillHistory,
        internal val cancelReason: CancellationReason,
        internal val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
      ) : Started()

      data class ForBillHistoryFlow(internal val bill: BillHistory) : Started()
    }

    object Finished : RefundFlowState()
  }

  private val refundFlowStateRelay = PublishRelay.create<RefundFlowState>()
  private val refundResultsRelay = PublishRelay.create<RefundResult>()

  fun refundFlowState(): Observable<RefundFlowState> = refundFlowStateRelay
  fun refundResult(): Observable<RefundResult> = refundResultsRelay

  fun refundedOrder(result: BillHistory) {
    refundResultsRelay.accept(RefundResult(result))
  }

  /**
   * Emits the empty result before Finished, so result observers learn that no bill was refunded
   * before state observers see the flow end.
   */
  fun cancelRefundFlow() {
    refundResultsRelay.accept(RefundResult())
    refundFlowStateRelay.accept(RefundFlowState.Finished)
  }

  /**
   * Unlike cancelRefundFlow, this ends the flow without emitting any RefundResult.
   */
  fun leaveRefundFlow() {
    refundFlowStateRelay.accept(RefundFlowState.Finished)
  }

  fun initiateRefundFlowForCancellation(
    order: Order,
    bill: BillHistory,
    cancelReason: CancellationReason,
    selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) {
    refundFlowStateRelay.accept(
      RefundFlowState.Started.ForCancellationFlow(
        order = order,
        bill = bill,
        cancelReason = cancelReason,
        selectedLineItems = selectedLineItems
      )
    )
  }

  fun initiateRefundFlowForBillHistory(bill: BillHistory) {
    refundFlowStateRelay.accept(RefundFlowState.Started.ForBillHistoryFlow(bill))
  }
}
