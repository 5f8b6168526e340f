/*
 * No-argument callback that sends toggleAgreeToTerms through the render context's sink, flipping
 * agreedToTerms and resetting the alert banner to one built from any server error, or to none.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class MultiScreenToggleAgreeToTerms(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.toggleAgreeToTerms())
  }
}
