/*
 * No-argument callback that sends validateEmailAndContinueToPassword through the render context's
 * sink; the action validates the email field and pushes the password page only when no error
 * message results.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class MultiScreenValidateEmail(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.validateEmailAndContinueToPassword())
  }
}
