/*
 * No-argument callback that sends showCountryPicker through the render context's sink; the action
 * sets popoverModal to SelectingCountry, so the next render shows the country picker child.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class MultiScreenShowCountryPicker(
  private val context: StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealAccountCreationDataEntryWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.showCountryPicker())
  }
}
