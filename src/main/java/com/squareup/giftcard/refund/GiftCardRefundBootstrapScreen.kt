/*
 * Bootstrap key that places the refund flow under a workflow scope keyed by the idempotence ID,
 * then starts the runner found there with its props.
 */
package com.squareup.giftcard.refund

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

@CardOverSheetScreen
class GiftCardRefundBootstrapScreen(
  private val props: GiftCardRefundProps,
  private val parentScope: RegisterTreeKey,
  private val idempotenceId: String
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey() =
    GiftCardRefundWorkflowScope(parentScope, idempotenceId)

  override fun doRegister(scope: MortarScope) {
    // The runner can be found here because the parent scope registers it while that scope is
    // built.
    GiftCardRefundWorkflowRunner.get(scope).startWorkflow(props)
  }
}
