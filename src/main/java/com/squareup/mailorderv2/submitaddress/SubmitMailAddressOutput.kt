/*
 * Lists the outcomes the address-submission workflow reports to its parent: success with companion
 * data, a titled failure, or backing out.
 */
package com.squareup.mailorderv2.submitaddress

import com.squareup.mailorderv2.CompanionData

sealed class SubmitMailAddressOutput {
  data class Succeeded(val companionData: CompanionData) : SubmitMailAddressOutput()
  data class Failed(val title: String, val message: String) : SubmitMailAddressOutput()
  object BackFromSubmitMailAddress : SubmitMailAddressOutput()
}
