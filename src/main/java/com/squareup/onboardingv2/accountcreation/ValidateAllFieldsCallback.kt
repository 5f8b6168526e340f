/*
 * Wraps the workflow's validateAllFieldsAndContinue action as a no-argument callback. Each call
 * sends that action through the render context's action sink for the runtime to apply.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class ValidateAllFieldsCallback(
  private val context: StatefulWorkflow<Props, InputState, Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // The action is rebuilt on every invocation and reads whatever state exists when it runs.
    context.actionSink.send(workflow.validateAllFieldsAndContinue())
  }
}
