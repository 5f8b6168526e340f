/*
 * Callback that sends an action built from DialogScreenEmailEntryUpdate. A dialog choice then
 * returns the user to email entry.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Closes the popover modal and goes to the email entry screen.
 */
internal class DialogScreenEmailEntryAction(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // The action goes to the sink of the render context that was passed in when this callback was
    // created.
    context.actionSink.send(workflow.action(update = DialogScreenEmailEntryUpdate))
  }
}
