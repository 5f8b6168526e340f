/*
 * Result the fetch workflow emits: the loaded merchant profile on success, or a data-free error
 * object on failure.
 */
package com.squareup.businessinformation.fetch

import com.squareup.merchantprofile.MerchantProfileState

sealed class FetchBusinessInformationOutput {
  data class SuccessFromFetchBusinessInformation(val merchantProfile: MerchantProfileState) :
    FetchBusinessInformationOutput()
  object ErrorFromFetchBusinessInformation :
    FetchBusinessInformationOutput()
}
