/*
 * Callback that sends the workflow's goBack action into the render context's action sink; that
 * action pops the last phone page, or emits DidBackOutOfAccountCreation when only one page
 * remains.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class MultiScreenGoBack(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.goBack())
  }
}
