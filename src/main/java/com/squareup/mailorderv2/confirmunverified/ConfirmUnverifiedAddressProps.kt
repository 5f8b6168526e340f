/*
 * Input for the unverified-address step: the contact to show and the screen's texts.
 */
package com.squareup.mailorderv2.confirmunverified

import com.squareup.mailorderv2.ConfirmUnverifiedAddressConfiguration
import com.squareup.mailorderv2.ContactInfo

data class ConfirmUnverifiedAddressProps(
  val contactInfo: ContactInfo,
  val configuration: ConfirmUnverifiedAddressConfiguration
)
