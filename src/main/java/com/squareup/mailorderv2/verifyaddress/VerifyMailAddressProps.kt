/*
 * Inputs for address verification: order token, contact details, and whether addresses not
 * recognized by USPS may be submitted.
 */
package com.squareup.mailorderv2.verifyaddress

import com.squareup.mailorderv2.ContactInfo

data class VerifyMailAddressProps(
  val allowSubmittingNonUSPSRecognizedAddress: Boolean,
  val orderToken: String,
  val contactInfo: ContactInfo
)
