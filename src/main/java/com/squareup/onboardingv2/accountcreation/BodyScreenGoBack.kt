/*
 * Wraps a render context and the workflow into a no-argument callback, so a screen can go back
 * without handling actions or sinks itself.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

/**
 * Tells a RenderContext to go back in the workflow state.
 */
internal class BodyScreenGoBack(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // The action comes from workflow.goBack(). Sending it only queues it, and the state changes
    // when the runtime applies it.
    context.actionSink.send(workflow.goBack())
  }
}
