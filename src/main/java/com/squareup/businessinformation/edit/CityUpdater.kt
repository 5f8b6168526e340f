/*
 * Produces an Editing state whose business info differs from the captured snapshot only in the
 * address city.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.Editing
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [EditBusinessInformationWorkflow]'s copy of [BusinessInfo] with the new
 * city, and moves to the [EditBusinessInformationWorkflowState.Editing] state.
 */
internal class CityUpdater(
  private val businessInfo: BusinessInfo,
  private val city: String
) : (WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>.Updater
  ) {
    // The nested address is copied with the new city and then set into a copy of the business
    // info, so the snapshot itself is left unchanged.
    val localBusinessInfo = businessInfo.copy(businessAddress = businessInfo.businessAddress.copy(city = city))
    updater.state = Editing(localBusinessInfo)
  }
}
