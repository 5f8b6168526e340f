/*
 * Provides a workflow update that writes a new Twitter value into the business info and returns
 * the workflow to Editing.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.workflow1.WorkflowAction

internal class TwitterAction(
  private val businessInfo: BusinessInfo,
  private val twitter: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // Copies the info captured at construction, not action.state, so any state becomes Editing
    // holding that snapshot.
    action.state =
        EditBusinessInformationWorkflowState.Editing(
            businessInfo.copy(
                twitter = twitter
            )
        )
  }
}
