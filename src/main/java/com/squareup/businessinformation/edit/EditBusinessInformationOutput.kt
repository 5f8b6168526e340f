/*
 * Outputs the edit step reports upward: going back with nothing, or saving a carried BusinessInfo.
 */
package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo

sealed class EditBusinessInformationOutput {
  object BackFromEditBusinessInformation : EditBusinessInformationOutput()
  data class SaveFromEditBusinessInformation(
    val businessInfo: BusinessInfo
  ) : EditBusinessInformationOutput()
}
