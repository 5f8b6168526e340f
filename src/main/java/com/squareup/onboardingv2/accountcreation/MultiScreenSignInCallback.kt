/*
 * Wraps the workflow's signIn action as a no-argument callback for the multi-screen view. Each
 * call sends that action through the render context's action sink instead of changing state
 * directly.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class MultiScreenSignInCallback(
  private val context: StatefulWorkflow<Props, InputState, Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // A new signIn() action is built for each invocation.
    context.actionSink.send(workflow.signIn())
  }
}
