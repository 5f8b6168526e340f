/*
 * Models the five stages of the business information flow: fetching, viewing a merchant profile,
 * editing or saving a business info value, and a data-less error state.
 */
package com.squareup.businessinformation

import com.squareup.merchantprofile.MerchantProfileState

sealed class BusinessInformationState {
  object FetchingBusinessInformation : BusinessInformationState()
  data class ViewingBusinessInformation(val merchantProfile: MerchantProfileState) : BusinessInformationState()
  data class EditingBusinessInformation(val businessInfo: BusinessInfo) : BusinessInformationState()
  data class SaveBusinessInformation(val businessInfo: BusinessInfo) : BusinessInformationState()
  object ErrorBusinessInformation : BusinessInformationState()
}
