/*
 * Results the view screen reports: Edit carries the business info to edit, and Back carries
 * nothing.
 */
package com.squareup.businessinformation.view

import com.squareup.businessinformation.BusinessInfo

sealed class ViewBusinessInformationOutput {
  data class EditFromViewBusinessInformation(val businessInfo: BusinessInfo) :
    ViewBusinessInformationOutput()

  object BackFromViewBusinessInformation : ViewBusinessInformationOutput()
}
