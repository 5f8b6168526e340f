/*
 * Inputs for address submission: the order and shipping tokens plus the contact info that is sent.
 */
package com.squareup.mailorderv2.submitaddress

import com.squareup.mailorderv2.ContactInfo

data class SubmitMailAddressProps(
  val orderToken: String,
  val shippingToken: String,
  val contactInfo: ContactInfo
)
