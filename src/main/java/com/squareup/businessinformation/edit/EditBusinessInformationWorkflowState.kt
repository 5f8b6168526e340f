/*
 * Defines the states of the business-information editing workflow as a sealed, parcelable
 * hierarchy, so a state can be written to a Parcel with its data. Every state carries the business
 * info being edited.
 */
package com.squareup.businessinformation.edit

import android.os.Parcelable
import com.squareup.businessinformation.BusinessInfo
import com.squareup.businessinformation.logo.LogoSource
import com.squareup.businessinformation.logo.LogoType
import kotlinx.parcelize.Parcelize

sealed class EditBusinessInformationWorkflowState : Parcelable {
  /**
   * Abstract so callers can read the edited info from any state without matching on the subtype.
   */
  abstract val businessInfo: BusinessInfo

  @Parcelize internal data class Editing(override val businessInfo: BusinessInfo)
      : EditBusinessInformationWorkflowState()

  @Parcelize internal data class ShowingPopup(override val businessInfo: BusinessInfo)
      : EditBusinessInformationWorkflowState()

  @Parcelize internal data class ShowCameraHelperPopup(override val businessInfo: BusinessInfo)
      : EditBusinessInformationWorkflowState()

  /**
   * The only state with extra data: the chosen logo source and logo type.
   */
  @Parcelize
  internal data class PickingLogo(
    override val businessInfo: BusinessInfo,
    val logoSource: LogoSource,
    val logoType: LogoType
  ) : EditBusinessInformationWorkflowState()

  @Parcelize internal data class CompressingPhoto(override val businessInfo: BusinessInfo)
      : EditBusinessInformationWorkflowState()
}
