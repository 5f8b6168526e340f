/*
 * Adapts the password field's text-change callback into a workflow action: each new
 * MarketFieldState is wrapped in ValidatedPasswordFieldStateUpdater and sent through the render
 * context's action sink.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ValidatedPasswordFieldStateSender(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : (MarketFieldState) -> Unit {
  override fun invoke(it: MarketFieldState) {
    // The workflow library's action helper turns the updater into an action that is applied to
    // InputState.
    context.actionSink.send(workflow.action(update = ValidatedPasswordFieldStateUpdater(it)))
  }
}
