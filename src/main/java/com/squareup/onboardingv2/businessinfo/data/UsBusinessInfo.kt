/*
 * Holds US business details (an optional merchant type, the name, category and subcategory codes,
 * and an employer identification number) and turns them into an update request that fills only the
 * US business section.
 */
package com.squareup.onboardingv2.businessinfo.data

import com.squareup.onboardingv2.businessinfo.MerchantType
import com.squareup.protos.onboarding.business.UpdateRequest
import com.squareup.protos.onboarding.business.UsBusiness
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsBusinessInfo(
  val merchantType: MerchantType?,
  val businessName: String,
  val categoryCode: String,
  val subcategoryCode: String,
  val employerIdentificationNumber: String
) : BusinessInfo {

  override fun toUpdateRequest(): UpdateRequest {
    // Unlike the Canadian version, this also sets a business type and an EIN.
    return UpdateRequest.Builder()
        .us_business(
            UsBusiness.Builder()
                .type(merchantType?.toUsBusinessType())
                .name(businessName)
                .category(categoryCode)
                .sub_category(subcategoryCode)
                .ein(employerIdentificationNumber)
                .build()
        )
        .build()
  }

  companion object {
    /**
     * Instance with no merchant type and every string field empty.
     */
    val EMPTY = UsBusinessInfo(null, "", "", "", "")
  }
}
