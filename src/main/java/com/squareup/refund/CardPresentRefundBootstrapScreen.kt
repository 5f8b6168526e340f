/*
 * Bootstrap key that puts the card-present refund workflow scope under the given register key and
 * starts the workflow with the given props when it is registered.
 */
package com.squareup.refund

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

/**
 * Just a simple, stand-alone shortcut to kick off the workflow.
 */
@CardOverSheetScreen
class CardPresentRefundBootstrapScreen(
  private val props: CardPresentRefundProps,
  private val parentScope: RegisterTreeKey,
  private val idempotenceId: String
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): CardPresentRefundWorkflowScope {
    // The idempotence id is carried into the parent scope key.
    return CardPresentRefundWorkflowScope(parentScope, idempotenceId)
  }

  override fun doRegister(scope: MortarScope) {
    // Looks up the runner from the scope being registered and hands it the props.
    CardPresentRefundWorkflowRunner.get(scope)
        .startWorkflow(props)
  }
}
