/*
 * Holds a Canadian business name plus category and subcategory codes, and turns them into an
 * update request that fills only the Canadian business section.
 */
package com.squareup.onboardingv2.businessinfo.data

import com.squareup.protos.onboarding.business.CaBusiness
import com.squareup.protos.onboarding.business.UpdateRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaBusinessInfo(
  val businessName: String,
  val categoryCode: String,
  val subcategoryCode: String
) : BusinessInfo {

  /**
   * The three strings are passed to the builder as they are, with no trimming or checks.
   */
  override fun toUpdateRequest(): UpdateRequest {
    return UpdateRequest.Builder()
        .ca_business(
            CaBusiness.Builder()
                .name(businessName)
                .category(categoryCode)
                .sub_category(subcategoryCode)
                .build()
        )
        .build()
  }

  companion object {
    /**
     * Instance whose three fields are all empty strings.
     */
    val EMPTY = CaBusinessInfo("", "", "")
  }
}
