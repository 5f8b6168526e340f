/*
 * Callback that sends an action built from DialogScreenClearUpdate. It dismisses the popover and
 * keeps the current screen and data.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Closes the popover modal.
 */
internal class DialogScreenClearAction(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // Each call builds a new action. Sending it while no popover is showing sets popoverModal to
    // null again, which leaves the state equal.
    context.actionSink.send(workflow.action(update = DialogScreenClearUpdate))
  }
}
