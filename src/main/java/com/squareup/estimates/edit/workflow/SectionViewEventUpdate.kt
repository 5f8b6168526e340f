/*
 * Routes a tapped invoice section to the next step of the estimate screen. Four keys open a
 * sub-step by switching state to the matching selection, picker or date state, each carrying over
 * the current previewUrl so a loaded preview is not lost. Any other key is passed up unchanged to
 * the parent as a SectionViewEvent output, leaving state alone.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimate3ScreenData.EventKey.AUTOCONVERT_SETTINGS_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate3ScreenData.EventKey.DELIVERY_METHOD_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate3ScreenData.EventKey.EXPIRES_ON_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate3ScreenData.EventKey.SEND_ON_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.ChoosingDeliveryMethod
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.SelectingAutoconvertMode
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.UpdatingExpiredOnDate
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.UpdatingScheduledOnDate
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow1.WorkflowAction

internal class SectionViewEventUpdate(
  private val result: InvoiceSectionViewEvent
) : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) {
    // Example: a tap keyed SEND_ON_CLICKED while in EditingEstimate with a preview URL yields
    // UpdatingScheduledOnDate holding that same URL; a key matching none of the four branches
    // reaches else and is reported to the parent.
    when (result.key) {
      AUTOCONVERT_SETTINGS_CLICKED -> {
        val currentState = updater.state
        updater.state = SelectingAutoconvertMode(currentState.previewUrl)
      }
      DELIVERY_METHOD_CLICKED -> {
        val currentState = updater.state
        updater.state = ChoosingDeliveryMethod(currentState.previewUrl)
      }
      SEND_ON_CLICKED -> {
        val currentState = updater.state
        updater.state = UpdatingScheduledOnDate(currentState.previewUrl)
      }
      EXPIRES_ON_CLICKED -> {
        val currentState = updater.state
        updater.state = UpdatingExpiredOnDate(currentState.previewUrl)
      }
      else -> updater.setOutput(EditEstimateWorkflow.Screen3Output.SectionViewEvent(result))
    }
  }
}
