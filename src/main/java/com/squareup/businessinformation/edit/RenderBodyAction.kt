/*
 * Acts as a zero-argument callback for leaving the edit screen: each call sends exactly one action
 * into the render context's action sink, chosen by comparing the starting info with the edited
 * copy.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationOutput.BackFromEditBusinessInformation
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.ShowingPopup
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class RenderBodyAction(
  private val renderProps: BusinessInfo,
  private val updatedBusinessInfo: BusinessInfo,
  private val context: StatefulWorkflow<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: EditBusinessInformationWorkflow
) : () -> Unit {
  override fun invoke() {
    // Unsaved changes ask for confirmation; otherwise leave directly.
    if (renderProps != updatedBusinessInfo) {
      context.actionSink.send(
          workflow.action { state = ShowingPopup(state.businessInfo) }
      )
    } else {
      // With no changes, the workflow emits BackFromEditBusinessInformation to its parent and
      // leaves the state unchanged.
      context.actionSink.send(workflow.action { setOutput(BackFromEditBusinessInformation) })
    }
  }
}
