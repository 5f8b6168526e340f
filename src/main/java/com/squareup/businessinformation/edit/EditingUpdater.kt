/*
 * Replaces the workflow's state with Editing, wrapping a business info captured at construction,
 * whatever state came before.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Sets the workflow's state to [EditBusinessInformationWorkflowState.Editing] with the given
 * [BusinessInfo].
 */
internal class EditingUpdater(private val businessInfo: BusinessInfo) :
  (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The prior state's business info is discarded, so any edits not already in the captured value
    // are lost.
    updater.state = Editing(businessInfo)
  }
}
