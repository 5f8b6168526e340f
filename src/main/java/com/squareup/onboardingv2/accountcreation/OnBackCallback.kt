/*
 * Holds one prebuilt back action and sends that same instance through the render context's action
 * sink on every call. The creator therefore decides which action a back press means.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * Unlike the sibling callbacks, it takes the action itself rather than the workflow that builds
 * it.
 */
private class OnBackCallback(
  private val context: StatefulWorkflow<Props, InputState, Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val onBack: WorkflowAction<Props, InputState, Output>
) : () -> Unit {
  override fun invoke() {
    // Repeated calls send the identical action object each time.
    context.actionSink.send(onBack)
  }
}
