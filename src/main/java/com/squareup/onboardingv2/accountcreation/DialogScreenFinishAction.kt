/*
 * Callback for a dialog's finish choice. It sends an action built from DialogScreenFinishUpdate
 * through the render context's sink.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Closes the popover modal and sends a
 * [AccountCreationDataEntryWorkflow.Output.DidFinishAccountCreationScreens] output.
 */
internal class DialogScreenFinishAction(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // The output is set by the update inside the action. The parent receives
    // DidFinishAccountCreationScreens only after the runtime applies this action.
    context.actionSink.send(workflow.action(update = DialogScreenFinishUpdate))
  }
}
