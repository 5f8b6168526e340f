/*
 * Turns a logo picked in PickingLogo into a move to CompressingPhoto, storing the picked image's
 * string form as profileImageUrl.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.CompressingPhoto
import com.squareup.businessinformation.edit.EditBusinessInformationWorkflowState.PickingLogo
import com.squareup.businessinformation.logo.LogoPickerResult
import com.squareup.workflow1.WorkflowAction

internal class ApplyPickedLogo(
  private val result: LogoPickerResult,
  private val renderState: PickingLogo
) : WorkflowAction<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput>() {
  override fun Updater.apply() {
    // The result must be LogoPickerResult.Picked, because this unchecked cast throws
    // ClassCastException for any other subtype.
    val parsedPath = (result as LogoPickerResult.Picked).image.toString()
    // The info comes from renderState, and profileImageUrl is set before compression starts.
    state = CompressingPhoto(renderState.businessInfo.copy(profileImageUrl = parsedPath))
  }
}
