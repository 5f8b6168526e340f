/*
 * Turns a render context and the workflow into a no-argument callback that, on each call, sends
 * one action through the context's action sink to clear the popover modal from state.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/** Sends an action that closes the current popover dialog. */
private class DialogScreenDismissCallback(
  private val context: StatefulWorkflow<Props, InputState, Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // Only popoverModal changes in the copied state. The action is sent on every call, even when
    // no popover is set.
    context.actionSink.send(workflow.action { state = state.copy(popoverModal = null) })
  }
}
