package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * nickname field, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class NicknameUpdater(
  private val businessInfo: BusinessInfo,
  private val nickname: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The constructor's info, not the state's, is the base here; the resulting Editing state
    // differs from it in the nickname alone.
    updater.state = Editing(
        businessInfo.copy(nickname = nickname)
    )
  }
}
