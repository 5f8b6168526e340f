/*
 * Drives navigation for bill history inside the Order Hub applet scope. On entering a Mortar scope
 * it subscribes twice to the same view-history state stream. A Started state puts the detail
 * screen for its token on Flow. A Finished state asks the workflow runner to restart with the
 * order carried by the most recent Started state. Both subscriptions are disposed when the scope
 * exits, so onExitScope has nothing left to release.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.ui.orderhub.OrderHubAppletScope
import com.squareup.ui.orderhub.OrderHubWorkflowRunner
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryState.ViewBillHistoryState
import com.squareup.util.rx2.withLatestFrom
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(OrderHubAppletScope::class)
class OrderHubBillHistoryHelper @Inject constructor(
  private val flow: Flow,
  private val orderHubBillHistoryState: OrderHubBillHistoryState
) : Scoped {
  /**
   * Because the second subscription uses withLatestFrom, a Finished that arrives before its inner
   * Started stream has emitted anything is dropped and triggers no restart.
   */
  override fun onEnterScope(scope: MortarScope) {
    val runner = OrderHubWorkflowRunner.getRunner(scope)

    // Show the bill history detail screen whenever viewing a bill history starts.
    MortarScopes.disposeOnExit(
        scope,
        orderHubBillHistoryState.orderHubViewHistoryState()
            .ofType(ViewBillHistoryState.Started::class.java)
            .subscribe { flow.set(BillHistoryDetailScreen(it.token)) }
    )

    // When viewing finishes, restart the workflow with the order of the latest start.
    MortarScopes.disposeOnExit(
        scope,
        orderHubBillHistoryState.orderHubViewHistoryState()
            .ofType(ViewBillHistoryState.Finished::class.java)
            .withLatestFrom(
                orderHubBillHistoryState.orderHubViewHistoryState()
                    .ofType(ViewBillHistoryState.Started::class.java)
            )
            .subscribe { runner.restartWorkflowAfterBillHistory(it.second.order) }
    )
  }

  override fun onExitScope() {}
}
