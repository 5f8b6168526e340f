/*
 * Defines the card screen that asks about restocking during an itemized refund, nested under the
 * issue refund scope. It supplies the layout resource. For a given view, it builds the coordinator
 * from the issue refund component and wires in the scope runner.
 */
package com.squareup.ui.activity

import android.view.View
import com.squareup.activity.R
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components

@CardScreen
class RestockOnItemizedRefundScreen(
  parentKey: IssueRefundScope
) : InIssueRefundScope(parentKey), MaybePersistent, LayoutScreen, CoordinatorProvider {
  override fun screenLayout() = R.layout.activity_applet_restock_on_itemized_refund_view

  override fun provideCoordinator(view: View): Coordinator {
    val component = Components.component(view, IssueRefundScope.Component::class.java)
    val coordinator = component.restockOnItemizedRefundCoordinator()
    val runner = component.issueRefundScopeRunner()
    // The runner serves both as the coordinator's event handler and as the source of refund data,
    // so both draw on its state.
    val eventHandler: RestockOnItemizedRefundCoordinator.EventHandler = runner
    val refundDataState = runner.refundData()
    return coordinator.create(eventHandler, refundDataState)
  }
}
