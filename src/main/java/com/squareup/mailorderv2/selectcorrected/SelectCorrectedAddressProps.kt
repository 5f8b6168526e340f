package com.squareup.mailorderv2.selectcorrected

import com.squareup.address.Address
import com.squareup.mailorderv2.ConfirmAddressConfiguration
import com.squareup.mailorderv2.ContactInfo

/**
 * Information that is necessary to set up the servicing of the select corrected address.
 */
data class SelectCorrectedAddressProps(
  val configuration: ConfirmAddressConfiguration,
  val contactInfo: ContactInfo,
  val suggestedAddress: Address
)
