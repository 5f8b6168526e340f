/*
 * Wraps the workflow's toggleAgreeToTerms action as a no-argument callback. Each call sends the
 * action through the render context's action sink.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class ToggleAgreeToTermsCallback(
  private val context: StatefulWorkflow<Props, InputState, Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    // A fresh action is built per call, so repeated taps each send their own toggle.
    context.actionSink.send(workflow.toggleAgreeToTerms())
  }
}
