/*
 * Results the business-error step emits: an update carrying the address and ein, or a back action.
 */
package com.squareup.balance.onboarding.auth.submit.edit.business

import com.squareup.address.Address

sealed interface BusinessErrorOutput {
  data class OnUpdateBusiness(val businessAddress: Address, val ein: String) : BusinessErrorOutput
  object BackFromBusinessError : BusinessErrorOutput
}
