/*
 * Activity-scoped event channel announcing when viewing bill history for an order starts, carrying
 * the order and a token, and when it finishes.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class OrderHubBillHistoryState @Inject constructor() {

  sealed class ViewBillHistoryState {
    data class Started(val order: Order, val token: String): ViewBillHistoryState()
    object Finished: ViewBillHistoryState()
  }

  /**
   * PublishRelay keeps no last value, so only subscribers present at accept time see an event; a
   * late subscriber misses an earlier Started.
   */
  private val orderHubViewBillHistoryRelay =  PublishRelay.create<ViewBillHistoryState>()

  fun orderHubViewHistoryState(): Observable<ViewBillHistoryState> {
    return orderHubViewBillHistoryRelay
  }

  fun startViewBillHistoryFlow(order: Order, token: String) {
    orderHubViewBillHistoryRelay.accept(ViewBillHistoryState.Started(order, token))
  }

  fun viewBillHistoryFlowEnded() {
    orderHubViewBillHistoryRelay.accept(ViewBillHistoryState.Finished)
  }
}
