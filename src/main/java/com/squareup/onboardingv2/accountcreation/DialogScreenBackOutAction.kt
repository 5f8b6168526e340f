/*
 * Callback for a dialog's back-out choice. It builds an action from DialogScreenBackOutUpdate on
 * the workflow and sends it through the render context's sink.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Closes the popover modal and sends a
 * [AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation] output carrying the
 * entered email text.
 */
internal class DialogScreenBackOutAction(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // workflow.action(update = ...) wraps the shared update object. The state change and the
    // output are defined in DialogScreenBackOutUpdate.
    context.actionSink.send(workflow.action(update = DialogScreenBackOutUpdate))
  }
}
