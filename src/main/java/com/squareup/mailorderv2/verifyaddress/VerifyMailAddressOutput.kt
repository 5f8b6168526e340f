/*
 * Lists the results the address-verification step can report to its parent: going back, error text
 * to show, or a verified or corrected address, several of which carry a verified address token.
 */
package com.squareup.mailorderv2.verifyaddress

import com.squareup.mailorderv2.ContactInfo
import com.squareup.protos.common.location.GlobalAddress

sealed class VerifyMailAddressOutput {
  object BackFromVerifyMailAddress : VerifyMailAddressOutput()

  data class VerificationError(val title: String, val message: String) : VerifyMailAddressOutput()

  data class ConfirmUnverifiedAddress(val verifiedAddressToken: String) : VerifyMailAddressOutput()

  data class AddressVerified(val verifiedAddressToken: String, val contactInfo: ContactInfo, val globalAddress: GlobalAddress) : VerifyMailAddressOutput()

  data class UncorrectableAddress(val title: String, val message: String) : VerifyMailAddressOutput()

  /**
   * Unlike CorrectedAddressReadyToSubmit, this carries a suggested address with display text but
   * no token.
   */
  data class CorrectedAddress(val title: String, val message: String, val address: GlobalAddress) : VerifyMailAddressOutput()

  data class CorrectedAddressReadyToSubmit(val verifiedAddressToken: String, val correctedAddress: GlobalAddress) : VerifyMailAddressOutput()
}
